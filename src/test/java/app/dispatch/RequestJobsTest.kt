/*
 * Tests request jobs on the A1 types: a request taking its call, a listener moving a pending
 * request to active and registering it under its runner, and a runner draining its queue until a
 * task becomes active.
 */
package app.dispatch

import A1.f_2
import A1.g_2
import A1.h_2
import A1.i
import A1.l_2
import org.junit.Assert.*
import org.junit.Test

class RequestJobsTest {
    @Test
    fun requestTakesItsCall() {
        val seen = ArrayList<Any?>()
        lateinit var request: i
        // lateinit lets the request's own work read request.f after construction.
        request = i { seen.add(request.f) }
        val call = g_2(null) { seen.add(request.f) }
        // Job 0 runs the request's work while f is still null, then the call's b once f holds the
        // call.
        ActionRunnable(0, request, call).run()
        assertEquals(listOf(null, call), seen)
    }

    @Test
    fun listenerActivatesRequest() {
        val runner = f_2()
        val listener = l_2()
        val request = i {}.apply { f = g_2(h_2(runner)) {} }
        listener.f.add(request)
        // The request moves from pending f to active e and, with the runner idle, is registered in
        // g under that runner.
        ActionRunnable(listener, request).run()
        assertTrue(listener.e.contains(request) && listener.f.isEmpty())
        assertSame(request, listener.g[runner])

        runner.l = Any()
        // Once the runner has an active task l, the request is no longer registered and g ends
        // empty.
        ActionRunnable(listener, request).run()
        assertTrue(listener.g.isEmpty())

        // The active request is handled again when one with no route comes.
        runner.l = null
        val unrouted = i {}.apply { f = g_2(null) {} }
        // Job 1 with an unrouted request handles the active requests again, registering request
        // now that the runner is idle.
        ActionRunnable(1, unrouted, listener).run()
        assertEquals(mapOf(runner to request), listener.g)
    }

    @Test
    fun runnerDrainsQueue() {
        val runner = f_2()
        val ran = ArrayList<Int>()
        runner.f.add(B1.f_2 { ran.add(1) })
        runner.f.add(B1.f_2 { ran.add(2); runner.l = Any() })
        runner.f.add(B1.f_2 { ran.add(3); throw IllegalStateException() })
        // Kind 0 runs queued tasks until l is set: task 2 sets it, so task 3 waits.
        DispatchRunnable(runner, 0).run()
        assertEquals(listOf(1, 2), ran)
        runner.l = null
        runCatching { DispatchRunnable(runner, 0).run() }
        assertEquals(listOf(1, 2, 3), ran)
        // Task 3 threw, yet it stays queued, so one task remains.
        assertEquals(1, runner.f.size)
    }
}

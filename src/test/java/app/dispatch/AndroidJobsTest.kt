/*
 * Robolectric tests that run ActionRunnable and DispatchRunnable jobs against Android objects and
 * check the side effects: a finished job service, a serial executor handing on one task at a time,
 * back callbacks, typefaces, process lifecycle events, pending work run once and an activity
 * recreated. Each test builds its target, runs the job synchronously and inspects state. JUnit
 * makes a fresh instance for each test, so handed and runs start empty and zero every time.
 */
package app.dispatch

import android.app.Activity
import android.app.job.JobParameters
import android.graphics.Typeface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.O_2
import androidx.appcompat.widget.b0_2
import androidx.lifecycle.J_2
import androidx.lifecycle.Lifecycle
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AndroidJobsTest {
    private val handed = ArrayList<Runnable>()
    private var runs = 0

    @Test
    fun scheduledJobIsFinished() {
        val service = Robolectric.buildService(JobInfoSchedulerService::class.java).create().get()
        // JobParameters has no public constructor, so it is built reflectively.
        ActionRunnable(4, service, ReflectionHelpers.callConstructor(JobParameters::class.java)).run()
        // The job must end as finished without asking for a reschedule.
        assertTrue(shadowOf(service).isJobFinished && !shadowOf(service).getIsRescheduleNeeded())
    }

    @Test
    fun executorsHandOnWork() {
        // The inner executor only records tasks, so nothing runs until the test runs a handed
        // entry itself.
        val serial = O_2 { handed.add(it) }
        serial.execute { runs++; throw IllegalStateException() }
        serial.execute { runs += 10 }
        // Only the first task is handed on while it is active; the second waits in O_2's queue.
        assertEquals(1, handed.size)
        // The first task throws, yet running it still hands on the second, so handed[1] exists;
        // runs goes 1 then 11.
        runCatching { handed[0].run() }
        handed[1].run()
        assertEquals(11, runs)

        // Job 2 gives the owner's work to its executor d instead of running it, so runs moves to
        // 12 only when handed[2] runs.
        DispatchRunnable(Y0.m_2(Z0.h_2 { handed.add(it) }) { runs++ }, 2).run()
        handed[2].run()
        assertEquals(12, runs)
    }

    @Test
    fun callbacksAndTypefaceAreSet() {
        val dispatcher = androidx.fragment.app.L_2()
        val callback = d.C_2()
        // Job 8 leaves the dispatcher's list holding just this callback.
        ActionRunnable(8, dispatcher, callback).run()
        assertEquals(listOf(callback), dispatcher.callbacks)

        val view = TextView(RuntimeEnvironment.getApplication())
        ActionRunnable(15, b0_2(view), Typeface.MONOSPACE).run()
        assertSame(Typeface.MONOSPACE, view.typeface)
        // Job 10 casts its target to b0_2, so a bare TextView throws ClassCastException.
        DispatchRunnable(b0_2(view), 10).run()
        assertThrows(ClassCastException::class.java) { DispatchRunnable(view, 10).run() }
    }

    @Test
    fun processLifecycleSendsPauseAndStop() {
        val idle = J_2()
        // With no started activities, job 3 marks both pause and stop sent and the registry ends
        // at ON_STOP.
        DispatchRunnable(idle, 3).run()
        assertTrue(idle.d && idle.e && idle.g.event == Lifecycle.Event.ON_STOP)
        val started = J_2().apply { b = 1 }
        // With b = 1 only the pause is sent, so e stays false and the last event is ON_PAUSE.
        DispatchRunnable(started, 3).run()
        assertTrue(started.d && !started.e && started.g.event == Lifecycle.Event.ON_PAUSE)
    }

    @Test
    fun pendingWorkRunsOnce() {
        val dispatcher = d.k_2().apply { c = Runnable { runs++ } }
        DispatchRunnable(dispatcher, 5).run()
        // Job 5 clears c after running it, so the second run does nothing and runs stays 1.
        DispatchRunnable(dispatcher, 5).run()
        assertTrue(runs == 1 && dispatcher.c == null)
        dispatcher.c = Runnable { throw IllegalStateException() }
        // A throwing Runnable leaves c set, so the clear only follows a successful run.
        runCatching { DispatchRunnable(dispatcher, 5).run() }
        assertNotNull(dispatcher.c)

        val waiting = d.o_2().apply { listeners.add { runs++ }; listeners.add { runs++ } }
        DispatchRunnable(waiting, 6).run()
        // Job 6 tells both listeners and empties the list, so the second run adds nothing: runs
        // goes from 1 to 3.
        DispatchRunnable(waiting, 6).run()
        assertTrue(runs == 3 && waiting.listeners.isEmpty())
    }

    @Test
    fun activityIsRecreated() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val first = controller.get()
        DispatchRunnable(first, 9).run()
        // The main looper is idled so any posted recreation has run before the activity is
        // compared.
        shadowOf(Looper.getMainLooper()).idle()
        val second = controller.get()
        assertNotSame(first, second)
        second.finish()
        // A finishing activity is not recreated, so the controller keeps the same instance.
        DispatchRunnable(second, 9).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(second, controller.get())
    }
}

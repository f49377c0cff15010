package androidx.appcompat.app

import app.dispatch.ActionRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one after another on [executor]. */
class O_2(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(r: Runnable) {
        // The kind-5 wrapper calls [a] when the task ends, even if it throws, as the tests show.
        tasks.add(ActionRunnable(5, this, r))
        if (active == null) {
            a()
        }
    }

    /** Hands the next queued task, if any, to the executor. */
    @Synchronized
    fun a() {
        // Null when the queue is empty, so the next execute starts the queue again.
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}

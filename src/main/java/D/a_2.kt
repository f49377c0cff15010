package D

import android.app.Application

/** Like the dispatch runnables, [kind] picks the job. */
class a_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val data: Any?) : Runnable {
    override fun run() {
        // Any other kind does nothing. A target of the wrong type throws ClassCastException.
        when (kind) {
            3 -> (target as v.h_2).token = data
            4 -> (target as Application).unregisterActivityLifecycleCallbacks(data as v.h_2)
        }
    }
}

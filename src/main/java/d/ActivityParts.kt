package d

import androidx.fragment.app.L_2

/** A back callback. */
open class C_2

object n_2 {
    fun addObserverForBackInvoker(dispatcher: L_2, callback: C_2) {
        // No duplicate check: the same callback added twice is kept twice.
        dispatcher.callbacks.add(callback)
    }
}

/** Holds [c], a pending Runnable. */
class k_2 {
    @JvmField
    var c: Runnable? = null
}

/** Holds [listeners] that are told once. */
class o_2 {
    @JvmField
    val listeners = ArrayList<Runnable>()

    companion object {
        @JvmStatic
        fun a(o: o_2) {
            // A listener that throws stops the loop before the clear.
            o.listeners.forEach { it.run() }
            o.listeners.clear()
        }
    }
}

package androidx.lifecycle

/** The process lifecycle: started [b] and resumed [c] counts, pause [d] and stop [e] sent. */
class J_2 {
    @JvmField
    var b = 0

    @JvmField
    var c = 0

    /**
     * Kind 3 always sets this. Stop [e] follows only when [b] is 0.
     */
    @JvmField
    var d = false

    @JvmField
    var e = false

    @JvmField
    val g = K_2()
}

/** The lifecycle registry: [event] is the last one handled. */
class K_2 {
    @JvmField
    var event: Lifecycle.Event? = null

    /**
     * Only records the event. No observer is told.
     */
    fun e(event: Lifecycle.Event) {
        this.event = event
    }
}

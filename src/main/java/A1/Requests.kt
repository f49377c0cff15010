package A1

/** A request whose work [e] runs once it has taken its call [f]. */
class i(@JvmField val e: Runnable) {
    @JvmField
    var f: g_2? = null
}

/** A call, routed by [a], that runs [b] when a request takes it. */
class g_2(@JvmField val a: h_2?, @JvmField val b: Runnable) {
    /** The key the call is registered under: its route's runner. */
    fun a(): Any? = a?.c
}

/** The route of a call: [c] is the runner its work goes to. */
class h_2(@JvmField val c: f_2)

/** A task runner: [f] is its queue and [l] the task that is active. */
class f_2 {
    @JvmField
    val f: MutableList<B1.f_2> = ArrayList()

    @JvmField
    var l: Any? = null

    /**
     * Idle when no task is active.
     */
    fun j(): Boolean = l == null
}

/** Keeps the active [e] and pending [f] requests, and [g] those registered by their call's key. */
class l_2 {
    @JvmField
    val e = HashSet<i>()

    @JvmField
    val f = HashSet<i>()

    @JvmField
    val g = HashMap<Any?, Any?>()

    fun f(req: i) {
        // A request with no call, or a call with no route, leaves [g] unchanged.
        val call = req.f ?: return
        val runner = call.a?.c ?: return
        // Registered under its runner only while that runner is idle. A busy runner adds nothing.
        if (runner.j()) {
            g[call.a()] = req
        }
    }
}

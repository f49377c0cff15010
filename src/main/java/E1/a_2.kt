package E1

/** Like the dispatch runnables, [kind] picks the job. */
class a_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Runs the work on this thread, not through the executor [d].
            6 -> (target as Y0.m_2).work.run()
        }
    }
}

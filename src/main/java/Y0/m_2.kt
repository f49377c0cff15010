package Y0

/** An owner with its executor [d] and its work [e]. */
class m_2(@JvmField val d: Any, @JvmField val e: Runnable)

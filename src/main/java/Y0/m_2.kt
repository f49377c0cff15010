package Y0

/** An owner with its executor [d] and its [work]. */
class m_2(@JvmField val d: Z0.h_2, @JvmField val work: Runnable)

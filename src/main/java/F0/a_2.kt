package F0

/**
 * False by default, so failed conversions print no trace.
 */
object a_2 {
    /** Whether a failed conversion prints its stack trace. */
    @JvmField
    var c = false
}

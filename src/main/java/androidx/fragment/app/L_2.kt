package androidx.fragment.app

import d.C_2

/** A back dispatcher holding its callbacks. */
class L_2 {
    /**
     * Kept in the order they were added. Duplicates stay.
     */
    @JvmField
    val callbacks = ArrayList<C_2>()
}

/*
 * Applies a typeface to the text view it wraps.
 */
package androidx.appcompat.widget

import android.graphics.Typeface
import android.widget.TextView

class b0_2(@JvmField val view: TextView) {
    fun b(typeface: Typeface) {
        view.typeface = typeface
    }
}

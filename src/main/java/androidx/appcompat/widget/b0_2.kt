package androidx.appcompat.widget

import android.graphics.Typeface
import android.widget.TextView

class b0_2(@JvmField val a: TextView) {
    fun b(typeface: Typeface) {
        a.typeface = typeface
    }
}

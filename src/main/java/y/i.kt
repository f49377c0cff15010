package y

import android.content.Context
import android.graphics.Typeface

class i {
    /** The typeface of the first font's file, or null when there is none. */
    fun c(context: Context, fonts: Array<R.r>, style: Int): Typeface? {
        // Only the first font is used. An empty array gives null.
        val font = fonts.firstOrNull() ?: return null
        // A null descriptor gives null. The descriptor is closed once the typeface is built.
        return context.contentResolver.openFileDescriptor(font.a, "r")?.use {
            Typeface.create(Typeface.Builder(it.fileDescriptor).build(), style)
        }
    }

    companion object {
        @JvmField
        val a = i()
    }
}

package R

import android.content.Context
import android.net.Uri
import android.provider.FontsContract.Columns.RESULT_CODE_FONT_NOT_FOUND
import android.provider.FontsContract.Columns.RESULT_CODE_OK

/** Loads the emoji font at [font] for the callback [h]; [d] is its lock. */
class q(@JvmField val a: Context, private val font: Uri, callback: p?) {
    @JvmField
    val d = Any()

    @JvmField
    var h: p? = callback

    /** Fetches the font: OK when its file can be read, else not found. */
    fun d(): r =
        try {
            // Opened only to test that it can be read. A null descriptor throws here and counts as
            // not found.
            a.contentResolver.openFileDescriptor(font, "r")!!.close()
            r(font, RESULT_CODE_OK)
        } catch (e: Exception) {
            r(font, RESULT_CODE_FONT_NOT_FOUND)
        }

    /** Ends the load. */
    fun b() {
        // Holding [d] means a reader that also locks [d] sees [h] null afterwards.
        synchronized(d) {
            h = null
        }
    }
}

/** A fetched font: its uri [a] and result code [e]. */
class r(@JvmField val a: Uri, @JvmField val e: Int)

interface p {
    fun q0(repo: B1.a_2)

    fun p0(throwable: Throwable)
}

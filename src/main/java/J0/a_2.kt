package J0

import android.graphics.Bitmap

/** The converters by format code. */
object a_2 {
    /**
     * Only codes 0 and 1 exist. Any other code gets null from the map.
     */
    @JvmField
    val a: Map<Int, K0.a_2> =
        mapOf(0 to K0.b_2(Bitmap.CompressFormat.JPEG), 1 to K0.b_2(Bitmap.CompressFormat.PNG))
}

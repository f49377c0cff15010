package U

import android.media.ExifInterface
import java.io.InputStream

/** The EXIF data of an image. */
class h_2(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The rotation in degrees that the orientation tag asks for. */
    fun k(): Int =
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            3, 4 -> 180
            5, 6 -> 90
            7, 8 -> 270
            else -> 0
        }
}

/*
 * Turns encoded image bytes into a rotated, resized image in a chosen format, written to a stream.
 * The interface fixes one entry point that carries size, rotation and quality, and b_2 implements
 * it with BitmapFactory, a Matrix turn, a scale and a compress.
 */
package K0

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.IOException
import java.io.OutputStream

/** Converts image bytes into the stream. */
interface a_2 {
    /**
     * Implementations report failure by throwing, as b_2 does with IOException when the bytes
     * cannot be decoded.
     */
    fun b(
        context: Context,
        bytes: ByteArray,
        outputStream: OutputStream,
        width: Int,
        height: Int,
        rowStride: Int,
        rotation: Int,
        lowQuality: Boolean,
        quality: Int
    )
}

/** Decodes, turns, scales and compresses an image in [format]. */
class b_2(@JvmField val format: Bitmap.CompressFormat) : a_2 {
    /**
     * The turned bitmap is scaled to exactly width by height, so its proportions change whenever
     * the turned size differs from the requested one.
     */
    override fun b(
        context: Context,
        bytes: ByteArray,
        outputStream: OutputStream,
        width: Int,
        height: Int,
        rowStride: Int,
        rotation: Int,
        lowQuality: Boolean,
        quality: Int
    ) {
        val options = BitmapFactory.Options()
        if (lowQuality) {
            // RGB_565 stores two bytes per pixel and drops alpha, half the memory of the default
            // ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565
        }
        // decodeByteArray gives null rather than throwing on unreadable bytes, so the null becomes
        // an IOException here.
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            ?: throw IOException("Image could not be decoded.")
        val matrix = Matrix()
        // Rotation is in degrees; with 90, a 40 by 30 image comes out of the next line as 30 by
        // 40.
        matrix.postRotate(rotation.toFloat())
        val turned = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        // JPEG uses quality; PNG is lossless and ignores it.
        Bitmap.createScaledBitmap(turned, width, height, true).compress(format, quality, outputStream)
    }
}

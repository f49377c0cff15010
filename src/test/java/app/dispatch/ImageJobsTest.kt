/*
 * Robolectric tests for job 2, which converts image bytes from a Flutter method call and replies
 * on the main thread, and for job 3, which hands a value to a reply. Reply records every success
 * value and each notImplemented call in order. convert runs one job against a 40 by 30 JPEG or
 * other bytes, idles the main looper so the posted reply arrives, then reads back the size and a
 * colour sample.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Records what a Flutter reply receives. */
class Reply : MethodChannel.Result {
    val received = ArrayList<Any?>()

    override fun success(result: Any?) {
        received.add(result)
    }

    override fun notImplemented() {
        received.add("notImplemented")
    }
}

@RunWith(RobolectricTestRunner::class)
class ImageJobsTest {
    // Red on top, blue below.
    private val jpeg = ByteArrayOutputStream().also {
        val pixels = IntArray(40 * 30) { if (it < 40 * 15) Color.RED else Color.BLUE }
        Bitmap.createBitmap(pixels, 40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** The converted image's size and whether its right edge is red, or null. */
    private fun convert(bytes: ByteArray, adjust: Boolean, format: Int): List<Any>? {
        val reply = Reply()
        val call = MethodCall(listOf(bytes, 40, 30, 0, 0, adjust, format, false, 90))
        ActionRunnable(2, G0.c_2(call, reply), RuntimeEnvironment.getApplication()).run()
        // The reply is posted to the main looper, so it arrives only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // A null reply value means the conversion failed; any other value must be a PNG, checked
        // by signature bytes 1 to 3.
        val png = reply.received.single() as ByteArray? ?: return null
        assertEquals("PNG", String(png, 1, 3))
        return BitmapFactory.decodeByteArray(png, 0, png.size)
            .let { listOf(it.width, it.height, Color.red(it.getPixel(it.width - 3, it.height / 2)) > 200) }
    }

    @Test
    fun convertsImage() {
        // Without adjusting, mid height is row 15, the first blue row, so the sample is not red.
        assertEquals(listOf(40, 30, false), convert(jpeg, false, 1))
        val file = File.createTempFile("turned", ".jpg").apply { writeBytes(jpeg) }
        // EXIF orientation 6 asks for a 90 degree clockwise turn, moving the red top half to the
        // right in the 30 by 40 result.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6") }.saveAttributes()
        assertEquals(listOf(30, 40, true), convert(file.readBytes(), true, 1))
        // Format code 7 has no converter in J0.a_2, so the reply gets null.
        assertNull(convert(jpeg, false, 7))
        // Undecodable bytes also reach the reply as null rather than as an error.
        assertNull(convert(byteArrayOf(1, 2, 3), false, 0))
    }

    @Test
    fun replySendsResult() {
        val reply = Reply()
        ActionRunnable(3, reply, "done").run()
        // Job 3 with a null reply does nothing and does not throw, so only the first value is
        // recorded.
        ActionRunnable(3, null, "done").run()
        assertEquals(listOf("done"), reply.received)
    }
}

/*
 * Tests job 1, which loads an emoji font through R.q and reports to its callback: a B1.a_2 with
 * typeface and metadata on success, a throwable on failure and nothing when the loader was cleared
 * first. The font helper writes a small font file whose second table tag is chosen by the caller.
 */
package app.dispatch

import android.net.Uri
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmojiFontJobTest {
    private val got = ArrayList<Any>()
    private val callback = object : R.p {
        override fun q0(repo: B1.a_2) {
            got.add(repo)
        }

        override fun p0(throwable: Throwable) {
            got.add(throwable)
        }
    }

    /** A font file with a `cmap` table, then one under [tag] holding 1, 2, 3, 4. */
    private fun font(tag: String): Uri {
        // 52 bytes: a 12-byte header with table count 2 at byte 4, records at 12 and 28, table
        // data at 44 and 48.
        val bytes = ByteBuffer.allocate(52).putInt(0x10000).putShort(2).position(12)
        bytes.put("cmap".toByteArray()).putInt(0).putInt(44).putInt(4)
        // The chosen table points at offset 48, length 4, so a "meta" tag yields exactly 1, 2, 3,
        // 4.
        bytes.put(tag.toByteArray()).putInt(0).putInt(48).putInt(4).putInt(9).putInt(0x01020304)
        return Uri.fromFile(File.createTempFile("emoji", ".ttf").apply { writeBytes(bytes.array()) })
    }

    private fun load(uri: Uri, cleared: Boolean = false): Any? {
        val loader = R.q(RuntimeEnvironment.getApplication(), uri, callback)
        if (cleared) loader.b()
        DispatchRunnable(loader, 1).run()
        // Job 1 clears h whether the load succeeded, failed or was already cleared.
        assertNull(loader.h)
        // removeLastOrNull gives null when the callback received nothing, as for a cleared loader.
        return got.removeLastOrNull()
    }

    @Test
    fun loadsMetadata() {
        val repo = load(font("meta")) as B1.a_2
        assertNotNull(repo.typeface)
        assertEquals(ByteBuffer.wrap(byteArrayOf(1, 2, 3, 4)), repo.metadata)

        // A missing file makes R.q.d report RESULT_CODE_FONT_NOT_FOUND, which reaches the callback
        // as a RuntimeException.
        val missing = load(Uri.fromFile(File("/no/such/font.ttf"))) as RuntimeException
        assertTrue(missing.message!!.contains("result is not OK"))
        // A file with no meta table fails in a.a_2.L with IOException.
        assertTrue(load(font("name")) is IOException)
        // b() removes the callback before the job runs, so nothing is delivered.
        assertNull(load(font("meta"), cleared = true))
    }
}

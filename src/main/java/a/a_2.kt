/*
 * Finds a table in a font file's table directory and returns a view over only that table's bytes.
 */
package a

import java.io.IOException
import java.nio.ByteBuffer

object a_2 {
    private const val META = 0x6d657461

    /** The font's `meta` table, where emoji metadata is kept. */
    fun L(buffer: ByteBuffer): ByteBuffer {
        // The table count is an unsigned 16-bit value at byte 4; the mask keeps counts above 32767
        // positive.
        val tables = buffer.getShort(4).toInt() and 0xffff
        for (table in 0 until tables) {
            // Records start at byte 12, 16 bytes each, so table 1's record is at 28; offset is at
            // +8, length at +12.
            val record = 12 + 16 * table
            if (buffer.getInt(record) == META) {
                val offset = buffer.getInt(record + 8)
                // The duplicate shares the bytes but leaves the caller's position and limit
                // untouched.
                val meta = buffer.duplicate()
                meta.position(offset).limit(offset + buffer.getInt(record + 12))
                return meta.slice()
            }
        }
        throw IOException("Cannot read metadata.")
    }
}

package x0

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

object a_2 {
    /** Maps the file behind [uri] read-only, or gives null when it cannot be opened. */
    fun f(context: Context, uri: Uri): ByteBuffer? =
        try {
            // A null descriptor gives null. The mapping stays valid after the channel and
            // descriptor close. Only IOException becomes null.
            context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                FileInputStream(descriptor.fileDescriptor).channel.use {
                    it.map(FileChannel.MapMode.READ_ONLY, 0, it.size())
                }
            }
        } catch (e: IOException) {
            null
        }
}

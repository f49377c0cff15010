package B1

import android.graphics.Typeface
import java.nio.ByteBuffer

/** A queued task. */
class f_2(@JvmField val a: Runnable)

/** Loaded emoji font: its typeface and the font's metadata table. */
class a_2(@JvmField val typeface: Typeface, @JvmField val metadata: ByteBuffer)

/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package android.support.v4.media.session

import android.util.Log

object a_2 {
    fun u(message: String) {
        Log.d("ImageConverter", message)
    }
}

// Stand-in for the Flutter camera plugin's image stream reader.
package io.flutter.plugins.camera.media

import io.flutter.plugin.common.EventChannel

class ImageStreamReader {
    companion object {
        @JvmStatic
        fun a(sink: EventChannel.EventSink, e: IllegalStateException) {
            sink.error("IllegalStateException", e.message, null)
        }
    }
}

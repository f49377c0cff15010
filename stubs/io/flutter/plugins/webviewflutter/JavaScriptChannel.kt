// Stand-in for the Flutter WebView plugin's JavaScript channel.
package io.flutter.plugins.webviewflutter

class JavaScriptChannel(private val handler: (String) -> Unit) {
    companion object {
        /** Hands [message] to the channel's handler. */
        @JvmStatic
        fun a(channel: JavaScriptChannel, message: String) {
            channel.handler(message)
        }
    }
}

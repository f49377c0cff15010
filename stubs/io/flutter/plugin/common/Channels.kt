// Stand-in for the Flutter engine's method and event channels: the members this project calls.
package io.flutter.plugin.common

class MethodCall(@JvmField val arguments: Any?)

class MethodChannel {
    interface Result {
        fun success(result: Any?)

        fun notImplemented()
    }
}

class EventChannel {
    interface EventSink {
        fun success(event: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    }
}

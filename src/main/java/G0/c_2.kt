package G0

import android.os.Handler
import android.os.Looper
import app.dispatch.ActionRunnable
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** An image conversion task: the call [e] and the reply that gets its result. */
class c_2(@JvmField val e: MethodCall, @JvmField val result: MethodChannel.Result?) {
    /** Completes the task: the value reaches the reply on the main thread. */
    fun a(value: Any?) {
        // The main-looper Handler delivers the reply on the main thread from any worker. Kind 3
        // skips a null [result].
        Handler(Looper.getMainLooper()).post(ActionRunnable(3, result, value))
    }
}

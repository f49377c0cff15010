/*
 * Plain JUnit tests, without Robolectric, for jobs that hand a token, event, message or task
 * result on to a plugin or Firebase class, each checked by what arrives. got collects delivered
 * values in order, and TaskCompletionSource results show which task jobs completed and with what.
 */
package app.dispatch

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.internal.InternalTokenResult
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugins.firebase.database.FirebaseDatabasePlugin
import io.flutter.plugins.firebase.database.TransactionExecutor
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import org.junit.Assert.*
import org.junit.Test

class PluginJobsTest {
    private val got = ArrayList<Any?>()

    @Test
    fun tokensAndEventsAreHandedOn() {
        // One object is both token listener and event sink, so every delivery lands in got in the
        // order sent.
        val sink = object : TokenProvider.TokenChangeListener, EventChannel.EventSink {
            override fun onTokenChange(token: String?) {
                got.add(token)
            }

            override fun success(event: Any?) {
                got.add(event)
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                got.add("$errorCode: $errorMessage")
            }
        }
        // Jobs 6 and 7 pass the token string of an App Check or auth result to onTokenChange.
        ActionRunnable(6, sink, AppCheckTokenResult("app-check")).run()
        ActionRunnable(7, sink, InternalTokenResult("auth")).run()
        // Job 9 sends the exception to the sink as an error with its class name as code and its
        // message.
        ActionRunnable(9, sink, IllegalStateException("closed")).run()
        // Kind 99 with a y1.b_2 sends the value as a success event to the held sink.
        ActionRunnable(99, y1.b_2(sink), "frame").run()
        // Job 14 hands the message to the WebView channel's handler.
        ActionRunnable(14, JavaScriptChannel { got.add(it) }, "hello").run()
        assertEquals(listOf("app-check", "auth", "IllegalStateException: closed", "frame", "hello"), got)
    }

    @Test
    fun firebaseTasksComplete() {
        val details = TaskCompletionSource<Map<String, Any>>()
        // Job 10 completes the task with the named app's details map.
        ActionRunnable(10, "app", details).run()
        assertEquals(mapOf("name" to "app"), details.task.result)
        val constants = TaskCompletionSource<Map<String, Any?>>()
        // Job 11 completes the task with the constants of the given app.
        ActionRunnable(11, FirebaseApp("app"), constants).run()
        assertEquals(mapOf("name" to "app"), constants.task.result)

        val plugin = FirebaseDatabasePlugin().apply { listeners.add(Any()) }
        val cleared = TaskCompletionSource<Void>()
        // Job 12 drops the database plugin's listeners and then completes the task.
        ActionRunnable(12, plugin, cleared).run()
        assertTrue(plugin.listeners.isEmpty() && cleared.task.isComplete)
        val transaction = TaskCompletionSource<Any>()
        // Job 13 completes the pending transaction with the given data map.
        ActionRunnable(13, TransactionExecutor(transaction), mapOf("value" to 1)).run()
        assertEquals(mapOf("value" to 1), transaction.task.result)
        val ready = TaskCompletionSource<Void>()
        // Kind 8 completes a Void task with no value.
        DispatchRunnable(ready, 8).run()
        assertTrue(ready.task.isComplete)
    }

    @Test
    fun engineJobs() {
        val installations = FirebaseInstallations()
        DispatchRunnable(installations, 4).run()
        val id = installations.id!!
        // Job 4 assigns an id only when none is set, so the second run keeps the first id.
        DispatchRunnable(installations, 4).run()
        assertEquals(id, installations.id)

        val controller = PlatformViewsController().apply { platformViews.add(Any()) }
        // Kind 7 clears every platform view from the controller.
        DispatchRunnable(controller, 7).run()
        assertTrue(controller.platformViews.isEmpty())

        val reply = Reply()
        // An unhandled kind such as 42 answers the reply with notImplemented.
        DispatchRunnable(reply, 42).run()
        assertEquals(listOf("notImplemented"), reply.received)
    }
}

// Stand-in for the Flutter Firebase core plugin and its plugin registry.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp

class FlutterFirebaseCorePlugin {
    companion object {
        /** Completes [task] with the details of the app called [name]. */
        @JvmStatic
        fun g(task: TaskCompletionSource<Map<String, Any>>, name: String) {
            task.setResult(mapOf("name" to name))
        }
    }
}

class FlutterFirebasePluginRegistry {
    companion object {
        /** Completes [task] with the constants of [app]. */
        @JvmStatic
        fun b(app: FirebaseApp, task: TaskCompletionSource<Map<String, Any?>>) {
            task.setResult(mapOf("name" to app.name))
        }

        /** Completes [task] once the plugins are ready again; no plugin is registered here. */
        @JvmStatic
        fun a(task: TaskCompletionSource<Void>) {
            task.setResult(null)
        }
    }
}

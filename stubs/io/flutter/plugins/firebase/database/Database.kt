// Stand-in for the Flutter Firebase database plugin and its transaction executor.
package io.flutter.plugins.firebase.database

import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseDatabasePlugin {
    @JvmField
    val listeners = ArrayList<Any>()

    companion object {
        /** Drops the listeners, then completes [task]. */
        @JvmStatic
        fun c(plugin: FirebaseDatabasePlugin, task: TaskCompletionSource<Void>) {
            plugin.listeners.clear()
            task.setResult(null)
        }
    }
}

class TransactionExecutor(@JvmField val completion: TaskCompletionSource<Any>) {
    companion object {
        /** Completes the pending transaction with [data]. */
        @JvmStatic
        fun a(executor: TransactionExecutor, data: Map<String, Any>) {
            executor.completion.setResult(data)
        }
    }
}

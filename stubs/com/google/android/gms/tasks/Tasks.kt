// Stand-in for Play services tasks: a task completed once by its source.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T?) {
        check(!task.isComplete) { "Task is already complete" }
        task.result = result
        task.isComplete = true
    }
}

class Task<T> {
    /**
     * Null before completion here. The Play services Task throws instead.
     */
    var result: T? = null
        internal set

    var isComplete = false
        internal set
}

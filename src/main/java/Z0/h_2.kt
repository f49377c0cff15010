/*
 * Hands each Runnable it is given to the wrapped executor.
 */
package Z0

import java.util.concurrent.Executor

class h_2(private val executor: Executor) {
    fun i(r: Runnable) {
        executor.execute(r)
    }
}

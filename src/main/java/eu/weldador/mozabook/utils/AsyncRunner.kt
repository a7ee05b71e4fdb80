/*
 * Runs a Callable on one background thread and passes its result or exception to a callback on the
 * main thread. Tasks queue on the single-thread executor, so they run one at a time in the order
 * they were submitted.
 */
package eu.weldador.mozabook.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncRunner {
    private val executor: Executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    interface CallbackEx<R> {
        fun onComplete(result: R)
        // By default failures are ignored; override this to receive them.
        fun onError(e: Exception) {}
    }

    fun <R> execute(callable: Callable<R>, callback: CallbackEx<R>) {
        executor.execute {
            val result: R
            try {
                result = callable.call()
            } catch (e: Exception) {
                // A failure is posted to the callback's onError instead of its result.
                handler.post { callback.onError(e) }
                return@execute
            }
            handler.post {
                callback.onComplete(result)
            }
        }
    }
}

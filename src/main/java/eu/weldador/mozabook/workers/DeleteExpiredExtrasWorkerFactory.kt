/*
 * Builds DeleteExpiredExtrasWorker for WorkManager and hands it the delete-expired-extras use case
 * this factory was constructed with, which the default reflective creation could not supply. The
 * one use case instance is shared by every worker it creates.
 */
package eu.weldador.mozabook.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import eu.weldador.mozabook.domain.extras.DeleteExpiredExtrasUseCase
import timber.log.Timber

class DeleteExpiredExtrasWorkerFactory(
    val deleteExpiredExtrasUseCase: DeleteExpiredExtrasUseCase
) : WorkerFactory() {

    /**
     * Returning null lets the next factory, or WorkManager's default, create every other worker
     * class.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Compared with the fully qualified class name that WorkManager passes in for the work
        // request being run.
        return if (workerClassName == DeleteExpiredExtrasWorker::class.java.name) {
            Timber.d("create DeleteExpiredExtrasWorker")
            DeleteExpiredExtrasWorker(appContext, workerParameters, deleteExpiredExtrasUseCase)
        } else null
    }
}

/*
 * Runs the expired-extras deletion use case as a WorkManager RxWorker. The use case's completion
 * becomes Result.success, and any error it signals is logged and mapped to Result.failure, with
 * start and end marked in the log.
 */
package eu.weldador.mozabook.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import eu.weldador.mozabook.domain.extras.DeleteExpiredExtrasUseCase
import io.reactivex.Single
import timber.log.Timber

class DeleteExpiredExtrasWorker(
    context: Context,
    params: WorkerParameters,
    private val deleteExpiredExtrasUseCase: DeleteExpiredExtrasUseCase
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        Timber.i("delete expired extras worker starts")
        return deleteExpiredExtrasUseCase.deleteExpiredExpiredExtras()
                .toSingle {
                    Timber.i("delete expired extras worker finished")
                    Result.success()
                }.onErrorReturn {
                    Timber.i("delete expired extras worker finished with error")
                    Timber.e(it)
                    Result.failure()
                }
    }
}

/*
 * An RxWorker whose work only reports success, built lazily on subscription through
 * Single.fromCallable.
 */
package eu.weldador.mozabook.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

class EventLogUploadWorker(context: Context, params: WorkerParameters) :
        RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        return Single.fromCallable {
            Result.success()
        }
    }
}

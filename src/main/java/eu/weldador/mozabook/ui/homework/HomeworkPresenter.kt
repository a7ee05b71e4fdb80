/*
 * Adds connectivity handling to BasePresenter for the homework screens. Each attachView subscribes
 * to the connectivity source and sends every emitted status to onNetworkStatusChange on the UI
 * scheduler. On error, the failure is only logged.
 */
package eu.weldador.mozabook.ui.homework

import eu.weldador.mozabook.net.NetworkConnectivityPublisher
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import timber.log.Timber

abstract class HomeworkPresenter<V>(
    private val networkConnectivityPublisher: NetworkConnectivityPublisher,
    val schedulers: BaseSchedulerProvider
) : BasePresenter<V>()
{

    override fun attachView(view: V) {
        super.attachView(view)
        networkConnectivityPublisher.source
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe(
                { onNetworkStatusChange(it) },
                { Timber.e(it) }
            )
            .unSubscribeOnDetachView()
    }

    /**
     * Called on the UI scheduler for each connectivity emission while a view is attached.
     */
    abstract fun onNetworkStatusChange(connected: Boolean)
}

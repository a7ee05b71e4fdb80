/*
 * Turns system connectivity changes into a stream of Booleans on source. The observation starts in
 * the constructor, runs on the io scheduler and delivers on the ui scheduler. As a singleton, it
 * gives one shared feed. Because source is a PublishSubject, a subscriber only gets changes
 * emitted after it subscribes, never the current state.
 */
package eu.weldador.mozabook.net

import android.content.Context
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkConnectivityPublisher @Inject constructor(context: Context, schedulerProvider: BaseSchedulerProvider) {
    val source: PublishSubject<Boolean> = PublishSubject.create()

    init {
        ReactiveNetwork.observeNetworkConnectivity(context)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(object : Observer<Connectivity> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(connectivity: Connectivity) {
                        // Only CONNECTED maps to true; CONNECTING, DISCONNECTED and every other
                        // state emit false.
                        source.onNext(connectivity.state() == NetworkInfo.State.CONNECTED)
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
    }
}

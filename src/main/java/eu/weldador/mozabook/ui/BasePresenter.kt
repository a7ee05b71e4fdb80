package eu.weldador.mozabook.ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds the attached view and the subscriptions made for it. Subscriptions registered through
 * unSubscribeOnDetachView are disposed when the view detaches; the presenter can be attached again
 * afterwards.
 */
open class BasePresenter<V> {

    private var attachedView: V? = null

    private val disposables = CompositeDisposable()

    /** The attached view, or null while none is attached. Java reads it as view(). */
    val view: V?
        @JvmName("view") get() = attachedView

    /** The attached view, or null while none is attached. */
    fun getView(): V? = attachedView

    open fun attachView(view: V) {
        attachedView = view
    }

    open fun detachView() {
        attachedView = null
        disposables.clear()
    }

    /** Registers [disposable] to be disposed when the view detaches. */
    protected fun unSubscribeOnDetachView(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Registers this subscription to be disposed when the view detaches. */
    @JvmName("unSubscribeThisOnDetachView")
    protected fun Disposable.unSubscribeOnDetachView() {
        disposables.add(this)
    }
}

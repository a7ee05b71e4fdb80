package eu.weldador.mozabook.rxbus

import eu.weldador.mozabook.rxbus.events.ClassworkEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Two independent subjects: events sent through post never reach classwork subscribers, and the
 * reverse.
 */
class RxEventBus {

    /**
     * PublishSubject does not replay, so subscribers only get events posted after they subscribe.
     */
    private val mBusSubject: PublishSubject<Any>
    private val classworkBusSubject: PublishSubject<ClassworkEvent>
    fun post(event: Any) {
        mBusSubject.onNext(event)
    }

    fun postClassworkEvent(event: ClassworkEvent) {
        classworkBusSubject.onNext(event)
    }

    /**
     * Creates just filtered observable, which can be used only for classes T.
     *
     * @param T           Class of events to filter.
     * @param eventClass  Class of events to filter.
     * @return Observable filtered for the given class.
     */
    fun <T> filteredObservable(eventClass: Class<T>): Observable<T> {
        // isInstance also admits subclasses of eventClass, so the cast that follows holds.
        return mBusSubject.filter { o -> eventClass.isInstance(o) }
                .map<T> { o -> o as T }
    }

    /**
     * Returns the subject itself, so callers can emit as well as subscribe.
     */
    fun classworkSubject(): PublishSubject<ClassworkEvent> {
        return classworkBusSubject
    }

    fun classworkEventObservable(): Observable<ClassworkEvent> {
        return classworkBusSubject
    }


    init {
        mBusSubject = PublishSubject.create()
        classworkBusSubject = PublishSubject.create()
    }
}

/*
 * A hot stream of classwork responses: send pushes each one into a PublishSubject, and toFlowable
 * exposes it with buffering. Subscribers receive only responses sent after they subscribe.
 */
package eu.weldador.mozabook.services.classwork

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ResponseSender {
    private val sender: Subject<ClassworkResponse>
    fun send(response: ClassworkResponse) = sender.onNext(response)
    fun toFlowable(): Flowable<ClassworkResponse> {
        return sender.toFlowable(BackpressureStrategy.BUFFER)
    }

    init {
        sender = PublishSubject.create()
    }
}

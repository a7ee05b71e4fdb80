/*
 * Turns a parsed image-markup request into a bus event. The constructor stores the request data
 * and the bus, and each execute call posts one REQUEST_IMAGE_MARKUP event carrying the request's
 * extraId.
 */
package eu.weldador.mozabook.services.classwork.commands

import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.ClassworkEvent
import eu.weldador.mozabook.services.classwork.models.ClassworkCommandData

class RequestImageMarkupCommand(
        private val requestImageMarkupData: ClassworkCommandData.RequestImageMarkup,
        private val eventBus: RxEventBus
) : Command {
    override fun execute() {
        eventBus.postClassworkEvent(ClassworkEvent.REQUEST_IMAGE_MARKUP(requestImageMarkupData.extraId))
    }
}

package eu.weldador.mozabook.ui.medialibrary

/**
 * Wraps a value sent through LiveData so that it is handled once: after the first
 * getContentIfNotHandled() the content is reported as handled and later calls return null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** The content, whether or not it was handled. */
    fun peekContent(): T = content
}

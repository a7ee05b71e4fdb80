/*
 * Signals that a publication list finished loading; the private constructor means type is only
 * BOOK_LIST or BOOKLET_LIST, set by the matching factory.
 */
package eu.weldador.mozabook.rxbus.events

class PublicationsLoadedEvent private constructor(
        val type: Int) {

    companion object {

        const val BOOK_LIST = 1
        const val BOOKLET_LIST = 2

        fun BOOKS_LOADED(): PublicationsLoadedEvent {
            return PublicationsLoadedEvent(BOOK_LIST)
        }

        fun BOOKLETS_LOADED(): PublicationsLoadedEvent {
            return PublicationsLoadedEvent(BOOKLET_LIST)
        }
    }

}

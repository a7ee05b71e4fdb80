/*
 * Base type exposing a string publication identifier, plus a shared placeholder whose identifier
 * is fixed.
 */
package eu.weldador.mozabook.data.models

abstract class Publication {
    abstract fun publicationId(): String

    companion object {
        val INVALID_PUBLICATION: Publication = object : Publication() {
            override fun publicationId() = "invalid_publication_id"
        }
    }
}

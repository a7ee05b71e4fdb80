/*
 * Result of loading one booklet: either the booklet or an error message.
 */
package eu.weldador.mozabook.net.states

import eu.weldador.mozabook.data.models.MbBooklet

sealed class BookletState {
    data class Success(val booklet: MbBooklet) : BookletState()
    data class Error(val message: String) : BookletState()
}

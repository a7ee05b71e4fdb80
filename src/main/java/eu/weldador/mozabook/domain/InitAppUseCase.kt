/*
 * Declares app start-up as a Single that emits an InitState.
 */
package eu.weldador.mozabook.domain

import eu.weldador.mozabook.net.states.InitState
import io.reactivex.Single

interface InitAppUseCase {
    fun initApp(blockServerChange: Boolean): Single<InitState>
}

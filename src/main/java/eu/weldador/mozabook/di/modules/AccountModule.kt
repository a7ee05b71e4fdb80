/*
 * Supplies the ViewContainer for the account subcomponent from a when over the flag given to this
 * module's constructor by whoever builds that subcomponent.
 */
package eu.weldador.mozabook.di.modules

import dagger.Module
import dagger.Provides

import eu.weldador.mozabook.ui.ViewContainer

@Module
class AccountModule(private val isImoSoftUser:Boolean) {

    @Provides
    fun providesViewContainer():ViewContainer{
        return when(isImoSoftUser){
            true -> ViewContainer.DEFAULT
            else -> ViewContainer.DEFAULT
        }
    }

}

/*
 * Dagger module that binds SceneFileHelper to DefaultSceneFileHelper, which WarningPresenter
 * receives through injection.
 */
package eu.weldador.mozabook.di.modules

import dagger.Module
import dagger.Provides

import eu.weldador.mozabook.utils.extra.DefaultSceneFileHelper
import eu.weldador.mozabook.utils.extra.SceneFileHelper

@Module
class ExtrasModule {
    /**
     * Unscoped, so each injection point gets a new DefaultSceneFileHelper.
     */
    @Provides
    fun provideSceneFileHelper(): SceneFileHelper {
        return DefaultSceneFileHelper()
    }
}

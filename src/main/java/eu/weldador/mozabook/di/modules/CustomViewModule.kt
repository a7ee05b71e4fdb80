/*
 * Dagger module that generates an injector subcomponent for MozaBookSettingsView, so the view can
 * be members-injected.
 */
package eu.weldador.mozabook.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector

import eu.weldador.mozabook.ui.views.MozaBookSettingsView

@Module
abstract class CustomViewModule {

    @ContributesAndroidInjector
    abstract fun bindMozaBookSettingsView(): MozaBookSettingsView

}

/*
 * Registers SettingsFragment with Dagger so that AndroidSupportInjection can build its injector
 * and inject the presenter.
 */
package eu.weldador.mozabook.ui.homeworknotifications

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeworkNotificationsModule {

    @ContributesAndroidInjector
    abstract fun provideNotificationsSettings(): HomeworkNotificationsActivity.SettingsFragment
}

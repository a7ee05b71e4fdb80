/*
 * Dagger module that generates Android injectors for both log fragments, so their @Inject fields,
 * such as the presenters, are filled when they are injected.
 */
package eu.weldador.mozabook.ui.log

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ClassworkLogFragmentsModule {

    @ContributesAndroidInjector
    abstract fun provideClassworkLogFilesListFragment(): LogFilesListFragment

    @ContributesAndroidInjector
    abstract fun provideDisplayClassworkLogFragment(): DisplayLogFragment
}

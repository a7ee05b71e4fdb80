/*
 * Registers BookletInfoFragment with Dagger's Android injection so its presenter can be injected.
 */
package eu.weldador.mozabook.ui.booklet

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BookletInfoModule {

    @ContributesAndroidInjector
    abstract fun provideBookletInfoFragment(): BookletInfoFragment

}

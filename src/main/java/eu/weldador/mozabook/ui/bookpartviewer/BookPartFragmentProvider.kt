/*
 * Dagger module that makes Dagger Android generate an injector for BookPartFragment.
 */
package eu.weldador.mozabook.ui.bookpartviewer

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BookPartFragmentProvider {
    @ContributesAndroidInjector
    abstract fun provideBookPartFragment(): BookPartFragment
}

/*
 * Dagger module that uses @ContributesAndroidInjector to generate an injector subcomponent for
 * each of the four download and update dialog fragments, so each fragment can receive its
 * dependencies through Android injection. The abstract methods have no body; Dagger reads only
 * their return types.
 */
package eu.weldador.mozabook.ui

import dagger.Module
import dagger.android.ContributesAndroidInjector
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment
import eu.weldador.mozabook.ui.fragments.ToolDownloadDialogFragment
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment

@Module
abstract class DialogFragmentProvider {
    @ContributesAndroidInjector
    abstract fun provideBookDownloadDialogFragment(): BookDownloadDialogFragment
    @ContributesAndroidInjector
    abstract fun provideToolDownloadDialogFragment(): ToolDownloadDialogFragment
    @ContributesAndroidInjector
    abstract fun provideLayerDownloadDialogFragment(): LayerDownloadDialogFragment
    @ContributesAndroidInjector
    abstract fun provideUpdateBookDialogFragment(): UpdateBookDialogFragment
}

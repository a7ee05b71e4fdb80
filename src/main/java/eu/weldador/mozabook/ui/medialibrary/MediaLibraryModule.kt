/*
 * Dagger module binding the injected MediaLibraryViewModelProvider as the
 * ViewModelProvider.Factory named "MediaLibraryViewModelFactory".
 */
package eu.weldador.mozabook.ui.medialibrary

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class MediaLibraryModule {

    @Provides
    @Named("MediaLibraryViewModelFactory")
    fun providesMediaLibraryViewModelFactory(
        viewModelProvider: MediaLibraryViewModelProvider
    ): ViewModelProvider.Factory {
        // The provider is returned unchanged, so it must itself be a ViewModelProvider.Factory.
        return viewModelProvider
    }
}

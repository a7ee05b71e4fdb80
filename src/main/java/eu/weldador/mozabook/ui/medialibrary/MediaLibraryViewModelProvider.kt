/*
 * Supplies view models for the media library screen from the dependencies injected into its
 * constructor. Whatever class is requested, each call to create builds a new
 * MediaLibraryViewModel, passing those dependencies in constructor order.
 */
package eu.weldador.mozabook.ui.medialibrary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import eu.weldador.mozabook.data.ExtrasRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.medialibrary.MediaLibraryRepository
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.net.NetworkConnectivityPublisher
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import javax.inject.Inject

class MediaLibraryViewModelProvider @Inject constructor(
        private val mediaLibraryRepository: MediaLibraryRepository,
        private val loginRepository: LoginRepository,
        private val apiHelper: ApiHelper,
        private val extrasRepository: ExtrasRepository,
        private val connectivityPublisher: NetworkConnectivityPublisher,
        private val schedulers: BaseSchedulerProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast to T cannot be checked at runtime because of generic erasure, so a request for any
     * other class fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MediaLibraryViewModel(mediaLibraryRepository, loginRepository,
                apiHelper, extrasRepository, connectivityPublisher, schedulers) as T
    }
}

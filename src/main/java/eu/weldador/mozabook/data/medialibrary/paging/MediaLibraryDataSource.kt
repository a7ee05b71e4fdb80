/*
 * Shared base for the page-keyed media library sources, holding a loading-state LiveData and the
 * server's page count.
 */
package eu.weldador.mozabook.data.medialibrary.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import eu.weldador.mozabook.data.NetworkState

abstract class MediaLibraryDataSource<K, V>() : PageKeyedDataSource<K, V>() {
    val networkState = MutableLiveData<NetworkState>()
    var maxPageCount = 0
}

/*
 * Builds the paged media library lists (browse, search, favourites, recently viewed, tools) and
 * records opened items for the signed-in user. Each list method makes a data source factory, wraps
 * it in a LivePagedListBuilder and returns a Listing with the paged list, a network state and a
 * refresh action. The network state and refresh both go through the factory's sourceLiveData,
 * which holds the data source that paging created most recently. The recently viewed list and
 * insertOpenedItem need a current user and throw otherwise.
 */
package eu.weldador.mozabook.data.medialibrary

import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder

import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.daos.RecentlyViewedMediaItemsDao
import eu.weldador.mozabook.database.entities.RecentlyViewedMediaItem
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.entities.ToggleFavouriteResponse
import eu.weldador.mozabook.net.exceptions.MozaWebUnauthorizedException
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem

import io.reactivex.Single

import java.time.Instant
import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaLibraryRepository @Inject constructor(
    private val api: MozaWebApi,
    private val recentlyViewedMediaItemsDao: RecentlyViewedMediaItemsDao,
    private val loginRepository: LoginRepository,
    private val toolsRepository: ToolsRepository,
    private val fileManager: FileManager
) {
    /**
     * Shared by every getMediaLibrary call, so browse lists load pages on at most five threads
     * between them.
     */
    private val mediaLibraryFetchExecutor = Executors.newFixedThreadPool(5)

    fun getMediaLibrary(params: MediaLibraryQuery): Listing<MLAdapterItem> {
        val sourceFactory = MediaLibraryDataSourceFactory(params, api)
        // 24 items per page; the builder calls the factory's create for the first source and again
        // after each invalidation.
        val pagedList = LivePagedListBuilder(sourceFactory, 24)
            .setFetchExecutor(mediaLibraryFetchExecutor)
            .build()
        return Listing(
            pagedList = pagedList,
            networkState = Transformations.switchMap(sourceFactory.sourceLiveData) {
                it.networkState
            },
            refresh = {
                sourceFactory.sourceLiveData.value?.invalidate()
            }
        )
    }

    /**
     * Same wiring as getMediaLibrary, but the factory also gets the tools repository and file
     * manager.
     */
    fun search(query: MediaLibrarySearchQuery): Listing<MLAdapterItem> {
        val sourceFactory =
            MediaLibrarySearchDataSourceFactory(query, toolsRepository, fileManager, api)
        val pagedList = LivePagedListBuilder(sourceFactory, 24)
            .setFetchExecutor(Executors.newFixedThreadPool(5))
            .build()
        return Listing(
            pagedList = pagedList,
            networkState = Transformations.switchMap(sourceFactory.sourceLiveData) {
                it.networkState
            },
            refresh = {
                sourceFactory.sourceLiveData.value?.invalidate()
            }
        )
    }

    /**
     * Favourites take no query, so every call asks the API for the same list.
     */
    fun getFavourites(): Listing<MLAdapterItem> {
        val sourceFactory = FavouritesDataSourceFactory(api)
        val pagedList = LivePagedListBuilder(sourceFactory, 24)
            .setFetchExecutor(Executors.newFixedThreadPool(5))
            .build()
        return Listing(
            pagedList = pagedList,
            networkState = Transformations.switchMap(sourceFactory.sourceLiveData) {
                it.networkState
            },
            refresh = {
                sourceFactory.sourceLiveData.value?.invalidate()
            }
        )
    }

    fun getRecentlyViewedItems(): Listing<MLAdapterItem> {
        // Throws before any paging objects are built if nobody is signed in, so callers must
        // handle MozaWebUnauthorizedException.
        val userId =
            loginRepository.currentUser?.userId ?: throw MozaWebUnauthorizedException()
        val sourceFactory =
            RecentlyViewedDataSourceFactory(recentlyViewedMediaItemsDao, userId, api)
        // Recently viewed items load 12 per page, half the size of the other lists.
        val pagedList = LivePagedListBuilder(sourceFactory, 12)
            .setFetchExecutor(Executors.newFixedThreadPool(5))
            .build()
        return Listing(
            pagedList = pagedList,
            networkState = Transformations.switchMap(sourceFactory.sourceLiveData) {
                it.networkState
            },
            refresh = {
                sourceFactory.sourceLiveData.value?.invalidate()
            }
        )
    }

    fun toggleFavourite(lexikonId: Int): Single<ToggleFavouriteResponse> {
        // The `!!` turns a null response into a NullPointerException that fails the Single.
        return api.toggleFavourite(lexikonId).map { it!! }
    }

    /**
     * Runs the DAO calls on the calling thread and throws MozaWebUnauthorizedException when no
     * user is signed in.
     */
    fun insertOpenedItem(lexikonId: Int) {
        val userId = loginRepository.currentUser?.userId ?: throw MozaWebUnauthorizedException()
        recentlyViewedMediaItemsDao.insert(
            RecentlyViewedMediaItem(
                lexikonId = lexikonId,
                userId = userId,
                watchedAt = Instant.now()
            )
        )
        // Runs after the insert, so the cleanup for this user already sees the new row.
        recentlyViewedMediaItemsDao.cleanUp(userId = userId)
    }

    fun getTools(): Listing<MLAdapterItem> {
        val sourceFactory = ToolsDataSourceFactory(toolsRepository, fileManager)
        val pagedList = LivePagedListBuilder(sourceFactory, 24)
            .setFetchExecutor(Executors.newFixedThreadPool(5))
            .build()
        return Listing(
            pagedList = pagedList,
            networkState = Transformations.switchMap(sourceFactory.sourceLiveData) {
                it.networkState
            },
            refresh = {
                sourceFactory.sourceLiveData.value?.invalidate()
            }
        )
    }
}

package eu.weldador.mozabook.data.booklets

import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.net.states.BookletListState
import eu.weldador.mozabook.net.states.BookletState
import eu.weldador.mozabook.utils.MozaBookLogger
import io.reactivex.Single
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * As a singleton, this one booklet map is shared by every caller for the life of the process.
 */
@Singleton
class BookletsRepository @Inject constructor(
    private val localDataSource: LocalBookletsDataSource,
    private val remoteDataSource: RemoteBookletsDataSource,
    private val mozaBookLogger: MozaBookLogger
) {

    /*
        key: booklet code
        value: MbBooklet linked to the bookletCode
     */
    private var mbBookletsCacheMap = mutableMapOf<String, MbBooklet>()

    /**
     * Get [MbBooklet] from cache by tag
     * @param bookletId booklet id
     * @return MbBooklet
     */
    fun getMbBooklet(bookletId: String) = mbBookletsCacheMap[bookletId] ?: MbBooklet.INVALID_BOOKLET

    /**
     * Get [MbBooklet] get booklet from web by code
     * @param bookletCode booklet code
     * @return MbBooklet [Single]
     */

    fun getBookletFromWeb(bookletCode: String?): Single<MbBooklet> {
        // A null code never reaches the remote source. The method throws at call time instead of
        // returning a failed Single.
        bookletCode?.let { bookletCode ->
            return remoteDataSource.getBooklet(bookletCode).map {
                when (it) {
                    is BookletState.Success -> it.booklet
                    is BookletState.Error -> {
                        // A failed lookup is logged and still emits successfully, so callers must
                        // compare the result against INVALID_BOOKLET.
                        mozaBookLogger.log(it.message)
                        MbBooklet.INVALID_BOOKLET
                    }
                }

            }.doOnSuccess { mbBooklet ->
                if (mbBooklet !== MbBooklet.INVALID_BOOKLET) {
                    // Only real booklets are cached, checked by identity against INVALID_BOOKLET.
                    // An entry with the same code is replaced.
                    mbBookletsCacheMap[mbBooklet.bookletCode] = mbBooklet
                }
            }
        }
        throw IllegalStateException("booklet code cannot be null")
    }

    /**
     * Get [MbBooklet] from cache
     * @param ids vararg list of booklet ids
     * @return MbBooklet [Single]
     */
    fun getMbBookletsByIds(vararg ids: String): Single<List<MbBooklet>> {
        // Ids not in the cache are skipped, so the list can be shorter than ids. Order follows
        // ids, and a repeated id repeats its booklet.
        return if (mbBookletsCacheMap.isEmpty()) Single.just(emptyList())
        else {
            val mbBook = mutableListOf<MbBooklet>()
            ids.forEach { bookId ->
                mbBookletsCacheMap[bookId]?.let {
                    mbBook.add(it)
                }

            }
            Single.just(mbBook)
        }
    }

    /**
     * Get  all [MbBooklet] from cache
     * @return MbBooklet [Single]
     */
    fun getMbBooklets() =
        if (mbBookletsCacheMap.isEmpty()) Single.just(emptyList()) else Single.just(mbBookletsCacheMap.values.toList())

    /**
     * Get [BookletListState] from cache if it is up to date, otherwise from remote
     * @return BookletListState [Single]
     */
    fun refreshMbBooklets(forceRefresh: Boolean) =
        if (isBookletListUpToDate(forceRefresh)) {
            // The cache is used only when it is non-empty, not forced, and the list was fetched
            // within the last two hours.
            Single.just(BookletListState.MB_BOOKLETS_FROM_CACHE(mbBookletsCacheMap.values.toList()))
        } else {
            // Only a successful download replaces the cache and stamps the request time. After an
            // error the old cache stays and the next call goes remote again.
            remoteDataSource.getMbBooklets().doOnSuccess {
                if(it.isSuccess) {
                    cacheMbBooklets(it.mbBooklets)
                    localDataSource.updateLastRequest()
                }
                else Timber.e("error_download_booklet_list::${it.error}")
            }
        }

    /**
     * Check if booklet list is up to date
     * @return Boolean
     */

    fun isBookletListUpToDate(forceRefresh: Boolean) =
        mbBookletsCacheMap.isNotEmpty() && localDataSource.shouldUpdateBookletList(
            Duration.ofHours(2).toMillis()
        ).not() && forceRefresh.not()

    /**
     * @param query (booklet code, title)
     * @return List of [MbBooklet]
     *
     */
    fun search(query: String) = mbBookletsCacheMap.keys.mapNotNull {
        val bookItem = mbBookletsCacheMap[it] ?: return@mapNotNull null
        // The code match is case-sensitive and the title match is not. An empty query matches
        // every cached booklet.
        if (bookItem.bookletCode.contains(query) || bookItem.title.lowercase()
                .contains(query.lowercase())
        ) {
            return@mapNotNull bookItem
        }
        null
    }


    /**
     * Store booklet map in memory cache
     */
    fun cacheMbBooklets(booklets: List<MbBooklet>) {
        // This replaces the cache rather than merging, so booklets missing from the new list are
        // dropped. For duplicate codes the last one wins.
        mbBookletsCacheMap.clear()
        booklets.forEach {
            mbBookletsCacheMap[it.bookletCode] = it
        }
    }

    /**
     * Clear memory data
     */
    fun clearCache() {
        mbBookletsCacheMap.clear()
    }

}

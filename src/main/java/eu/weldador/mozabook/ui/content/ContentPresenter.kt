/*
 * Drives the content screen for one book: it loads the book, prepares and queues its download, and
 * deletes it from the device. Each of these runs a use case on the io scheduler and delivers the
 * result on the ui scheduler, and each subscription is registered with unSubscribeOnDetachView.
 * View calls use safe calls, so results arriving without a view are dropped. The loaded book is
 * cached in book and can be read back through getBook().
 */
package eu.weldador.mozabook.ui.content

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.domain.publications.PrepareDownloadState
import eu.weldador.mozabook.managers.data.DownloadData
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.DownloadBookEvent
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class ContentPresenter @Inject constructor(
    @Named("content_ms_code") private val bookId: String,
    private val getBookUseCase: GetBookUseCase,
    private val downloadBookUseCase: DownloadBookUseCase,
    private val deleteBookUseCase: DeleteBookUseCase,
    @Named("show_delete_warning") private val showDeleteWarningPreference: BooleanPreferenceType,
    private val eventBus: RxEventBus,
    private val schedulers: BaseSchedulerProvider
) : BasePresenter<ContentView>() {

    /**
     * This holds INVALID_DATA until getBook(bookId) succeeds, and again after bookDeleted(). It is
     * assigned in doOnSuccess, before the switch to the ui scheduler.
     */
    private var book: MbBookWithLicenseAndDownloadData = MbBookWithLicenseAndDownloadData.INVALID_DATA

    fun prepareDownload(downloadData: DownloadData) {
        unSubscribeOnDetachView(downloadBookUseCase.prepareBookDownload(downloadData.bookId, downloadData)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ downloadState ->
                when (downloadState) {

                    // Only a queued book starts the download. Failed is only logged and shows
                    // nothing to the user.
                    PrepareDownloadState.BookInQueue -> startDownload(downloadData.bookId)

                    PrepareDownloadState.NotEnoughSpace -> view?.displayNotEnoughSpaceWarning()

                    PrepareDownloadState.Failed ->
                        Timber.e("invalid document")
                }
            }, { error -> Timber.e(error) })
        )
    }

    /**
     * The queued event is posted on the bus before the view is told, so bus listeners hear of it
     * even when no view is attached.
     */
    private fun startDownload(bookId: String) {
        eventBus.post(DownloadBookEvent.bookPlacedInQueueEvent(bookId))
        view?.startDownload()
    }


    fun getBook(bookId: String) {
        unSubscribeOnDetachView(getBookUseCase.invoke(bookId)
            .doOnSuccess { book = it }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    // A load that yields the INVALID_DATA sentinel closes the screen instead of
                    // displaying it, though book was still set to it.
                    when (it) {
                        MbBookWithLicenseAndDownloadData.INVALID_DATA -> view?.exitWithError()
                        else -> view?.displayContent(it)
                    }
                },
                { error -> Timber.e(error) }
            )
        )
    }

    /**
     * Passing false skips the warning and deletes at once. With the default true and the
     * preference on, only the warning is shown and nothing is deleted.
     */
    fun deleteDocument(checkWarningPreference: Boolean = true) {
        if (checkWarningPreference && showDeleteWarningPreference.get()) {
            view?.displayDeleteWarning()
            return
        }

        deleteFromDevice()
    }

    private fun deleteFromDevice() {
        // This deletes by the injected bookId, not by the id last passed to getBook(bookId).
        unSubscribeOnDetachView(deleteBookUseCase.deleteBookFromDevice(bookId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    if (view != null) {
                        view?.bookDeleted()
                    }
                },
                { error -> Timber.e(error) })
        )
    }

    fun doNotShowDeleteDocumentWarning() {
        // With this off, later deleteDocument() calls delete without any warning.
        showDeleteWarningPreference.set(false)
    }

    fun bookDeleted() {
        // This only clears the cached book; removal from the device happens in deleteFromDevice.
        book = MbBookWithLicenseAndDownloadData.INVALID_DATA
    }

    fun getBook(): MbBookWithLicenseAndDownloadData {
        return book
    }

}

/*
 * Removes a downloaded book from the device inside one deferred Completable. It deletes the files,
 * logs the action, then removes the extras rows and the downloaded-books record.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.Utils

import io.reactivex.Completable

import java.io.File

import javax.inject.Inject

class DeleteBookUseCase @Inject constructor(
  private val fileManager: FileManager,
  private val mozaBookLogger: MozaBookLogger,
  private val downloadedBooksRepository: DownloadedBooksRepository,
  private val extrasDao: ExtrasDao
) {
  fun deleteBookFromDevice(bookId: String): Completable {
    return Completable.fromCallable {
      // A null book path skips only the file deletion; the log entry, extras and record removal
      // still run.
      fileManager.getBookPath(bookId)?.let { Utils.deleteRecursive(File(it), true, null) }
      mozaBookLogger.logAction("delete_book", "ms_code::%s", bookId)
      extrasDao.removeDocumentExtras(bookId)
      downloadedBooksRepository.deleteBook(bookId)
      Unit
    }
  }
}

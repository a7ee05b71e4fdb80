/*
 * Dagger module that supplies the PDF viewer's per-book objects. The book's msCode is taken from
 * PdfBookActivity and injected under the name pdf_ms_code, and both repositories are built for
 * that code.
 */
package eu.weldador.mozabook.ui.bookviewer

import android.content.Context

import dagger.Module
import dagger.Provides

import eu.weldador.mozabook.data.BookmarksRepository
import eu.weldador.mozabook.data.LocalBooksRepository
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.BookmarksDao
import eu.weldador.mozabook.database.DocumentDao
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.managers.FileManager

import javax.inject.Named

@Module
class PdfBookModule {

    @Provides
    @Named("pdf_ms_code")
    fun provideMsCode(activity: PdfBookActivity): String {
        // Throws if the activity has no msCode when injection runs, so it must be set before that
        // point.
        return activity.msCode!!
    }

    /**
     * Has no scope annotation, so each injection creates a new DocumentDao and repository.
     */
    @Provides
    fun downloadedDocumentRepository(@Named("pdf_ms_code") msCode: String, context: Context,
                                     extrasDao: ExtrasDao, fileManager: FileManager,
                                     toolsRepository: ToolsRepository): LocalBooksRepository {
        val dao = DocumentDao(context, msCode, extrasDao, fileManager, toolsRepository)
        return LocalBooksRepository(dao)
    }

    @Provides
    fun provideBookmarkRepository(@Named("pdf_ms_code") msCode: String,
                                  bookmarksDao: BookmarksDao): BookmarksRepository {
        return BookmarksRepository(msCode, bookmarksDao)
    }

}

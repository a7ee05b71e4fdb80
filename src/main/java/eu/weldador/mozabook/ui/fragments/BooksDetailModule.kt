/*
 * Dagger module for the book detail screen. It exposes the fragment's msCode under a string
 * qualifier, then uses that code with the injected DAO and managers to build a
 * LocalBooksRepository around a DocumentDao for that one book.
 */
package eu.weldador.mozabook.ui.fragments

import android.content.Context

import dagger.Module
import dagger.Provides

import eu.weldador.mozabook.data.LocalBooksRepository
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.DocumentDao
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.ui.publications.book.BookDetailFragment

import javax.inject.Named

@Module
class BooksDetailModule {

    /**
     * The name qualifier keeps this String binding apart from other strings and must match the one
     * on the repository provider's parameter.
     */
    @Provides
    @Named("document_detail_ms_code")
    fun provideMsCode(fragment: BookDetailFragment): String {
        return fragment.msCode
    }

    @Provides
    fun provideDownloadedDocumentsRepository(context: Context,
                                             @Named("document_detail_ms_code") msCode: String,
                                             extrasDao: ExtrasDao,
                                             fileManager: FileManager,
                                             toolsRepository: ToolsRepository): LocalBooksRepository {

        // The provider has no scope annotation, so each injection request builds a new DocumentDao
        // and repository.
        return LocalBooksRepository(DocumentDao(context, msCode, extrasDao, fileManager, toolsRepository))
    }
}

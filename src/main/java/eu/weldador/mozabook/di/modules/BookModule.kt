/*
 * Binds the book being viewed into ContentViewerActivity's injector. The activity supplies a book
 * id, and that id is used to build a DocumentDao for the book.
 */
package eu.weldador.mozabook.di.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.DocumentDao
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.ui.ContentViewerActivity

import javax.inject.Named

@Module
class BookModule {
    /**
     * The id is read from the injected activity, so provideBookId must already return it when
     * injection runs.
     */
    @Provides @Named("book_id")
    fun provideMsCode(activity: ContentViewerActivity): String {
        return activity.provideBookId()
    }

    /**
     * This is unscoped, so each injection point gets its own DocumentDao for the same id.
     */
    @Provides
    fun provideBookDb(context: Context, @Named("book_id") bookId: String, extrasDao: ExtrasDao,
                      fileManager: FileManager, toolsRepository: ToolsRepository): DocumentDao {
        return DocumentDao(context, bookId, extrasDao, fileManager, toolsRepository)
    }
}

/*
 * Binds LocalBooksRepository for Dagger with the same DocumentDao wiring as LayersModule, under a
 * different method name.
 */
package eu.weldador.mozabook.ui.content

import android.content.Context

import dagger.Module
import dagger.Provides

import eu.weldador.mozabook.data.LocalBooksRepository
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.DocumentDao
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.managers.FileManager

import javax.inject.Named

@Module
class TocModule {

    @Provides
    fun providesDownloadedDocumentRepository(
        context: Context,
        @Named("content_ms_code") msCode: String,
        extrasDao: ExtrasDao,
        fileManager: FileManager,
        toolsRepository: ToolsRepository
    ): LocalBooksRepository {
        // msCode is the string bound under content_ms_code; the DAO receives it and the other four
        // dependencies as passed in.
        return LocalBooksRepository(
            DocumentDao(context, msCode, extrasDao, fileManager, toolsRepository)
        )
    }

}

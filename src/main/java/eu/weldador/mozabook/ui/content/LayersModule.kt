/*
 * Supplies Dagger with a LocalBooksRepository built on a DocumentDao from the injected context,
 * the string bound as content_ms_code, the extras DAO, file manager and tools repository.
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
class LayersModule {

    @Provides
    fun providesDownloadedBooksRepository(
        context: Context,
        @Named("content_ms_code") msCode: String,
        extrasDao: ExtrasDao,
        fileManager: FileManager,
        toolsRepository: ToolsRepository
    ): LocalBooksRepository {
        // With no scope annotation on the method, Dagger builds a fresh DAO and repository on each
        // injection.
        return LocalBooksRepository(
            DocumentDao(context, msCode, extrasDao, fileManager, toolsRepository)
        )
    }
}

/*
 * Builds a LocalBooksRepository tied to the extras fragment's book. The fragment's msCode is bound
 * by name, then passed with the DAO and managers into a DocumentDao that the repository wraps.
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
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment
import javax.inject.Named

@Module
class ExtrasModule {

    @Provides
    @Named("extras_ms_code")
    fun providesMsCode(fragment: ExtraListFragment): String = fragment.msCode

    @Provides
    fun providesDownloadedDocumentRepository(
        context: Context?,
        @Named("extras_ms_code") msCode: String,
        extrasDao: ExtrasDao?,
        fileManager: FileManager?,
        toolsRepository: ToolsRepository?
    ): LocalBooksRepository {
        // Every nullable dependency except context is asserted non-null here, so a missing one
        // throws when the repository is provided.
        val dao = DocumentDao(context, msCode, extrasDao!!, fileManager!!, toolsRepository!!)
        return LocalBooksRepository(dao)
    }

}

/*
 * Tells dependency injection how to build the LocalBooksRepository for the TOC screen: a new
 * DocumentDao over the publication id bound as content_ms_code, wrapped in the repository. The
 * presenter receives the same named id, so both refer to one publication.
 */
package eu.weldador.mozabook.ui.content.toc;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.DocumentDao;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Named;

@Module
public class TocModule {

    @Provides
    public LocalBooksRepository providesDownloadedDocumentRepository(Context context,
                                                                     @Named("content_ms_code") String documentId,
                                                                     ExtrasDao extrasDao,
                                                                     FileManager fileManager,
                                                                     ToolsRepository toolsRepository) {
        // There is no scope annotation, so each injection gets a new repository and DAO.
        return new LocalBooksRepository(new DocumentDao(
                context,
                documentId,
                extrasDao,
                fileManager,
                toolsRepository));
    }

}

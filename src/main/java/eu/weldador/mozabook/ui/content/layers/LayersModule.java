/*
 * Dagger module that supplies the LocalBooksRepository for the layers screen. Each provision
 * builds a new DocumentDao from the context, the book code named content_ms_code, the extras DAO,
 * the file manager and the tools repository, then wraps it in a new repository.
 */
package eu.weldador.mozabook.ui.content.layers;

import android.content.Context;

import dagger.Provides;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.DocumentDao;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Named;

@dagger.Module
public class LayersModule {

    @Provides
    LocalBooksRepository providesDownloadedBooksRepository(
            Context context, @Named("content_ms_code") String msCode,
            ExtrasDao extrasDao, FileManager fileManager, ToolsRepository toolsRepository) {
        DocumentDao documentDao =
                new DocumentDao(
                        context, msCode, extrasDao, fileManager, toolsRepository);
        return new LocalBooksRepository(documentDao);
    }
}

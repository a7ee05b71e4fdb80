/*
 * Dagger module for the extras screen. It exposes the fragment's ms code under the name
 * extras_ms_code and builds a LocalBooksRepository on top of a DocumentDao for that code.
 */
package eu.weldador.mozabook.ui.content.extras;

import android.content.Context;

import dagger.Provides;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.DocumentDao;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Named;

@dagger.Module
public class ExtrasModule {

    @Provides
    @Named("extras_ms_code")
    public String providesMsCode(ExtraListFragment fragment) {
        return fragment.getMsCode();
    }

    @Provides
    public LocalBooksRepository providesDownloadedDocumentRepository(Context context,
                                                            @Named("extras_ms_code") String msCode,
                                                            ExtrasDao extrasDao,
                                                            FileManager fileManager,
                                                            ToolsRepository toolsRepository) {

        // Each provision creates a new DocumentDao and repository, tied to the ms code taken from
        // the fragment.
        DocumentDao booksDao = new DocumentDao(context, msCode, extrasDao, fileManager, toolsRepository);
        return new LocalBooksRepository(booksDao);
    }
}

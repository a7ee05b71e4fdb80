/*
 * Supplies a LocalBooksRepository for Dagger by delegating to
 * PdfBookModule.downloadedDocumentRepository. get() pulls the msCode String, a Context, the
 * ExtrasDao, the FileManager and the ToolsRepository from their providers. It hands them, together
 * with the stored module, to the static downloadedDocumentRepository, which rejects a null result
 * before returning it.
 */
package eu.weldador.mozabook.ui.bookviewer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class PdfBookModule_DownloadedDocumentRepositoryFactory implements Factory<LocalBooksRepository> {
    /**
     * The provision method is an instance method on PdfBookModule, so the module object itself is
     * stored and used as the call target.
     */
    private final PdfBookModule module;

    /**
     * The String is taken from this provider on every get(). Each repository is therefore built
     * with whatever code the provider returns at that moment.
     */
    private final Provider<String> msCodeProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ExtrasDao> extrasDaoProvider;

    private final Provider<FileManager> fileManagerProvider;

    private final Provider<ToolsRepository> toolsRepositoryProvider;

    public PdfBookModule_DownloadedDocumentRepositoryFactory(PdfBookModule module,
                                                             Provider<String> msCodeProvider,
                                                             Provider<Context> contextProvider,
                                                             Provider<ExtrasDao> extrasDaoProvider,
                                                             Provider<FileManager> fileManagerProvider,
                                                             Provider<ToolsRepository> toolsRepositoryProvider) {
        this.module = module;
        this.msCodeProvider = msCodeProvider;
        this.contextProvider = contextProvider;
        this.extrasDaoProvider = extrasDaoProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.toolsRepositoryProvider = toolsRepositoryProvider;
    }

    @Override
    public LocalBooksRepository get() {
        // Nothing is cached here, so two calls mean two calls into the module. Whether they return
        // the same repository depends on PdfBookModule and on any scope applied around this
        // factory.
        return downloadedDocumentRepository(module, msCodeProvider.get(), contextProvider.get(), extrasDaoProvider.get(), fileManagerProvider.get(), toolsRepositoryProvider.get());
    }

    /**
     * create only stores the module and the providers. No provider is invoked until get().
     */
    public static PdfBookModule_DownloadedDocumentRepositoryFactory create(PdfBookModule module,
                                                                           Provider<String> msCodeProvider,
                                                                           Provider<Context> contextProvider,
                                                                           Provider<ExtrasDao> extrasDaoProvider,
                                                                           Provider<FileManager> fileManagerProvider,
                                                                           Provider<ToolsRepository> toolsRepositoryProvider) {
        return new PdfBookModule_DownloadedDocumentRepositoryFactory(module, msCodeProvider, contextProvider, extrasDaoProvider, fileManagerProvider, toolsRepositoryProvider);
    }

    /**
     * The static form lets a caller build the repository from already resolved arguments,
     * bypassing the providers and any instance of this factory.
     */
    public static LocalBooksRepository downloadedDocumentRepository(PdfBookModule instance,
                                                                    String msCode, Context context, ExtrasDao extrasDao, FileManager fileManager,
                                                                    ToolsRepository toolsRepository) {
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
        // returns null. A non-null repository is returned unchanged.
        return Preconditions.checkNotNullFromProvides(instance.downloadedDocumentRepository(msCode, context, extrasDao, fileManager, toolsRepository));
    }
}

/*
 * Supplies a DeleteUserDataUseCase to the dependency graph by collecting seven collaborators from
 * their providers and handing them to DomainModule.provideDeleteDataAndLogoutUseCase. The
 * constructor and create only store the module and the providers, and nothing is resolved until
 * get runs. Each get call pulls a value from every provider in a fixed order and calls the module
 * method again, so this class keeps no use case between calls. The static provide method is the
 * one path to the module, and it rejects a null result from it.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.UserRepository;
import eu.weldador.mozabook.data.licenses.LicensesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.database.ActiveLayersDao;
import eu.weldador.mozabook.database.BookmarksDao;
import eu.weldador.mozabook.domain.logout.DeleteUserDataUseCase;
import eu.weldador.mozabook.managers.FileManager;

import javax.inject.Provider;

public final class DomainModule_ProvideDeleteDataAndLogoutUseCaseFactory implements Factory<DeleteUserDataUseCase> {
    /**
     * The module whose method builds the use case; it is stored as given and never replaced.
     */
    private final DomainModule module;

    private final Provider<LoginRepository> loginRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<LicensesRepository> licensesRepositoryProvider;

    private final Provider<BookmarksDao> bookmarksDaoProvider;

    private final Provider<ActiveLayersDao> activeLayersDaoProvider;

    /**
     * SharedPreferences binding passed as the userPreferences argument; which preferences store it
     * is depends on the binding that feeds this provider.
     */
    private final Provider<SharedPreferences> userPreferencesProvider;

    private final Provider<FileManager> fileManagerProvider;

    public DomainModule_ProvideDeleteDataAndLogoutUseCaseFactory(DomainModule module,
            Provider<LoginRepository> loginRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LicensesRepository> licensesRepositoryProvider,
            Provider<BookmarksDao> bookmarksDaoProvider,
            Provider<ActiveLayersDao> activeLayersDaoProvider,
            Provider<SharedPreferences> userPreferencesProvider,
            Provider<FileManager> fileManagerProvider) {
        this.module = module;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.licensesRepositoryProvider = licensesRepositoryProvider;
        this.bookmarksDaoProvider = bookmarksDaoProvider;
        this.activeLayersDaoProvider = activeLayersDaoProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public DeleteUserDataUseCase get() {
        // All seven providers are resolved before the module call, in the same order as the module
        // method's parameters; a provider that throws stops the call before the module runs.
        return provideDeleteDataAndLogoutUseCase(module, loginRepositoryProvider.get(), userRepositoryProvider.get(), licensesRepositoryProvider.get(), bookmarksDaoProvider.get(), activeLayersDaoProvider.get(), userPreferencesProvider.get(), fileManagerProvider.get());
    }

    public static DomainModule_ProvideDeleteDataAndLogoutUseCaseFactory create(DomainModule module,
            Provider<LoginRepository> loginRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LicensesRepository> licensesRepositoryProvider,
            Provider<BookmarksDao> bookmarksDaoProvider,
            Provider<ActiveLayersDao> activeLayersDaoProvider,
            Provider<SharedPreferences> userPreferencesProvider,
            Provider<FileManager> fileManagerProvider) {
        return new DomainModule_ProvideDeleteDataAndLogoutUseCaseFactory(module, loginRepositoryProvider, userRepositoryProvider, licensesRepositoryProvider, bookmarksDaoProvider, activeLayersDaoProvider, userPreferencesProvider, fileManagerProvider);
    }

    public static DeleteUserDataUseCase provideDeleteDataAndLogoutUseCase(DomainModule instance,
            LoginRepository loginRepository, UserRepository userRepository,
            LicensesRepository licensesRepository, BookmarksDao bookmarksDao,
            ActiveLayersDao activeLayersDao, SharedPreferences userPreferences,
            FileManager fileManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never hands out a null use case.
        return Preconditions.checkNotNullFromProvides(instance.provideDeleteDataAndLogoutUseCase(loginRepository, userRepository, licensesRepository, bookmarksDao, activeLayersDao, userPreferences, fileManager));
    }
}

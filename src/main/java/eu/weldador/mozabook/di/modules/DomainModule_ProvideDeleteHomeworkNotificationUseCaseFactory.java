/*
 * Supplies a DeleteHomeworkNotificationsUseCase by resolving a WorkManager and a
 * HomeworkNotificationsDao from their providers and passing them to
 * DomainModule.provideDeleteHomeworkNotificationUseCase. The factory keeps no built instance: each
 * get resolves both providers again and calls the module method anew, and a null from the module
 * becomes an exception.
 */
package eu.weldador.mozabook.di.modules;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao;
import eu.weldador.mozabook.domain.homeworknotifications.DeleteHomeworkNotificationsUseCase;

import javax.inject.Provider;

public final class DomainModule_ProvideDeleteHomeworkNotificationUseCaseFactory implements Factory<DeleteHomeworkNotificationsUseCase> {
    private final DomainModule module;

    private final Provider<WorkManager> workManagerProvider;

    private final Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider;

    public DomainModule_ProvideDeleteHomeworkNotificationUseCaseFactory(DomainModule module,
            Provider<WorkManager> workManagerProvider,
            Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider) {
        this.module = module;
        this.workManagerProvider = workManagerProvider;
        this.homeworkNotificationsDaoProvider = homeworkNotificationsDaoProvider;
    }

    @Override
    public DeleteHomeworkNotificationsUseCase get() {
        // WorkManager is resolved before the DAO, which matches the parameter order of the module
        // method.
        return provideDeleteHomeworkNotificationUseCase(module, workManagerProvider.get(), homeworkNotificationsDaoProvider.get());
    }

    public static DomainModule_ProvideDeleteHomeworkNotificationUseCaseFactory create(
            DomainModule module, Provider<WorkManager> workManagerProvider,
            Provider<HomeworkNotificationsDao> homeworkNotificationsDaoProvider) {
        return new DomainModule_ProvideDeleteHomeworkNotificationUseCaseFactory(module, workManagerProvider, homeworkNotificationsDaoProvider);
    }

    /**
     * Entry point for callers that already hold both dependencies; it skips the providers and goes
     * straight to the module, still applying the null check.
     */
    public static DeleteHomeworkNotificationsUseCase provideDeleteHomeworkNotificationUseCase(
            DomainModule instance, WorkManager workManager,
            HomeworkNotificationsDao homeworkNotificationsDao) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeleteHomeworkNotificationUseCase(workManager, homeworkNotificationsDao));
    }
}

/*
 * Builds the logout and homework notification use cases from repositories, DAOs and the
 * WorkManager supplied by other modules. No provider here is scoped, so every injection gets a
 * fresh use case, while the dependencies it wraps come from the graph. The two homework use cases
 * share the same WorkManager and HomeworkNotificationsDao bindings.
 */
package eu.weldador.mozabook.di.modules

import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import eu.weldador.mozabook.data.UserRepository
import eu.weldador.mozabook.data.homework.HomeworkRepository
import eu.weldador.mozabook.data.licenses.LicensesRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.database.ActiveLayersDao
import eu.weldador.mozabook.database.BookmarksDao
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao
import eu.weldador.mozabook.domain.homeworknotifications.CreateHomeworkNotificationUseCase
import eu.weldador.mozabook.domain.homeworknotifications.CreateHomeworkNotificationUseCaseImpl
import eu.weldador.mozabook.domain.homeworknotifications.DeleteHomeworkNotificationsUseCase
import eu.weldador.mozabook.domain.homeworknotifications.DeleteHomeworkNotificationsUseCaseImpl
import eu.weldador.mozabook.domain.logout.DeleteUserDataUseCase
import eu.weldador.mozabook.domain.logout.DeleteUserDataUseCaseImpl
import eu.weldador.mozabook.managers.FileManager
import javax.inject.Named

@Module
class DomainModule {
    @Provides
    fun provideDeleteDataAndLogoutUseCase(
        loginRepository: LoginRepository,
        userRepository: UserRepository,
        licensesRepository: LicensesRepository,
        bookmarksDao: BookmarksDao,
        activeLayersDao: ActiveLayersDao,
        @Named("user_preferences") userPreferences: SharedPreferences,
        fileManager: FileManager
    ): DeleteUserDataUseCase = DeleteUserDataUseCaseImpl(
        loginRepository,
        userRepository,
        licensesRepository,
        bookmarksDao,
        activeLayersDao,
        userPreferences,
        fileManager
    )

    /**
     * Unlike the delete provider below, creating notifications also needs a Context.
     */
    @Provides
    fun provideCreateHomeworkNotificationUseCase(
        context: Context,
        workManager: WorkManager,
        homeworkRepository: HomeworkRepository,
        homeworkNotificationsDao: HomeworkNotificationsDao
    ): CreateHomeworkNotificationUseCase = CreateHomeworkNotificationUseCaseImpl(
        context,
        workManager,
        homeworkRepository,
        homeworkNotificationsDao
    )

    @Provides
    fun provideDeleteHomeworkNotificationUseCase(
        workManager: WorkManager,
        homeworkNotificationsDao: HomeworkNotificationsDao
    ): DeleteHomeworkNotificationsUseCase =
            DeleteHomeworkNotificationsUseCaseImpl(
                workManager,
                homeworkNotificationsDao
            )
}

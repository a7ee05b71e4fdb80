/*
 * Supplies Dagger bindings for background work: the WorkManager instance and three worker
 * factories. Each factory is built once per component from the collaborators its workers need. The
 * log upload factory also receives two stored upload times as string preferences.
 */
package eu.weldador.mozabook.di.modules

import android.content.Context

import androidx.work.WorkManager

import dagger.Module
import dagger.Provides

import eu.weldador.mozabook.data.homework.HomeworkRepository
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.database.daos.HomeworkNotificationsDao
import eu.weldador.mozabook.domain.extras.DeleteExpiredExtrasUseCase
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.LogService
import eu.weldador.mozabook.notifications.MbNotification
import eu.weldador.mozabook.utils.EventLogParser
import eu.weldador.mozabook.utils.FileZipper
import eu.weldador.mozabook.utils.log.EventLogger
import eu.weldador.mozabook.workers.DeleteExpiredExtrasWorkerFactory
import eu.weldador.mozabook.workers.HomeworkNotificationWorkerFactory
import eu.weldador.mozabook.workers.UploadLogWorkerFactory

import javax.inject.Named
import javax.inject.Singleton

@Module
class WorkerModule {
    /**
     * Unscoped, but WorkManager.getInstance returns the process-wide instance, so each injection
     * still gets the same scheduler.
     */
    @Provides
    fun provideWorkManager(context: Context): WorkManager =
            WorkManager.getInstance(context)

    @Provides
    @Singleton
    fun provideWorkerFactory(
            fileManager: FileManager,
            logService: LogService,
            filesZipper: FileZipper,
            eventLogParser: EventLogParser,
            eventLogger: EventLogger,
            @Named("upload_log_time_preference") logUploadDateTimePreference: StringPreferenceType,
            @Named("upload_event_log_time_preference") eventLogUploadDateTimePreference: StringPreferenceType
    ): UploadLogWorkerFactory =
            UploadLogWorkerFactory(
                    fileManager,
                    logService,
                    filesZipper,
                    eventLogParser,
                    eventLogger,
                    logUploadDateTimePreference,
                    eventLogUploadDateTimePreference
            )

    @Provides
    @Singleton
    fun provideExtrasWorker(deleteExpiredExtrasUseCase: DeleteExpiredExtrasUseCase) : DeleteExpiredExtrasWorkerFactory {
        return DeleteExpiredExtrasWorkerFactory(deleteExpiredExtrasUseCase)
    }

    /**
     * A singleton like the others. The repository, notification DAO and MbNotification are passed
     * to the factory in this order.
     */
    @Provides
    @Singleton
    fun provideNotificationsWorker(
            homeworkRepository: HomeworkRepository,
            homeworkNotificationsDao: HomeworkNotificationsDao,
            mbNotification: MbNotification) : HomeworkNotificationWorkerFactory {

        return HomeworkNotificationWorkerFactory(
                homeworkRepository,
                homeworkNotificationsDao,
                mbNotification
        )
    }
}

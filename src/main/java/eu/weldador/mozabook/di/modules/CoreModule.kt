/*
 * Sets up the root Dagger module: its includes list brings every other module into any component
 * that installs it, and its providers supply platform services, version data, identifiers and
 * helpers. Most values come from the single Context: PackageManager and the package name are read
 * from it, and the two version providers feed VersionInfo. String bindings differ only by their
 * @Named keys, so a consumer must repeat the exact key string. @Singleton methods run once per
 * component, while the unscoped ones at the end run on every injection.
 */
package eu.weldador.mozabook.di.modules

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.android.support.AndroidSupportInjectionModule
import eu.weldador.mozabook.data.VersionInfo
import eu.weldador.mozabook.data.properties.AppProperties
import eu.weldador.mozabook.data.properties.PropertiesReader
import eu.weldador.mozabook.notifications.MbNotificationBuilder
import eu.weldador.mozabook.notifications.MbNotificationItemResolver
import eu.weldador.mozabook.notifications.NotificationBuilder
import eu.weldador.mozabook.notifications.NotificationItemResolver
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.EventLogDataParser
import eu.weldador.mozabook.utils.EventLogDataParserImpl
import eu.weldador.mozabook.utils.EventLogEntryParser
import eu.weldador.mozabook.utils.EventLogEntryParserImpl
import eu.weldador.mozabook.utils.UuidGenerator
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

@Module(
    includes = [
        ActivityBuilder::class,
        DataModule::class,
        PreferencesModule::class,
        MozaBookPreferencesModule::class,
        UserPreferencesModule::class,
        CurrentUserPreferencesModule::class,
        DomainModule::class,
        NetworkModule::class,
        DbModule::class,
        ServiceBuilder::class,
        WorkerModule::class,
        AndroidSupportInjectionModule::class
    ]
)
class CoreModule {
    /**
     * Every Context injection in the graph resolves to this one value, which is taken from
     * ContextProvider once and then cached.
     */
    @Provides
    @Singleton
    fun provideContext(contextProvider: ContextProvider): Context = contextProvider.applicationContext

    @Provides
    @Singleton
    fun providePackageManager(context: Context): PackageManager = context.packageManager

    @Provides
    @Named("package_name")
    @Singleton
    fun providePackageName(context: Context): String = context.packageName

    @Provides
    @Singleton
    fun providesMbSchedulerProvider(schedulerProvider: MbSchedulerProvider): BaseSchedulerProvider =
        schedulerProvider

    @Provides
    @Named("application_version")
    @Singleton
    fun provideApplicationVersion(pm: PackageManager, @Named("package_name") packageName: String): String {
        // A missing package and a null versionName both give an empty string, so this binding is
        // never null.
        return try {
            val pi = pm.getPackageInfo(packageName, 0)
            pi.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @Provides
    @Named("application_version_code")
    @Singleton
    fun provideApplicationVersionCode(
        pm: PackageManager,
        @Named("package_name") packageName: String
    ): Int {
        // Starting at 0 means a NameNotFoundException leaves 0 as the result, after the error is
        // logged.
        var code = 0
        try {
            val pi = pm.getPackageInfo(packageName, 0)
            code = pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
        }
        return code
    }

    @Provides
    @Singleton
    fun provideVersionInfo(
        @Named("application_version_code") code: Int,
        @Named("application_version") version: String
    ): VersionInfo {
        // Logged once per component because the result is scoped; for example, code 42 with
        // version "1.2" gives VersionInfo(42, "1.2").
        Timber.d("code: %d, version info: %s", code, version)
        return VersionInfo(code, version)
    }

    @Provides
    @Singleton
    fun provideEventBus(): RxEventBus = RxEventBus()

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Provides
    @Singleton
    fun provideNotificationItemResolver(): NotificationItemResolver = MbNotificationItemResolver()

    @Provides
    @Singleton
    fun provideNotificationBuilder(): NotificationBuilder = MbNotificationBuilder()

    @Provides
    @Singleton
    fun provideUuidGenerator(): UuidGenerator = UuidGenerator()

    /**
     * The HardwareIds lint warning is suppressed because the value comes from
     * Settings.Secure.ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    @Provides
    @Singleton
    @Named("device_id")
    fun provideDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * One UUID is created on first request and reused for every mb_session_id injection from the
     * same component.
     */
    @Provides
    @Singleton
    @Named("mb_session_id")
    fun provideMbSessionId(uuidGenerator: UuidGenerator): String = uuidGenerator.nextUUID()

    /**
     * Reads from a hidden directory named after the package in external storage; for example,
     * package eu.weldador.mozabook gives ".eu.weldador.mozabook".
     */
    @Provides
    @Singleton
    fun provideAppProperties(context: Context): AppProperties =
        PropertiesReader().appPropertiesFromFile(
            Environment.getExternalStoragePublicDirectory(
                ".${context.packageName}"
            )
        )

    /**
     * Unscoped, so every injection calls getInstance again, and that call returns the instance the
     * Firebase library keeps.
     */
    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Provides
    fun provideVoteActivityStarter() = Activities.Vote

    /**
     * Both parsers are unscoped, so each injection point gets its own new instance.
     */
    @Provides
    fun provideEntryParser(): EventLogEntryParser = EventLogEntryParserImpl()

    @Provides
    fun provideDataParser(): EventLogDataParser = EventLogDataParserImpl()
}

/*
 * Supplies app-wide services for the root graph: analytics and a Timber tree built on Firebase
 * Crashlytics, plus the app initialization use case. The Crashlytics provider initializes the
 * Firebase default app before fetching its instance. The included CoreModule's bindings join this
 * module's in the same component.
 */
package eu.weldador.mozabook.di.modules

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.Module
import dagger.Provides

import eu.weldador.mozabook.data.VersionInfo
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.domain.DefaultInitAppUseCase
import eu.weldador.mozabook.domain.InitAppUseCase
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.downloader.QrCodeLinkListDownloader
import eu.weldador.mozabook.utils.DeviceHelper
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.analytics.MbAnalytics
import eu.weldador.mozabook.utils.analytics.ProductionMbAnalyticsImpl
import eu.weldador.mozabook.utils.analytics.ProductionTimberTree

import javax.inject.Named
import javax.inject.Singleton

import timber.log.Timber

@Module(includes = [CoreModule::class])
class AppModule {

    /**
     * This is a singleton, so every injection point shares one ProductionMbAnalyticsImpl.
     * FirebaseAnalytics, VersionInfo and DeviceHelper must be bound elsewhere in the graph.
     */
    @Provides
    @Singleton
    fun provideAnalytics(firebaseAnalytics: FirebaseAnalytics, crashlytics: FirebaseCrashlytics, versionInfo: VersionInfo, deviceHelper: DeviceHelper): MbAnalytics =
        ProductionMbAnalyticsImpl(firebaseAnalytics, crashlytics, versionInfo, deviceHelper)

    /**
     * initializeApp runs before getInstance so the lookup finds an initialized default app. The
     * provider is unscoped, so both calls repeat each time a FirebaseCrashlytics is requested.
     */
    @Provides
    fun provideFirebaseCrashlytics(context: Context): FirebaseCrashlytics {
        FirebaseApp.initializeApp(context)
        return FirebaseCrashlytics.getInstance()
    }

    /**
     * Returning the tree does not plant it; Timber sends logs to it only after Timber.plant is
     * called with it.
     */
    @Provides
    @Singleton
    fun provideTimberTree(logger: MozaBookLogger, crashlytics: FirebaseCrashlytics): Timber.Tree = ProductionTimberTree(logger, crashlytics)

    @Provides
    fun provideInitStateUseCase(
        mozaWebApi: MozaWebApi,
        serverPreferences: ServerPreferences,
        loginRepository: LoginRepository,
        @Named("latest_app_version_code") latestAppVersionCode: IntPreferenceType,
        @Named("app_version_check_time") appVersionCheckTimePreference: StringPreferenceType,
        versionInfo: VersionInfo,
        qrCodeLinkListDownloader: QrCodeLinkListDownloader,
        @Named("qr_link_list_md5") qrLinkListMd5: StringPreferenceType
    ): InitAppUseCase {
        return DefaultInitAppUseCase(mozaWebApi, serverPreferences, loginRepository, latestAppVersionCode, appVersionCheckTimePreference, versionInfo, qrCodeLinkListDownloader, qrLinkListMd5)
    }

}

/*
 * Writes nine dependencies into the fields of a MozaBookSettingsActivity. The providers are
 * captured once, through the constructor or create. Each call to injectMembers then takes one
 * value from every provider and hands it to a static inject method that assigns the matching
 * field. Those static methods are public, so a single field can be set without building this
 * injector. Three fields share the StringPreferenceType type and differ only by their @Named
 * qualifier, so each must receive the provider that matches its position.
 */
package eu.weldador.mozabook.ui;

import dagger.MembersInjector;

import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.database.LastRequestsDao;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Keeps no per-activity state, so one instance can inject any number of activities; whether those
 * activities share dependency objects depends on how each provider is scoped.
 */
public final class MozaBookSettingsActivity_MembersInjector implements MembersInjector<MozaBookSettingsActivity> {
    private final Provider<LastRequestsDao> lastRequestsDaoProvider;

    private final Provider<BaseSchedulerProvider> schedulersProvider;

    /**
     * This and the next two providers have the same type, so swapping two of them in the
     * constructor or in create still compiles but stores the uploadLogTime, uploadEventLogTime and
     * appUuid preferences in the wrong fields.
     */
    private final Provider<StringPreferenceType> uploadLogTimePreferenceProvider;

    private final Provider<StringPreferenceType> uploadEventLogTimePreferenceProvider;

    private final Provider<StringPreferenceType> appUuidPreferenceProvider;

    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    private final Provider<ServerPreferences> serverPreferencesProvider;

    private final Provider<FileManager> fileManagerProvider;

    private final Provider<MozaWebApi> mozaWebApiProvider;

    /**
     * Only stores the providers; nothing is created until injectMembers calls get().
     */
    public MozaBookSettingsActivity_MembersInjector(Provider<LastRequestsDao> lastRequestsDaoProvider,
                                                    Provider<BaseSchedulerProvider> schedulersProvider,
                                                    Provider<StringPreferenceType> uploadLogTimePreferenceProvider,
                                                    Provider<StringPreferenceType> uploadEventLogTimePreferenceProvider,
                                                    Provider<StringPreferenceType> appUuidPreferenceProvider,
                                                    Provider<LogoutUseCase> logoutUseCaseProvider,
                                                    Provider<ServerPreferences> serverPreferencesProvider,
                                                    Provider<FileManager> fileManagerProvider,
                                                    Provider<MozaWebApi> mozaWebApiProvider) {
        this.lastRequestsDaoProvider = lastRequestsDaoProvider;
        this.schedulersProvider = schedulersProvider;
        this.uploadLogTimePreferenceProvider = uploadLogTimePreferenceProvider;
        this.uploadEventLogTimePreferenceProvider = uploadEventLogTimePreferenceProvider;
        this.appUuidPreferenceProvider = appUuidPreferenceProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.serverPreferencesProvider = serverPreferencesProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.mozaWebApiProvider = mozaWebApiProvider;
    }

    /**
     * Gives the same result as the constructor and takes the same argument order, so the two
     * parameter lists must stay in step.
     */
    public static MembersInjector<MozaBookSettingsActivity> create(Provider<LastRequestsDao> lastRequestsDaoProvider,
                                                                   Provider<BaseSchedulerProvider> schedulersProvider,
                                                                   Provider<StringPreferenceType> uploadLogTimePreferenceProvider,
                                                                   Provider<StringPreferenceType> uploadEventLogTimePreferenceProvider,
                                                                   Provider<StringPreferenceType> appUuidPreferenceProvider,
                                                                   Provider<LogoutUseCase> logoutUseCaseProvider,
                                                                   Provider<ServerPreferences> serverPreferencesProvider,
                                                                   Provider<FileManager> fileManagerProvider,
                                                                   Provider<MozaWebApi> mozaWebApiProvider) {
        return new MozaBookSettingsActivity_MembersInjector(lastRequestsDaoProvider,
                schedulersProvider,
                uploadLogTimePreferenceProvider,
                uploadEventLogTimePreferenceProvider,
                appUuidPreferenceProvider,
                logoutUseCaseProvider,
                serverPreferencesProvider,
                fileManagerProvider,
                mozaWebApiProvider);
    }

    @Override
    public void injectMembers(MozaBookSettingsActivity instance) {
        // Fields are filled in the order listed; if a provider throws, the earlier fields stay set
        // and the later ones stay unset, leaving the activity partly injected.
        injectLastRequestsDao(instance, lastRequestsDaoProvider.get());
        injectSchedulers(instance, schedulersProvider.get());
        injectUploadLogTimePreference(instance, uploadLogTimePreferenceProvider.get());
        injectUploadEventLogTimePreference(instance, uploadEventLogTimePreferenceProvider.get());
        injectAppUuidPreference(instance, appUuidPreferenceProvider.get());
        injectLogoutUseCase(instance, logoutUseCaseProvider.get());
        injectServerPreferences(instance, serverPreferencesProvider.get());
        injectFileManager(instance, fileManagerProvider.get());
        injectMozaWebApi(instance, mozaWebApiProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be at least package-private, which works
     * because the activity is in this package; there is no null check.
     */
    public static void injectLastRequestsDao(MozaBookSettingsActivity instance, LastRequestsDao lastRequestsDao) {
        instance.lastRequestsDao = lastRequestsDao;
    }

    public static void injectSchedulers(MozaBookSettingsActivity instance, BaseSchedulerProvider schedulers) {
        instance.schedulers = schedulers;
    }

    @Named("upload_log_time_preference")
    public static void injectUploadLogTimePreference(MozaBookSettingsActivity instance, StringPreferenceType uploadLogTimePreference) {
        instance.uploadLogTimePreference = uploadLogTimePreference;
    }

    /**
     * Same pattern for the upload_event_log_time_preference binding: only the caller's choice of
     * provider keeps this field apart from the other two preferences.
     */
    @Named("upload_event_log_time_preference")
    public static void injectUploadEventLogTimePreference(MozaBookSettingsActivity instance, StringPreferenceType uploadEventLogTimePreference) {
        instance.uploadEventLogTimePreference = uploadEventLogTimePreference;
    }

    /**
     * Holds the app_uuid_preference binding; a plain assignment that overwrites any earlier value
     * if called again.
     */
    @Named("app_uuid_preference")
    public static void injectAppUuidPreference(MozaBookSettingsActivity instance, StringPreferenceType appUuidPreference) {
        instance.appUuidPreference = appUuidPreference;
    }

    public static void injectLogoutUseCase(MozaBookSettingsActivity instance, LogoutUseCase logoutUseCase) {
        instance.logoutUseCase = logoutUseCase;
    }

    /**
     * Receives the result of a single serverPreferencesProvider.get() call, so the activity keeps
     * the instance it was given at injection time.
     */
    public static void injectServerPreferences(MozaBookSettingsActivity instance, ServerPreferences serverPreferences) {
        instance.serverPreferences = serverPreferences;
    }

    public static void injectFileManager(MozaBookSettingsActivity instance, FileManager fileManager) {
        instance.fileManager = fileManager;
    }

    /**
     * Last assignment of injectMembers; once it returns, all nine fields hold values from their
     * providers.
     */
    public static void injectMozaWebApi(MozaBookSettingsActivity instance, MozaWebApi mozaWebApi) {
        instance.mozaWebApi = mozaWebApi;
    }
}

/*
 * Fills six fields of an existing MozaBookSettingsView from Dagger providers, writing the fields
 * directly. injectMembers asks each provider once per call, in declaration order, and hands each
 * value to a matching static setter. The setters can also be called alone to set a single field.
 * Two fields share the type StringPreferenceType, so the upload log time and event log time
 * preferences are told apart only by which provider is passed in which constructor position.
 */
package eu.weldador.mozabook.ui.views;

import dagger.MembersInjector;

import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;
import eu.weldador.mozabook.database.LastRequestsDao;
import eu.weldador.mozabook.domain.logout.LogoutUseCase;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class MozaBookSettingsView_MembersInjector implements MembersInjector<MozaBookSettingsView> {
  private final Provider<LastRequestsDao> lastRequestsDaoProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  /**
   * This provider and the next have the same type, so swapping them at construction compiles but
   * swaps the two preferences stored on the view.
   */
  private final Provider<StringPreferenceType> uploadLogTimePreferenceProvider;

  private final Provider<StringPreferenceType> uploadEventLogTimePreferenceProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ServerPreferences> serverPreferencesProvider;

  /**
   * The parameter order must match create and the injectMembers calls. The third and fourth
   * parameters are interchangeable to the compiler, so their order is kept by convention only.
   */
  public MozaBookSettingsView_MembersInjector(
      Provider<LastRequestsDao> lastRequestsDaoProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<StringPreferenceType> uploadLogTimePreferenceProvider,
      Provider<StringPreferenceType> uploadEventLogTimePreferenceProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ServerPreferences> serverPreferencesProvider) {
    this.lastRequestsDaoProvider = lastRequestsDaoProvider;
    this.schedulersProvider = schedulersProvider;
    this.uploadLogTimePreferenceProvider = uploadLogTimePreferenceProvider;
    this.uploadEventLogTimePreferenceProvider = uploadEventLogTimePreferenceProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.serverPreferencesProvider = serverPreferencesProvider;
  }

  public static MembersInjector<MozaBookSettingsView> create(
      Provider<LastRequestsDao> lastRequestsDaoProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<StringPreferenceType> uploadLogTimePreferenceProvider,
      Provider<StringPreferenceType> uploadEventLogTimePreferenceProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ServerPreferences> serverPreferencesProvider) {
    return new MozaBookSettingsView_MembersInjector(lastRequestsDaoProvider, schedulersProvider, uploadLogTimePreferenceProvider, uploadEventLogTimePreferenceProvider, logoutUseCaseProvider, serverPreferencesProvider);
  }

  /**
   * Each call obtains fresh values from the providers, so injecting the same view twice overwrites
   * all six fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(MozaBookSettingsView instance) {
    injectLastRequestsDao(instance, lastRequestsDaoProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectUploadLogTimePreference(instance, uploadLogTimePreferenceProvider.get());
    injectUploadEventLogTimePreference(instance, uploadEventLogTimePreferenceProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectServerPreferences(instance, serverPreferencesProvider.get());
  }

  /**
   * These setters assign the view's fields directly. The fields therefore cannot be private, since
   * this class in the same package writes them.
   */
  public static void injectLastRequestsDao(MozaBookSettingsView instance, LastRequestsDao lastRequestsDao) {
    instance.lastRequestsDao = lastRequestsDao;
  }

  public static void injectSchedulers(MozaBookSettingsView instance,
      BaseSchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectUploadLogTimePreference(MozaBookSettingsView instance,
      StringPreferenceType uploadLogTimePreference) {
    instance.uploadLogTimePreference = uploadLogTimePreference;
  }

  public static void injectUploadEventLogTimePreference(MozaBookSettingsView instance,
      StringPreferenceType uploadEventLogTimePreference) {
    instance.uploadEventLogTimePreference = uploadEventLogTimePreference;
  }

  public static void injectLogoutUseCase(MozaBookSettingsView instance,
      LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectServerPreferences(MozaBookSettingsView instance,
      ServerPreferences serverPreferences) {
    instance.serverPreferences = serverPreferences;
  }
}

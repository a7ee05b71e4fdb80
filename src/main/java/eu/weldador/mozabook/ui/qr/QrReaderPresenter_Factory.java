/*
 * Creates QrReaderPresenter instances for Dagger from five providers: the login repository, a QR
 * code list use case, classwork server preferences, schedulers and the logger. Each get call
 * resolves all five and passes them to newInstance, which runs the presenter constructor. create
 * builds the factory, and nothing is cached between calls.
 */
package eu.weldador.mozabook.ui.qr;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.domain.qr.GetQrCodeListUseCase;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrReaderPresenter_Factory implements Factory<QrReaderPresenter> {
  // Each provider field maps to one constructor parameter, in the same order as newInstance
  // receives them.
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<GetQrCodeListUseCase> getQrCodeListUseCaseProvider;

  private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

  // Typed as BaseSchedulerProvider, while the activity injector receives an MbSchedulerProvider;
  // the presenter gets its schedulers only through this provider.
  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<MozaBookLogger> mozaBookLoggerProvider;

  public QrReaderPresenter_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<GetQrCodeListUseCase> getQrCodeListUseCaseProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.getQrCodeListUseCaseProvider = getQrCodeListUseCaseProvider;
    this.classworkServerPreferencesProvider = classworkServerPreferencesProvider;
    this.schedulersProvider = schedulersProvider;
    this.mozaBookLoggerProvider = mozaBookLoggerProvider;
  }

  // Builds a new presenter on every call; the arguments are resolved left to right, so the login
  // repository is requested first and the logger last.
  @Override
  public QrReaderPresenter get() {
    return newInstance(loginRepositoryProvider.get(), getQrCodeListUseCaseProvider.get(), classworkServerPreferencesProvider.get(), schedulersProvider.get(), mozaBookLoggerProvider.get());
  }

  public static QrReaderPresenter_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<GetQrCodeListUseCase> getQrCodeListUseCaseProvider,
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<MozaBookLogger> mozaBookLoggerProvider) {
    return new QrReaderPresenter_Factory(loginRepositoryProvider, getQrCodeListUseCaseProvider, classworkServerPreferencesProvider, schedulersProvider, mozaBookLoggerProvider);
  }

  // Static constructor call for code that already holds all five dependencies; the parameter order
  // must stay aligned with the QrReaderPresenter constructor.
  public static QrReaderPresenter newInstance(LoginRepository loginRepository,
      GetQrCodeListUseCase getQrCodeListUseCase,
      ClassworkServerPreferences classworkServerPreferences,
      BaseSchedulerProvider schedulerProvider, MozaBookLogger mozaBookLogger) {
    return new QrReaderPresenter(loginRepository, getQrCodeListUseCase, classworkServerPreferences, schedulerProvider, mozaBookLogger);
  }
}

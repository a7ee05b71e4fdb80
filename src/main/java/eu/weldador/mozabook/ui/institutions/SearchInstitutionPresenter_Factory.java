/*
 * Builds SearchInstitutionPresenter objects for Dagger from six dependency providers. create makes
 * one factory that wraps the providers. Each get call pulls a value from every provider and hands
 * them to newInstance, which is the only place here that calls the presenter constructor. Code
 * that already holds the six dependencies can call newInstance directly and skip the providers.
 */
package eu.weldador.mozabook.ui.institutions;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.institutes.InstitutesRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.region.RegionRepository;
import eu.weldador.mozabook.data.regionadmin.RegionAdminRepository;
import eu.weldador.mozabook.domain.publications.RefreshPublicationsUseCase;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class SearchInstitutionPresenter_Factory implements Factory<SearchInstitutionPresenter> {
  /**
   * The fields hold providers, not resolved values, so nothing is fetched until get runs. Each get
   * asks every provider again. Whether that yields a shared or a new object depends on how each
   * binding is scoped.
   */
  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<RegionAdminRepository> regionAdminRepositoryProvider;

  private final Provider<InstitutesRepository> institutesRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<RefreshPublicationsUseCase> refreshPublicationsUseCaseProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public SearchInstitutionPresenter_Factory(
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<RegionAdminRepository> regionAdminRepositoryProvider,
      Provider<InstitutesRepository> institutesRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RefreshPublicationsUseCase> refreshPublicationsUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.regionAdminRepositoryProvider = regionAdminRepositoryProvider;
    this.institutesRepositoryProvider = institutesRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.refreshPublicationsUseCaseProvider = refreshPublicationsUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SearchInstitutionPresenter get() {
    // Arguments are read in the same order as the presenter constructor's parameters. If any
    // provider throws, the call stops before a presenter exists. Each call returns a new
    // presenter.
    return newInstance(regionRepositoryProvider.get(), regionAdminRepositoryProvider.get(), institutesRepositoryProvider.get(), loginRepositoryProvider.get(), refreshPublicationsUseCaseProvider.get(), schedulersProvider.get());
  }

  /**
   * Does the same as the constructor, but keeps factory construction behind one static method.
   */
  public static SearchInstitutionPresenter_Factory create(
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<RegionAdminRepository> regionAdminRepositoryProvider,
      Provider<InstitutesRepository> institutesRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RefreshPublicationsUseCase> refreshPublicationsUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new SearchInstitutionPresenter_Factory(regionRepositoryProvider, regionAdminRepositoryProvider, institutesRepositoryProvider, loginRepositoryProvider, refreshPublicationsUseCaseProvider, schedulersProvider);
  }

  /**
   * Passes rpuc through as the RefreshPublicationsUseCase argument. No null checks are made on any
   * of the six values.
   */
  public static SearchInstitutionPresenter newInstance(RegionRepository regionRepository,
      RegionAdminRepository regionAdminRepository, InstitutesRepository institutesRepository,
      LoginRepository loginRepository, RefreshPublicationsUseCase rpuc,
      BaseSchedulerProvider schedulers) {
    return new SearchInstitutionPresenter(regionRepository, regionAdminRepository, institutesRepository, loginRepository, rpuc, schedulers);
  }
}

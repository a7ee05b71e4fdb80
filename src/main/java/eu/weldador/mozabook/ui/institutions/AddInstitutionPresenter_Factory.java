/*
 * Supplies AddInstitutionPresenter instances built from a region repository, a region admin
 * repository and a scheduler provider. The constructor and create only keep the three providers.
 * get() asks each provider for a value and hands the values to newInstance, which calls the
 * presenter constructor. Nothing is cached, so every get() call yields a new presenter.
 */
package eu.weldador.mozabook.ui.institutions;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.region.RegionRepository;
import eu.weldador.mozabook.data.regionadmin.RegionAdminRepository;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import javax.inject.Provider;

public final class AddInstitutionPresenter_Factory implements Factory<AddInstitutionPresenter> {
  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<RegionAdminRepository> regionAdminRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public AddInstitutionPresenter_Factory(
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<RegionAdminRepository> regionAdminRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.regionAdminRepositoryProvider = regionAdminRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AddInstitutionPresenter get() {
    // Values are fetched in the presenter constructor's order, region repository first and
    // schedulers last.
    return newInstance(regionRepositoryProvider.get(), regionAdminRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AddInstitutionPresenter_Factory create(
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<RegionAdminRepository> regionAdminRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new AddInstitutionPresenter_Factory(regionRepositoryProvider, regionAdminRepositoryProvider, schedulersProvider);
  }

  /**
   * Builds the presenter from values already in hand, with no providers involved, for example when
   * a test supplies the three dependencies.
   */
  public static AddInstitutionPresenter newInstance(RegionRepository regionRepository,
      RegionAdminRepository regionAdminRepository, BaseSchedulerProvider schedulers) {
    return new AddInstitutionPresenter(regionRepository, regionAdminRepository, schedulers);
  }
}

/*
 * Supplies RegionAdminRepository objects for Dagger, each built around an InstituteService that
 * the stored Provider returns when get() runs.
 */
package eu.weldador.mozabook.data.regionadmin;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.InstituteService;

import javax.inject.Provider;

public final class RegionAdminRepository_Factory implements Factory<RegionAdminRepository> {
  private final Provider<InstituteService> instituteServiceProvider;

  public RegionAdminRepository_Factory(Provider<InstituteService> instituteServiceProvider) {
    // The provider is only stored here and is not queried until get() is called.
    this.instituteServiceProvider = instituteServiceProvider;
  }

  @Override
  public RegionAdminRepository get() {
    return newInstance(instituteServiceProvider.get());
  }

  public static RegionAdminRepository_Factory create(
      Provider<InstituteService> instituteServiceProvider) {
    return new RegionAdminRepository_Factory(instituteServiceProvider);
  }

  /**
   * Constructs the repository from an InstituteService already in hand, bypassing the Provider.
   */
  public static RegionAdminRepository newInstance(InstituteService instituteService) {
    return new RegionAdminRepository(instituteService);
  }
}

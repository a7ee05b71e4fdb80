/*
 * Makes InstitutesRepository instances: the stored InstituteService provider is queried inside
 * get(), and the result goes to newInstance, the one place in this factory where the repository
 * constructor is called.
 */
package eu.weldador.mozabook.data.institutes;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.InstituteService;

import javax.inject.Provider;

public final class InstitutesRepository_Factory implements Factory<InstitutesRepository> {
  private final Provider<InstituteService> instituteServiceProvider;

  public InstitutesRepository_Factory(Provider<InstituteService> instituteServiceProvider) {
    this.instituteServiceProvider = instituteServiceProvider;
  }

  @Override
  public InstitutesRepository get() {
    return newInstance(instituteServiceProvider.get());
  }

  public static InstitutesRepository_Factory create(
      Provider<InstituteService> instituteServiceProvider) {
    return new InstitutesRepository_Factory(instituteServiceProvider);
  }

  /**
   * Usable without a provider when an InstituteService is already at hand.
   */
  public static InstitutesRepository newInstance(InstituteService instituteService) {
    return new InstitutesRepository(instituteService);
  }
}

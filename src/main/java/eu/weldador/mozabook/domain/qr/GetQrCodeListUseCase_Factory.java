/*
 * Builds GetQrCodeListUseCase objects through Dagger's Factory interface, from a single Provider
 * of DemoQrCodesRepository.
 */
package eu.weldador.mozabook.domain.qr;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.demoqrpages.DemoQrCodesRepository;

import javax.inject.Provider;

public final class GetQrCodeListUseCase_Factory implements Factory<GetQrCodeListUseCase> {
  private final Provider<DemoQrCodesRepository> qrCodesRepositoryProvider;

  public GetQrCodeListUseCase_Factory(Provider<DemoQrCodesRepository> qrCodesRepositoryProvider) {
    this.qrCodesRepositoryProvider = qrCodesRepositoryProvider;
  }

  @Override
  public GetQrCodeListUseCase get() {
    // The repository is fetched on every call, and every call returns a new use case wrapping it.
    return newInstance(qrCodesRepositoryProvider.get());
  }

  public static GetQrCodeListUseCase_Factory create(
      Provider<DemoQrCodesRepository> qrCodesRepositoryProvider) {
    return new GetQrCodeListUseCase_Factory(qrCodesRepositoryProvider);
  }

  public static GetQrCodeListUseCase newInstance(DemoQrCodesRepository qrCodesRepository) {
    return new GetQrCodeListUseCase(qrCodesRepository);
  }
}

/*
 * Supplies RegionRepository objects through Dagger's Factory interface. Its only input is a
 * Provider of the remote repository, and nothing is cached between calls.
 */
package eu.weldador.mozabook.data.region;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionRepository_Factory implements Factory<RegionRepository> {
  private final Provider<RemoteRegionRepository> remoteRegionRepositoryProvider;

  public RegionRepository_Factory(Provider<RemoteRegionRepository> remoteRegionRepositoryProvider) {
    this.remoteRegionRepositoryProvider = remoteRegionRepositoryProvider;
  }

  @Override
  public RegionRepository get() {
    // The remote repository is requested only here, when get() runs, and each call builds a new
    // RegionRepository.
    return newInstance(remoteRegionRepositoryProvider.get());
  }

  public static RegionRepository_Factory create(
      Provider<RemoteRegionRepository> remoteRegionRepositoryProvider) {
    return new RegionRepository_Factory(remoteRegionRepositoryProvider);
  }

  /**
   * Builds the repository from a dependency that is already resolved, without going through any
   * Provider.
   */
  public static RegionRepository newInstance(RemoteRegionRepository remoteRegionRepository) {
    return new RegionRepository(remoteRegionRepository);
  }
}

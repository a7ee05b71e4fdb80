/*
 * Dagger factory that builds a RecentlyOpenedBooksRepository from a local data source and a Gson
 * instance. create stores a provider for each, and newInstance builds straight from ready objects.
 */
package eu.weldador.mozabook.data.recentlyopenedbooks;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyOpenedBooksRepository_Factory implements Factory<RecentlyOpenedBooksRepository> {
  private final Provider<RecentlyOpenedBooksLocalDataSource> localDataSourceProvider;

  private final Provider<Gson> gsonProvider;

  public RecentlyOpenedBooksRepository_Factory(
      Provider<RecentlyOpenedBooksLocalDataSource> localDataSourceProvider,
      Provider<Gson> gsonProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RecentlyOpenedBooksRepository get() {
    // Both providers are queried eagerly on every call, the data source first and then Gson.
    // Whether the same objects are reused across repositories depends on how those providers are
    // scoped.
    return newInstance(localDataSourceProvider.get(), gsonProvider.get());
  }

  public static RecentlyOpenedBooksRepository_Factory create(
      Provider<RecentlyOpenedBooksLocalDataSource> localDataSourceProvider,
      Provider<Gson> gsonProvider) {
    return new RecentlyOpenedBooksRepository_Factory(localDataSourceProvider, gsonProvider);
  }

  public static RecentlyOpenedBooksRepository newInstance(
      RecentlyOpenedBooksLocalDataSource localDataSource, Gson gson) {
    return new RecentlyOpenedBooksRepository(localDataSource, gson);
  }
}

/*
 * Dagger factory that builds a RecentlyOpenedBooksLocalDataSource with a Lazy StringPreference
 * rather than the preference itself. The preference provider is stored at creation and only
 * wrapped on get, so the preference is not requested until the data source first reads the Lazy.
 */
package eu.weldador.mozabook.data.recentlyopenedbooks;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class RecentlyOpenedBooksLocalDataSource_Factory implements Factory<RecentlyOpenedBooksLocalDataSource> {
  private final Provider<StringPreference> recentlyOpenedBooksPreferenceProvider;

  public RecentlyOpenedBooksLocalDataSource_Factory(
      Provider<StringPreference> recentlyOpenedBooksPreferenceProvider) {
    this.recentlyOpenedBooksPreferenceProvider = recentlyOpenedBooksPreferenceProvider;
  }

  @Override
  public RecentlyOpenedBooksLocalDataSource get() {
    // DoubleCheck.lazy makes a new Lazy per call. Each data source therefore caches its own
    // preference after its first read, and this line does not touch the provider yet.
    return newInstance(DoubleCheck.lazy(recentlyOpenedBooksPreferenceProvider));
  }

  public static RecentlyOpenedBooksLocalDataSource_Factory create(
      Provider<StringPreference> recentlyOpenedBooksPreferenceProvider) {
    return new RecentlyOpenedBooksLocalDataSource_Factory(recentlyOpenedBooksPreferenceProvider);
  }

  public static RecentlyOpenedBooksLocalDataSource newInstance(
      Lazy<StringPreference> recentlyOpenedBooksPreference) {
    return new RecentlyOpenedBooksLocalDataSource(recentlyOpenedBooksPreference);
  }
}

/*
 * Creates LocalFiltersDataSource instances whose saved-filter StringPreference is not resolved at
 * construction but wrapped in a Lazy, so the preference is only obtained when the data source
 * first asks for it.
 */
package eu.weldador.mozabook.data.filters;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class LocalFiltersDataSource_Factory implements Factory<LocalFiltersDataSource> {
  private final Provider<StringPreference> savedFilterPreferenceProvider;

  public LocalFiltersDataSource_Factory(
      Provider<StringPreference> savedFilterPreferenceProvider) {
    this.savedFilterPreferenceProvider = savedFilterPreferenceProvider;
  }

  @Override
  public LocalFiltersDataSource get() {
    // DoubleCheck.lazy caches the first value it gets from the provider, and each get() builds a
    // fresh Lazy, so that caching applies per data source instance.
    return newInstance(DoubleCheck.lazy(savedFilterPreferenceProvider));
  }

  public static LocalFiltersDataSource_Factory create(
      Provider<StringPreference> savedFilterPreferenceProvider) {
    return new LocalFiltersDataSource_Factory(savedFilterPreferenceProvider);
  }

  public static LocalFiltersDataSource newInstance(Lazy<StringPreference> savedFilterPreference) {
    return new LocalFiltersDataSource(savedFilterPreference);
  }
}

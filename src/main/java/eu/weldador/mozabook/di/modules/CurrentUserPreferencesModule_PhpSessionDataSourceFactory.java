/*
 * Supplies a PhpSessionLocalDataSource by handing
 * CurrentUserPreferencesModule.phpSessionDataSource a StringPreferenceType from its provider. The
 * constructor accepts any StringPreferenceType provider, so which preference backs the data source
 * is set entirely by whoever builds this factory.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class CurrentUserPreferencesModule_PhpSessionDataSourceFactory
    implements Factory<PhpSessionLocalDataSource> {
  private final CurrentUserPreferencesModule module;

  private final Provider<StringPreferenceType> phpSessionPreferenceProvider;

  public CurrentUserPreferencesModule_PhpSessionDataSourceFactory(
      CurrentUserPreferencesModule module,
      Provider<StringPreferenceType> phpSessionPreferenceProvider) {
    this.module = module;
    this.phpSessionPreferenceProvider = phpSessionPreferenceProvider;
  }

  @Override
  public PhpSessionLocalDataSource get() {
    // The preference is fetched and the module method runs on each call. Consecutive calls may
    // therefore yield distinct data source objects if the module builds new ones.
    return phpSessionDataSource(module, phpSessionPreferenceProvider.get());
  }

  public static CurrentUserPreferencesModule_PhpSessionDataSourceFactory create(
      CurrentUserPreferencesModule module,
      Provider<StringPreferenceType> phpSessionPreferenceProvider) {
    return new CurrentUserPreferencesModule_PhpSessionDataSourceFactory(module, phpSessionPreferenceProvider);
  }

  public static PhpSessionLocalDataSource phpSessionDataSource(
      CurrentUserPreferencesModule instance, StringPreferenceType phpSessionPreference) {
    // A null data source from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.phpSessionDataSource(phpSessionPreference));
  }
}

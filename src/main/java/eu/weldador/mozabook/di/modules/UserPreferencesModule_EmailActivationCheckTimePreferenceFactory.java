/*
 * Supplies the email activation check time StringPreferenceType from UserPreferencesModule. get
 * reads SharedPreferences from the injected provider, passes it to
 * emailActivationCheckTimePreference on the module and null-checks the result. create and the
 * static method allow wiring or a direct call.
 */
package eu.weldador.mozabook.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class UserPreferencesModule_EmailActivationCheckTimePreferenceFactory implements Factory<StringPreferenceType> {
  private final UserPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UserPreferencesModule_EmailActivationCheckTimePreferenceFactory(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreferenceType get() {
    // The provider is asked again on every call and no result is kept, so each get invokes the
    // module method anew.
    return emailActivationCheckTimePreference(module, preferencesProvider.get());
  }

  public static UserPreferencesModule_EmailActivationCheckTimePreferenceFactory create(
      UserPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesModule_EmailActivationCheckTimePreferenceFactory(module, preferencesProvider);
  }

  public static StringPreferenceType emailActivationCheckTimePreference(UserPreferencesModule instance,
      SharedPreferences preferences) {
    // checkNotNullFromProvides turns a null from the module into an exception, so no null
    // preference is injected.
    return Preconditions.checkNotNullFromProvides(instance.emailActivationCheckTimePreference(preferences));
  }
}

/*
 * Assembles the ServerPreferences object from eight preference handles, six StringPreferenceType
 * and two BooleanPreferenceType. Each handle is drawn from its own Provider and passed in a fixed
 * order to PreferencesModule.provideServerPreferences. Every get call resolves all eight providers
 * again, and the result passes through a null check before it is returned. create and the static
 * provideServerPreferences let the component wire the factory, or run the provision without an
 * instance.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType;
import eu.weldador.mozabook.data.preferences.ServerPreferences;
import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PreferencesModule_ProvideServerPreferencesFactory implements Factory<ServerPreferences> {
  private final PreferencesModule module;

  /**
   * Six of these providers share the type StringPreferenceType, so only their position tells them
   * apart. The constructor, create, get and the static method must all keep the same parameter
   * order, or one preference would silently land in another's slot.
   */
  private final Provider<StringPreferenceType> serverIdPrefProvider;

  private final Provider<StringPreferenceType> baseUrlPrefProvider;

  private final Provider<StringPreferenceType> mainUrlPrefProvider;

  private final Provider<StringPreferenceType> downloadUrlPrefProvider;

  private final Provider<StringPreferenceType> countryCodePrefProvider;

  /**
   * One of the two BooleanPreferenceType handles; serverChangedProvider is the other, and the pair
   * must likewise stay in order.
   */
  private final Provider<BooleanPreferenceType> webShopEnabledPrefProvider;

  private final Provider<StringPreferenceType> disabledWebDomainsProvider;

  private final Provider<BooleanPreferenceType> serverChangedProvider;

  /**
   * Only stores the providers; no preference is read until get runs.
   */
  public PreferencesModule_ProvideServerPreferencesFactory(PreferencesModule module,
      Provider<StringPreferenceType> serverIdPrefProvider,
      Provider<StringPreferenceType> baseUrlPrefProvider,
      Provider<StringPreferenceType> mainUrlPrefProvider,
      Provider<StringPreferenceType> downloadUrlPrefProvider,
      Provider<StringPreferenceType> countryCodePrefProvider,
      Provider<BooleanPreferenceType> webShopEnabledPrefProvider,
      Provider<StringPreferenceType> disabledWebDomainsProvider,
      Provider<BooleanPreferenceType> serverChangedProvider) {
    this.module = module;
    this.serverIdPrefProvider = serverIdPrefProvider;
    this.baseUrlPrefProvider = baseUrlPrefProvider;
    this.mainUrlPrefProvider = mainUrlPrefProvider;
    this.downloadUrlPrefProvider = downloadUrlPrefProvider;
    this.countryCodePrefProvider = countryCodePrefProvider;
    this.webShopEnabledPrefProvider = webShopEnabledPrefProvider;
    this.disabledWebDomainsProvider = disabledWebDomainsProvider;
    this.serverChangedProvider = serverChangedProvider;
  }

  @Override
  public ServerPreferences get() {
    // Calls the providers in field order, from serverIdPrefProvider to serverChangedProvider, on
    // every get. The factory keeps no earlier result between calls, so each call asks the module
    // to build its object again.
    return provideServerPreferences(module, serverIdPrefProvider.get(), baseUrlPrefProvider.get(), mainUrlPrefProvider.get(), downloadUrlPrefProvider.get(), countryCodePrefProvider.get(), webShopEnabledPrefProvider.get(), disabledWebDomainsProvider.get(), serverChangedProvider.get());
  }

  public static PreferencesModule_ProvideServerPreferencesFactory create(PreferencesModule module,
      Provider<StringPreferenceType> serverIdPrefProvider,
      Provider<StringPreferenceType> baseUrlPrefProvider,
      Provider<StringPreferenceType> mainUrlPrefProvider,
      Provider<StringPreferenceType> downloadUrlPrefProvider,
      Provider<StringPreferenceType> countryCodePrefProvider,
      Provider<BooleanPreferenceType> webShopEnabledPrefProvider,
      Provider<StringPreferenceType> disabledWebDomainsProvider,
      Provider<BooleanPreferenceType> serverChangedProvider) {
    return new PreferencesModule_ProvideServerPreferencesFactory(module, serverIdPrefProvider, baseUrlPrefProvider, mainUrlPrefProvider, downloadUrlPrefProvider, countryCodePrefProvider, webShopEnabledPrefProvider, disabledWebDomainsProvider, serverChangedProvider);
  }

  public static ServerPreferences provideServerPreferences(PreferencesModule instance,
      StringPreferenceType serverIdPref, StringPreferenceType baseUrlPref,
      StringPreferenceType mainUrlPref, StringPreferenceType downloadUrlPref,
      StringPreferenceType countryCodePref, BooleanPreferenceType webShopEnabledPref,
      StringPreferenceType disabledWebDomains, BooleanPreferenceType serverChanged) {
    // Rejects a null from the module method with an exception rather than handing it to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideServerPreferences(serverIdPref, baseUrlPref, mainUrlPref, downloadUrlPref, countryCodePref, webShopEnabledPref, disabledWebDomains, serverChanged));
  }
}

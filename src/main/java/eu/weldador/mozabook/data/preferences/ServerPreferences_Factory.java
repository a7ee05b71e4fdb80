/*
 * Assembles ServerPreferences from eight preference objects, six string-typed and two
 * boolean-typed. They cover the server id, the base, main and download URLs, the country code, the
 * web shop flag, the disabled web domains and a server-changed flag. Each get() resolves all eight
 * providers in declaration order and passes them to newInstance, which forwards them by position
 * to the ServerPreferences constructor. create() and the public constructor take the same eight
 * providers in the same order.
 */
package eu.weldador.mozabook.data.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerPreferences_Factory implements Factory<ServerPreferences> {
  /**
   * Six providers share StringPreferenceType and two share BooleanPreferenceType, so the compiler
   * cannot catch swapped arguments; the order in the constructor, create(), get() and newInstance
   * must stay aligned by position.
   */
  private final Provider<StringPreferenceType> serverIdProvider;

  private final Provider<StringPreferenceType> baseUrlProvider;

  private final Provider<StringPreferenceType> mainUrlProvider;

  private final Provider<StringPreferenceType> downloadUrlProvider;

  private final Provider<StringPreferenceType> countryCodeProvider;

  private final Provider<BooleanPreferenceType> webShopEnabledProvider;

  private final Provider<StringPreferenceType> disabledWebDomainsProvider;

  private final Provider<BooleanPreferenceType> serverChangedProvider;

  public ServerPreferences_Factory(Provider<StringPreferenceType> serverIdProvider,
      Provider<StringPreferenceType> baseUrlProvider,
      Provider<StringPreferenceType> mainUrlProvider,
      Provider<StringPreferenceType> downloadUrlProvider,
      Provider<StringPreferenceType> countryCodeProvider,
      Provider<BooleanPreferenceType> webShopEnabledProvider,
      Provider<StringPreferenceType> disabledWebDomainsProvider,
      Provider<BooleanPreferenceType> serverChangedProvider) {
    this.serverIdProvider = serverIdProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.mainUrlProvider = mainUrlProvider;
    this.downloadUrlProvider = downloadUrlProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.webShopEnabledProvider = webShopEnabledProvider;
    this.disabledWebDomainsProvider = disabledWebDomainsProvider;
    this.serverChangedProvider = serverChangedProvider;
  }

  @Override
  public ServerPreferences get() {
    // Every call returns a new ServerPreferences; whether the preference objects inside it are
    // shared depends only on what each provider returns.
    return newInstance(serverIdProvider.get(), baseUrlProvider.get(), mainUrlProvider.get(), downloadUrlProvider.get(), countryCodeProvider.get(), webShopEnabledProvider.get(), disabledWebDomainsProvider.get(), serverChangedProvider.get());
  }

  public static ServerPreferences_Factory create(Provider<StringPreferenceType> serverIdProvider,
      Provider<StringPreferenceType> baseUrlProvider,
      Provider<StringPreferenceType> mainUrlProvider,
      Provider<StringPreferenceType> downloadUrlProvider,
      Provider<StringPreferenceType> countryCodeProvider,
      Provider<BooleanPreferenceType> webShopEnabledProvider,
      Provider<StringPreferenceType> disabledWebDomainsProvider,
      Provider<BooleanPreferenceType> serverChangedProvider) {
    return new ServerPreferences_Factory(serverIdProvider, baseUrlProvider, mainUrlProvider, downloadUrlProvider, countryCodeProvider, webShopEnabledProvider, disabledWebDomainsProvider, serverChangedProvider);
  }

  /**
   * For example, passing the baseUrl preference in the mainUrl slot still compiles, but it binds
   * the base URL preference to the mainUrl parameter of ServerPreferences.
   */
  public static ServerPreferences newInstance(StringPreferenceType serverId,
      StringPreferenceType baseUrl, StringPreferenceType mainUrl, StringPreferenceType downloadUrl,
      StringPreferenceType countryCode, BooleanPreferenceType webShopEnabled,
      StringPreferenceType disabledWebDomains, BooleanPreferenceType serverChanged) {
    return new ServerPreferences(serverId, baseUrl, mainUrl, downloadUrl, countryCode, webShopEnabled, disabledWebDomains, serverChanged);
  }
}

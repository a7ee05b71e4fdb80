/*
 * Builds WebViewPresenter objects from server preferences and a user-agent string. get() resolves
 * both providers and passes the values to newInstance, which calls the constructor directly;
 * create only wraps the providers.
 */
package eu.weldador.mozabook.ui.webview;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.ServerPreferences;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final Provider<ServerPreferences> serverPreferencesProvider;

  private final Provider<String> mbUserAgentProvider;

  public WebViewPresenter_Factory(Provider<ServerPreferences> serverPreferencesProvider,
      Provider<String> mbUserAgentProvider) {
    this.serverPreferencesProvider = serverPreferencesProvider;
    this.mbUserAgentProvider = mbUserAgentProvider;
  }

  @Override
  public WebViewPresenter get() {
    // Both providers are queried on every call, so each get() returns a new presenter built from
    // whatever values they supply at that moment.
    return newInstance(serverPreferencesProvider.get(), mbUserAgentProvider.get());
  }

  public static WebViewPresenter_Factory create(
      Provider<ServerPreferences> serverPreferencesProvider,
      Provider<String> mbUserAgentProvider) {
    return new WebViewPresenter_Factory(serverPreferencesProvider, mbUserAgentProvider);
  }

  /**
   * Lets callers that already hold both values construct a presenter without going through
   * providers.
   */
  public static WebViewPresenter newInstance(ServerPreferences serverPreferences,
      String mbUserAgent) {
    return new WebViewPresenter(serverPreferences, mbUserAgent);
  }
}

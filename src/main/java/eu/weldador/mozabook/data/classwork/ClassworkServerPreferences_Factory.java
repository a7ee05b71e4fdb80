/*
 * Builds ClassworkServerPreferences from six preference objects: one BooleanPreference for the
 * connected flag, two IntPreferences for id and port, and three StringPreferences for name,
 * address and version. Each is held as a provider. get() resolves all six and passes them by
 * position to newInstance(), which calls the constructor.
 */
package eu.weldador.mozabook.data.classwork;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.preferences.BooleanPreference;
import eu.weldador.mozabook.data.preferences.IntPreference;
import eu.weldador.mozabook.data.preferences.StringPreference;

import javax.inject.Provider;

public final class ClassworkServerPreferences_Factory implements Factory<ClassworkServerPreferences> {
  private final Provider<BooleanPreference> connectedPreferenceProvider;

  /**
   * The id and port providers share the IntPreference type, so only their position keeps them
   * apart. Swapping them would still compile, so the compiler cannot catch a mix-up.
   */
  private final Provider<IntPreference> idProvider;

  /**
   * The name, address and version providers are all StringPreference providers and likewise depend
   * on argument position alone.
   */
  private final Provider<StringPreference> nameProvider;

  private final Provider<StringPreference> addressProvider;

  private final Provider<IntPreference> portProvider;

  private final Provider<StringPreference> versionProvider;

  public ClassworkServerPreferences_Factory(
      Provider<BooleanPreference> connectedPreferenceProvider, Provider<IntPreference> idProvider,
      Provider<StringPreference> nameProvider, Provider<StringPreference> addressProvider,
      Provider<IntPreference> portProvider, Provider<StringPreference> versionProvider) {
    this.connectedPreferenceProvider = connectedPreferenceProvider;
    this.idProvider = idProvider;
    this.nameProvider = nameProvider;
    this.addressProvider = addressProvider;
    this.portProvider = portProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public ClassworkServerPreferences get() {
    // Arguments follow constructor order: connected, id, name, address, port, version. A new
    // object is built on each call.
    return newInstance(connectedPreferenceProvider.get(), idProvider.get(), nameProvider.get(), addressProvider.get(), portProvider.get(), versionProvider.get());
  }

  public static ClassworkServerPreferences_Factory create(
      Provider<BooleanPreference> connectedPreferenceProvider, Provider<IntPreference> idProvider,
      Provider<StringPreference> nameProvider, Provider<StringPreference> addressProvider,
      Provider<IntPreference> portProvider, Provider<StringPreference> versionProvider) {
    return new ClassworkServerPreferences_Factory(connectedPreferenceProvider, idProvider, nameProvider, addressProvider, portProvider, versionProvider);
  }

  public static ClassworkServerPreferences newInstance(BooleanPreference connectedPreference,
      IntPreference id, StringPreference name, StringPreference address, IntPreference port,
      StringPreference version) {
    return new ClassworkServerPreferences(connectedPreference, id, name, address, port, version);
  }
}

/*
 * Supplies RegistrationRepository objects for Dagger, each wrapping a UserService that the stored
 * Provider yields at call time.
 */
package eu.weldador.mozabook.data.registration;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.UserService;

import javax.inject.Provider;

public final class RegistrationRepository_Factory implements Factory<RegistrationRepository> {
  private final Provider<UserService> userServiceProvider;

  public RegistrationRepository_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public RegistrationRepository get() {
    // Nothing is cached, so two calls give two distinct repositories.
    return newInstance(userServiceProvider.get());
  }

  /**
   * Static entry point that wraps a UserService provider in a new factory.
   */
  public static RegistrationRepository_Factory create(
      Provider<UserService> userServiceProvider) {
    return new RegistrationRepository_Factory(userServiceProvider);
  }

  /**
   * Calls the constructor directly with a UserService that is already resolved.
   */
  public static RegistrationRepository newInstance(UserService userService) {
    return new RegistrationRepository(userService);
  }
}

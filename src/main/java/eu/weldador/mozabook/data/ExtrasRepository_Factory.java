/*
 * Supplies ExtrasRepository objects through Dagger: create wraps a DAO provider, and each get()
 * pulls a DAO from it and passes it to newInstance, which calls the constructor.
 */
package eu.weldador.mozabook.data;

import dagger.internal.Factory;

import eu.weldador.mozabook.database.ExtrasDao;

import javax.inject.Provider;

public final class ExtrasRepository_Factory implements Factory<ExtrasRepository> {
  private final Provider<ExtrasDao> extrasDaoProvider;

  public ExtrasRepository_Factory(Provider<ExtrasDao> extrasDaoProvider) {
    this.extrasDaoProvider = extrasDaoProvider;
  }

  @Override
  public ExtrasRepository get() {
    // The provider is asked on every call, so whether the DAO is shared depends on that provider's
    // scope.
    return newInstance(extrasDaoProvider.get());
  }

  public static ExtrasRepository_Factory create(Provider<ExtrasDao> extrasDaoProvider) {
    return new ExtrasRepository_Factory(extrasDaoProvider);
  }

  public static ExtrasRepository newInstance(ExtrasDao extrasDao) {
    return new ExtrasRepository(extrasDao);
  }
}

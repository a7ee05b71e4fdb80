/*
 * Supplies AppProperties by resolving a Context and passing it to CoreModule.provideAppProperties
 * each time get is called; the provider is stored untouched until then.
 */
package eu.weldador.mozabook.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.properties.AppProperties;

import javax.inject.Provider;

public final class CoreModule_ProvideAppPropertiesFactory implements Factory<AppProperties> {
  private final CoreModule module;

  /**
   * Resolved on every get, not in the constructor.
   */
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideAppPropertiesFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppProperties get() {
    return provideAppProperties(module, contextProvider.get());
  }

  public static CoreModule_ProvideAppPropertiesFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideAppPropertiesFactory(module, contextProvider);
  }

  public static AppProperties provideAppProperties(CoreModule instance, Context context) {
    // A null result from the module is turned into a NullPointerException, so AppProperties
    // consumers never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppProperties(context));
  }
}

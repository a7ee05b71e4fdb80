/*
 * Supplies a Moshi instance by calling JsonModule.provideMoshi on each get, with no input besides
 * the module itself.
 */
package eu.weldador.mozabook.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final JsonModule module;

  public JsonModule_ProvideMoshiFactory(JsonModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static JsonModule_ProvideMoshiFactory create(JsonModule module) {
    return new JsonModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(JsonModule instance) {
    // A null from provideMoshi raises a NullPointerException here instead of reaching the code
    // that injects Moshi.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}

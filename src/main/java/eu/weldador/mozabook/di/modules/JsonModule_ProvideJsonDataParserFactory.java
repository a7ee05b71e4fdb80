/*
 * Supplies a JsonDataParser that JsonModule builds from a Moshi instance taken from moshiProvider
 * on every get call; the module's result must be non-null or checkNotNullFromProvides throws.
 */
package eu.weldador.mozabook.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.utils.extra.JsonDataParser;

import javax.inject.Provider;

public final class JsonModule_ProvideJsonDataParserFactory implements Factory<JsonDataParser> {
  private final JsonModule module;

  private final Provider<Moshi> moshiProvider;

  public JsonModule_ProvideJsonDataParserFactory(JsonModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonDataParser get() {
    // Moshi is fetched on each call, so whether parsers share one Moshi depends on how
    // moshiProvider is bound, not on this class.
    return provideJsonDataParser(module, moshiProvider.get());
  }

  public static JsonModule_ProvideJsonDataParserFactory create(JsonModule module,
      Provider<Moshi> moshiProvider) {
    return new JsonModule_ProvideJsonDataParserFactory(module, moshiProvider);
  }

  public static JsonDataParser provideJsonDataParser(JsonModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonDataParser(moshi));
  }
}

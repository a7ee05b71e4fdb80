/*
 * Supplies MbJsonDataParser instances built around a Moshi instance; get() asks moshiProvider for
 * it on each call and passes it to newInstance, which calls the parser constructor, so a new
 * parser is made on every get().
 */
package eu.weldador.mozabook.utils.extra;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MbJsonDataParser_Factory implements Factory<MbJsonDataParser> {
  private final Provider<Moshi> moshiProvider;

  public MbJsonDataParser_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MbJsonDataParser get() {
    return newInstance(moshiProvider.get());
  }

  public static MbJsonDataParser_Factory create(Provider<Moshi> moshiProvider) {
    return new MbJsonDataParser_Factory(moshiProvider);
  }

  public static MbJsonDataParser newInstance(Moshi moshi) {
    return new MbJsonDataParser(moshi);
  }
}

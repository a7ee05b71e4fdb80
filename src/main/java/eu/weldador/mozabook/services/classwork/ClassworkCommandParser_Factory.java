/*
 * Builds a ClassworkCommandParser from a Moshi instance. get() fetches Moshi from the provider on
 * every call and constructs a new parser; newInstance does the same from a Moshi the caller
 * supplies.
 */
package eu.weldador.mozabook.services.classwork;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassworkCommandParser_Factory implements Factory<ClassworkCommandParser> {
  private final Provider<Moshi> moshiProvider;

  public ClassworkCommandParser_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ClassworkCommandParser get() {
    return newInstance(moshiProvider.get());
  }

  public static ClassworkCommandParser_Factory create(Provider<Moshi> moshiProvider) {
    return new ClassworkCommandParser_Factory(moshiProvider);
  }

  public static ClassworkCommandParser newInstance(Moshi moshi) {
    return new ClassworkCommandParser(moshi);
  }
}

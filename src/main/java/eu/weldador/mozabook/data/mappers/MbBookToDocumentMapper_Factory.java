/*
 * Dagger factory for MbBookToDocumentMapper, which needs no dependencies. create always hands out
 * one shared factory, while get and newInstance build a new mapper per call.
 */
package eu.weldador.mozabook.data.mappers;

import dagger.internal.Factory;

public final class MbBookToDocumentMapper_Factory implements Factory<MbBookToDocumentMapper> {
  private static final MbBookToDocumentMapper_Factory INSTANCE = new MbBookToDocumentMapper_Factory();

  @Override
  public MbBookToDocumentMapper get() {
    return newInstance();
  }

  public static MbBookToDocumentMapper_Factory create() {
    return INSTANCE;
  }

  public static MbBookToDocumentMapper newInstance() {
    return new MbBookToDocumentMapper();
  }
}

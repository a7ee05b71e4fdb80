/*
 * Supplies GetFileContentUseCase, which needs no dependencies, so a single shared factory instance
 * serves every caller.
 */
package eu.weldador.mozabook.domain.file;

import dagger.internal.Factory;

public final class GetFileContentUseCase_Factory implements Factory<GetFileContentUseCase> {
  @Override
  public GetFileContentUseCase get() {
    return newInstance();
  }

  public static GetFileContentUseCase_Factory create() {
    // InstanceHolder is initialized on first access, so every create call returns the same factory
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static GetFileContentUseCase newInstance() {
    return new GetFileContentUseCase();
  }

  private static final class InstanceHolder {
    private static final GetFileContentUseCase_Factory INSTANCE = new GetFileContentUseCase_Factory();
  }
}

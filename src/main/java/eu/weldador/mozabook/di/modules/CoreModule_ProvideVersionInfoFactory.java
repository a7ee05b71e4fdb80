/*
 * Builds a VersionInfo through CoreModule.provideVersionInfo from an integer code and a String
 * version. Both are pulled from providers on each get(), and the module runs again per call.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.VersionInfo;

import javax.inject.Provider;

public final class CoreModule_ProvideVersionInfoFactory implements Factory<VersionInfo> {
  private final CoreModule module;

  private final Provider<Integer> codeProvider;

  private final Provider<String> versionProvider;

  public CoreModule_ProvideVersionInfoFactory(
      CoreModule module,
      Provider<Integer> codeProvider,
      Provider<String> versionProvider) {
    this.module = module;
    this.codeProvider = codeProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public VersionInfo get() {
    // codeProvider yields an Integer that is unboxed to int for the helper. If it returns null,
    // the unboxing throws NullPointerException and the module is never called.
    return provideVersionInfo(module, codeProvider.get(), versionProvider.get());
  }

  public static CoreModule_ProvideVersionInfoFactory create(
      CoreModule module,
      Provider<Integer> codeProvider,
      Provider<String> versionProvider) {
    return new CoreModule_ProvideVersionInfoFactory(module, codeProvider, versionProvider);
  }

  public static VersionInfo provideVersionInfo(
      CoreModule instance, int code, String version) {
    // A null VersionInfo from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionInfo(code, version));
  }
}

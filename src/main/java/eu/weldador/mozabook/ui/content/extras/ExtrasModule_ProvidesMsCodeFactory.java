/*
 * Dagger factory that gets the extras ms code on each get() by passing the fragment from its
 * provider to ExtrasModule.providesMsCode. A null code returned by the fragment is rejected by
 * checkNotNull.
 */
package eu.weldador.mozabook.ui.content.extras;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtrasModule_ProvidesMsCodeFactory implements Factory<String> {
  private final ExtrasModule module;

  private final Provider<ExtraListFragment> fragmentProvider;

  public ExtrasModule_ProvidesMsCodeFactory(ExtrasModule module,
      Provider<ExtraListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return providesMsCode(module, fragmentProvider.get());
  }

  public static ExtrasModule_ProvidesMsCodeFactory create(ExtrasModule module,
      Provider<ExtraListFragment> fragmentProvider) {
    return new ExtrasModule_ProvidesMsCodeFactory(module, fragmentProvider);
  }

  public static String providesMsCode(ExtrasModule instance, ExtraListFragment fragment) {
    // The fragment's getMsCode result must be non-null, or this throws before any consumer
    // receives it.
    return Preconditions.checkNotNull(instance.providesMsCode(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a String to Dagger from ExtrasModule.providesMsCode. The ExtraListFragment is read from
 * its provider on each get call and passed to the module.
 */
package eu.weldador.mozabook.ui.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.ui.content.extras.ExtraListFragment;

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

  /**
   * Throws a NullPointerException when the module's method returns null, so this String binding
   * never yields null.
   */
  public static String providesMsCode(ExtrasModule instance, ExtraListFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providesMsCode(fragment));
  }
}

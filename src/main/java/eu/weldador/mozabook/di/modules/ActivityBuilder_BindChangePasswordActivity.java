/*
 * Registers ChangePasswordActivity's subcomponent factory under its class key in the map of
 * AndroidInjector factories, so that activity gets an injector of its own.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.ChangePasswordActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindChangePasswordActivity.ChangePasswordActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindChangePasswordActivity {
  private ActivityBuilder_BindChangePasswordActivity() {}

  /**
   * The map value type is a wildcard factory, so this binding converts the typed Factory nested
   * below into that shape without adding any logic.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangePasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePasswordActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> {}
  }
}

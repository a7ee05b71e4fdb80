/*
 * Registers DeviceLicenceActivity under its class key with a factory for a subcomponent that has
 * no modules, so the activity is injected from the parent graph's bindings alone.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.DeviceLicenceActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindDeviceLicenceActivity.DeviceLicenceActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindDeviceLicenceActivity {
  private ActivityBuilder_BindDeviceLicenceActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceLicenceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceLicenceActivitySubcomponent.Factory builder);

  /**
   * The nested Factory is the only way the subcomponent is created, and the abstract binding
   * method above takes it as its parameter.
   */
  @Subcomponent
  public interface DeviceLicenceActivitySubcomponent extends AndroidInjector<DeviceLicenceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceLicenceActivity> {}
  }
}

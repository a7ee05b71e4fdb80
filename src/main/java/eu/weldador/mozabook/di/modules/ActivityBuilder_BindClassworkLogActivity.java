/*
 * Maps LogsActivity's class to the factory of a subcomponent that installs
 * ClassworkLogFragmentsModule, so injecting that activity combines the parent bindings with that
 * module's.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.log.ClassworkLogFragmentsModule;
import eu.weldador.mozabook.ui.log.LogsActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindClassworkLogActivity.LogsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindClassworkLogActivity {
  private ActivityBuilder_BindClassworkLogActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LogsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LogsActivitySubcomponent.Factory builder);

  /**
   * The map key is LogsActivity, and that must match the activity class that asks for injection,
   * because the factory is found by that class.
   */
  @Subcomponent(
    modules = ClassworkLogFragmentsModule.class
  )
  public interface LogsActivitySubcomponent extends AndroidInjector<LogsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LogsActivity> {}
  }
}

/*
 * Puts a factory for ActivateActivity's own injector subcomponent into a map keyed by activity
 * class, and the injector for that activity is looked up in that map.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.activate.ActivateActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindActivateActivity.ActivateActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindActivateActivity {
  private ActivityBuilder_BindActivateActivity() {}

  /**
   * The ClassKey must be unique among all contributions to this map, so a second entry keyed by
   * ActivateActivity makes building the graph fail.
   */
  @Binds
  @IntoMap
  @ClassKey(ActivateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivateActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ActivateActivitySubcomponent extends AndroidInjector<ActivateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivateActivity> {}
  }
}

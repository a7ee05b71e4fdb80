/*
 * Adds Html5AppActivity's subcomponent factory to the class-keyed map of AndroidInjector
 * factories; the subcomponent installs no modules of its own.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.Html5AppActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindHtml5AppActivity.Html5AppActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindHtml5AppActivity {
  private ActivityBuilder_BindHtml5AppActivity() {}

  @Binds
  @IntoMap
  @ClassKey(Html5AppActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      Html5AppActivitySubcomponent.Factory builder);

  /**
   * Every dependency that Html5AppActivity requests must be bound in the parent graph, since this
   * subcomponent adds no bindings.
   */
  @Subcomponent
  public interface Html5AppActivitySubcomponent extends AndroidInjector<Html5AppActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Html5AppActivity> {}
  }
}

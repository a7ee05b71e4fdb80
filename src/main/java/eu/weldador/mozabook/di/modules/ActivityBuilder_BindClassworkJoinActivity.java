/*
 * Adds a ClassworkJoinActivity entry to the class-keyed map of AndroidInjector factories; the
 * entry builds a module-less subcomponent that performs the injection.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindClassworkJoinActivity.ClassworkJoinActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindClassworkJoinActivity {
  private ActivityBuilder_BindClassworkJoinActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ClassworkJoinActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ClassworkJoinActivitySubcomponent.Factory builder);

  /**
   * With no modules listed, every dependency of ClassworkJoinActivity must already be bound in the
   * enclosing graph, or building the graph fails.
   */
  @Subcomponent
  public interface ClassworkJoinActivitySubcomponent extends AndroidInjector<ClassworkJoinActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClassworkJoinActivity> {}
  }
}

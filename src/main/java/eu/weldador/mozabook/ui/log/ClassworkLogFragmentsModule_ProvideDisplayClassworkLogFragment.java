/*
 * Adds DisplayLogFragment to the class-keyed map of injector factories. A dispatching injector
 * handed that fragment finds this subcomponent factory, creates the subcomponent and uses it to
 * fill the fragment's fields.
 */
package eu.weldador.mozabook.ui.log;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment.DisplayLogFragmentSubcomponent.class)
public abstract class ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment {
  /**
   * The private constructor on an abstract class means the module can never be instantiated. It
   * exists only to carry its bindings.
   */
  private ClassworkLogFragmentsModule_ProvideDisplayClassworkLogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DisplayLogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayLogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DisplayLogFragmentSubcomponent extends AndroidInjector<DisplayLogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DisplayLogFragment> {}
  }
}

/*
 * Registers how LogFilesListFragment gets injected. The fragment's class is the map key and the
 * subcomponent factory is the value. A dispatching injector given that fragment looks up this
 * factory by class, builds the subcomponent and calls its inject method on the fragment.
 */
package eu.weldador.mozabook.ui.log;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment.LogFilesListFragmentSubcomponent.class)
public abstract class ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment {
  private ClassworkLogFragmentsModule_ProvideClassworkLogFilesListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LogFilesListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LogFilesListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LogFilesListFragmentSubcomponent extends AndroidInjector<LogFilesListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LogFilesListFragment> {}
  }
}

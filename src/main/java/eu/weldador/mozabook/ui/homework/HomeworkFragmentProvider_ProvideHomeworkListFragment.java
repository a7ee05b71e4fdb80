/*
 * Adds one entry, keyed by HomeworkListFragment.class, to the map of AndroidInjector factories,
 * pointing at a subcomponent whose only job is injecting a HomeworkListFragment. A
 * DispatchingAndroidInjector built from that map picks this factory when handed such a fragment.
 */
package eu.weldador.mozabook.ui.homework;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that contributes the AndroidInjector factory for {@link HomeworkListFragment}.
 */
@dagger.Module(subcomponents = HomeworkFragmentProvider_ProvideHomeworkListFragment.HomeworkListFragmentSubcomponent.class)
public abstract class HomeworkFragmentProvider_ProvideHomeworkListFragment {

  /**
   * The private constructor means the module is only read for its bindings and is never
   * instantiated.
   */
  private HomeworkFragmentProvider_ProvideHomeworkListFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(HomeworkListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeworkListFragmentSubcomponent.Factory builder);


  @Subcomponent
  public interface HomeworkListFragmentSubcomponent extends AndroidInjector<HomeworkListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeworkListFragment> {
    }
  }
}

/*
 * Adds a ContentViewerActivity entry to the class-keyed factory map, backed by a subcomponent that
 * installs BookModule from this package and BookPartFragmentProvider.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.ContentViewerActivity;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragmentProvider;

@dagger.Module(
  subcomponents = ActivityBuilder_BindContentViewerActivity.ContentViewerActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindContentViewerActivity {
  private ActivityBuilder_BindContentViewerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ContentViewerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContentViewerActivitySubcomponent.Factory builder);

  /**
   * BookModule and BookPartFragmentProvider are listed only here, so their bindings reach
   * ContentViewerActivity and nothing in the parent graph.
   */
  @Subcomponent(
    modules = {
        BookModule.class,
        BookPartFragmentProvider.class
    }
  )
  public interface ContentViewerActivitySubcomponent extends AndroidInjector<ContentViewerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentViewerActivity> {}
  }
}

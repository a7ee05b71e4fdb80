/*
 * Contributes the BookletActivity entry to the class-keyed map of AndroidInjector factories and
 * points it at a subcomponent that has no modules of its own.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.booklet.BookletActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindBookletActivity.BookletActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindBookletActivity {
  private ActivityBuilder_BindBookletActivity() {}

  /**
   * Binds makes no new object; it exposes the subcomponent's Factory as the wildcard
   * AndroidInjector.Factory type that the map values need.
   */
  @Binds
  @IntoMap
  @ClassKey(BookletActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookletActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BookletActivitySubcomponent extends AndroidInjector<BookletActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookletActivity> {}
  }
}

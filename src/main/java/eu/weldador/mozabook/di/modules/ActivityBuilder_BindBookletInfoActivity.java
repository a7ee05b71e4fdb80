/*
 * Maps BookletInfoActivity's class to the factory of a subcomponent that installs
 * BookletInfoModule, so that activity is injected with the parent graph's bindings plus that
 * module's.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.booklet.BookletInfoActivity;
import eu.weldador.mozabook.ui.booklet.BookletInfoModule;

@dagger.Module(
  subcomponents = ActivityBuilder_BindBookletInfoActivity.BookletInfoActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindBookletInfoActivity {
  private ActivityBuilder_BindBookletInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BookletInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookletInfoActivitySubcomponent.Factory builder);

  /**
   * Installing BookletInfoModule here makes its bindings visible only inside this subcomponent,
   * not to the parent graph or to the injectors of other activities.
   */
  @Subcomponent(
    modules = BookletInfoModule.class
  )
  public interface BookletInfoActivitySubcomponent extends AndroidInjector<BookletInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookletInfoActivity> {}
  }
}

/*
 * Registers, under the BookmarksFragment class key, a factory for a Dagger subcomponent that
 * injects a BookmarksFragment using BookmarksModule. dagger.android reads this map entry when such
 * a fragment asks to be injected.
 */
package eu.weldador.mozabook.ui.content;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.content.bookmarks.BookmarksFragment;
import eu.weldador.mozabook.ui.content.bookmarks.BookmarksModule;

@dagger.Module(subcomponents = ContentFragmentsProvider_ProvideBookmarksFragment.BookmarksFragmentSubcomponent.class)
public abstract class ContentFragmentsProvider_ProvideBookmarksFragment {

  private ContentFragmentsProvider_ProvideBookmarksFragment() {
  }

  /**
   * Puts the subcomponent's factory into the multibound map of injector factories keyed by
   * fragment class.
   */
  @Binds
  @IntoMap
  @ClassKey(BookmarksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookmarksFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = BookmarksModule.class)
  public interface BookmarksFragmentSubcomponent extends AndroidInjector<BookmarksFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookmarksFragment> {}
  }
}

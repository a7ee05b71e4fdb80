/*
 * Registers how TableOfContentsFragment objects get injected. The subcomponent's factory is bound
 * into a map under the fragment's class, and the subcomponent supplies the fragment's dependencies
 * from TocModule alone.
 */
package eu.weldador.mozabook.ui.content;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.content.toc.TableOfContentsFragment;

@dagger.Module(
    subcomponents = ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent
    .class
)
public abstract class ContentFragmentsProvider_ProvideTableOfContentsFragment {
  private ContentFragmentsProvider_ProvideTableOfContentsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TableOfContentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TableOfContentsFragmentSubcomponent.Factory builder);

  /**
   * TocModule is also installed by the book info subcomponent. Each fragment still gets its own
   * subcomponent instance built from that module.
   */
  @Subcomponent(
      modules = TocModule.class
  )
  public interface TableOfContentsFragmentSubcomponent extends AndroidInjector<TableOfContentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TableOfContentsFragment> {}
  }
}

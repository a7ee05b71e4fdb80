/*
 * Gives BookletDetailFragment its own injector by declaring a subcomponent and binding that
 * subcomponent's factory into the map keyed by fragment class.
 */
package eu.weldador.mozabook.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.publications.booklet.BookletDetailFragment;

@dagger.Module(subcomponents = DocumentFragmentProvider_ProvideBookletDetailFragment.BookletDetailFragmentSubcomponent.class)
public abstract class DocumentFragmentProvider_ProvideBookletDetailFragment {

    private DocumentFragmentProvider_ProvideBookletDetailFragment() {
    }

    /**
     * No modules are listed, so the fragment only receives bindings that the parent component
     * already exposes.
     */
    @Subcomponent
    public interface BookletDetailFragmentSubcomponent extends AndroidInjector<BookletDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BookletDetailFragment> {
        }
    }

    /**
     * The lookup uses the fragment's exact runtime class, so a subclass of BookletDetailFragment
     * would not match this key.
     */
    @Binds
    @IntoMap
    @ClassKey(BookletDetailFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(BookletDetailFragmentSubcomponent.Factory builder);
}

/*
 * Gives BookDetailFragment a subcomponent that installs BooksDetailModule and binds the
 * subcomponent factory into the class-keyed injector map.
 */
package eu.weldador.mozabook.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.fragments.BooksDetailModule;
import eu.weldador.mozabook.ui.publications.book.BookDetailFragment;

@dagger.Module(subcomponents = DocumentFragmentProvider_ProvideDocumentDetailFragment.BookDetailFragmentSubcomponent.class)
public abstract class DocumentFragmentProvider_ProvideDocumentDetailFragment {

    private DocumentFragmentProvider_ProvideDocumentDetailFragment() {
    }

    /**
     * BooksDetailModule is installed only here, so its bindings are visible while
     * BookDetailFragment is injected but not to the parent component or to other fragment
     * injectors.
     */
    @Subcomponent(modules = {BooksDetailModule.class})
    public interface BookDetailFragmentSubcomponent extends AndroidInjector<BookDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BookDetailFragment> {
        }
    }

    /**
     * Binds the factory under BookDetailFragment.class, so it is chosen only for that exact
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(BookDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookDetailFragmentSubcomponent.Factory builder);
}

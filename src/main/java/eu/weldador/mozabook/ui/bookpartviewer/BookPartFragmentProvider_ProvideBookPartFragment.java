/*
 * Registers how Dagger builds a member injector for BookPartFragment. It declares a subcomponent,
 * and that subcomponent's factory is bound into the class-keyed injector map, so a dispatching
 * injector can find the factory by the fragment's class.
 */
package eu.weldador.mozabook.ui.bookpartviewer;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds the {@link AndroidInjector.Factory} of {@code BookPartFragment}
 * into the injector map.
 * <p><strong>WARNING:</strong> Don't extend this class
 */
@Module(subcomponents = BookPartFragmentProvider_ProvideBookPartFragment.BookPartFragmentSubcomponent.class)
public abstract class BookPartFragmentProvider_ProvideBookPartFragment {

    private BookPartFragmentProvider_ProvideBookPartFragment() {
    }

    /**
     * The map key is BookPartFragment.class. A second IntoMap binding with the same key in one
     * graph makes Dagger reject the duplicate key.
     */
    @Binds
    @ClassKey(BookPartFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookPartFragmentSubcomponent.Factory factory);


    @Subcomponent
    public interface BookPartFragmentSubcomponent extends AndroidInjector<BookPartFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BookPartFragment> {
        }
    }
}

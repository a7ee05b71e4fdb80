/*
 * Wires SearchActivity into dagger-android: its subcomponent factory is bound into the injector
 * map keyed by the activity class, and the subcomponent adds DialogFragmentProvider to what the
 * parent provides.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.DialogFragmentProvider;
import eu.weldador.mozabook.ui.search.SearchActivity;

@dagger.Module(subcomponents = ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSearchActivity {

    private ActivityBuilder_BindSearchActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(SearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchActivitySubcomponent.Factory factory);

    /**
     * DialogFragmentProvider's bindings are visible only inside this activity's subcomponent, not
     * to other activity subcomponents.
     */
    @Subcomponent(modules = {DialogFragmentProvider.class})
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SearchActivity> {}
    }

}

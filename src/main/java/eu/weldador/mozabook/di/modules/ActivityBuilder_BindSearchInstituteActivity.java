/*
 * Registers SearchInstitutionActivity with dagger-android: the module declares a subcomponent for
 * that activity and binds its factory into the injector-factory map under the activity class, so
 * injection builds the subcomponent on demand.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindSearchInstituteActivity.SearchInstitutionActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSearchInstituteActivity {

    private ActivityBuilder_BindSearchInstituteActivity() {
        super();
    }

    /**
     * A second contribution keyed by the same class in one component would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchInstitutionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchInstitutionActivitySubcomponent.Factory factory);

    @Subcomponent(modules = { })
    public interface SearchInstitutionActivitySubcomponent extends AndroidInjector<SearchInstitutionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchInstitutionActivity> {}
    }
}

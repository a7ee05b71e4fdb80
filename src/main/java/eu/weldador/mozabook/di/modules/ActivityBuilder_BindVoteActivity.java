/*
 * Registers VoteActivity with dagger-android by declaring a subcomponent for it and binding that
 * subcomponent's factory into the class-keyed injector map.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.vote.VoteActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindVoteActivity.VoteActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVoteActivity {

    private ActivityBuilder_BindVoteActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(VoteActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoteActivitySubcomponent.Factory factory);

    /**
     * The empty module list leaves every dependency of the activity to the parent component.
     */
    @Subcomponent(modules = { })
    public interface VoteActivitySubcomponent extends AndroidInjector<VoteActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VoteActivity> {}
    }
}

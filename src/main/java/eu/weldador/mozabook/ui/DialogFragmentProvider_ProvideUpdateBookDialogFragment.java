/*
 * Registers an injector for UpdateBookDialogFragment by attaching a subcomponent that has no
 * modules and binding its factory into the class-keyed map that DispatchingAndroidInjector reads
 * when such a fragment asks to be injected.
 */
package eu.weldador.mozabook.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment;

@dagger.Module(subcomponents = DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.class)
public abstract class DialogFragmentProvider_ProvideUpdateBookDialogFragment {

    /**
     * Private because the module is never instantiated; its only binding is abstract and needs no
     * instance.
     */
    private DialogFragmentProvider_ProvideUpdateBookDialogFragment() {
    }

    @Subcomponent
    public interface UpdateBookDialogFragmentSubcomponent extends AndroidInjector<UpdateBookDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdateBookDialogFragment> {
        }
    }

    /**
     * Binding the factory a second time under the same class key in one graph would fail as a
     * duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(UpdateBookDialogFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(UpdateBookDialogFragmentSubcomponent.Factory builder);
}

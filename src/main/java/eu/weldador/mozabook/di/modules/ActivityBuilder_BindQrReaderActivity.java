/*
 * Registers QrReaderActivity for injection: it declares a subcomponent for the activity and adds
 * that subcomponent's factory to the injector-factory map under the activity class.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.qr.QrReaderActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindQrReaderActivity.QrReaderActivitySubcomponent.class)
public abstract class ActivityBuilder_BindQrReaderActivity {

    private ActivityBuilder_BindQrReaderActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(QrReaderActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QrReaderActivitySubcomponent.Factory factory);

    /**
     * The subcomponent adds no modules, so every dependency of the activity comes from the parent
     * component's bindings.
     */
    @Subcomponent(modules = { })
    public interface QrReaderActivitySubcomponent extends AndroidInjector<QrReaderActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QrReaderActivity> {}
    }
}

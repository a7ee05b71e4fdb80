/*
 * Registers PdfBookActivity with dagger-android. Its subcomponent factory is bound into the
 * injector map under the activity class, and the subcomponent brings in PdfBookModule,
 * DialogFragmentProvider and BookPartFragmentProvider on top of the parent's bindings.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.DialogFragmentProvider;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragmentProvider;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity;
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule;

@dagger.Module(subcomponents = ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPdfBookActivity {

    private ActivityBuilder_BindPdfBookActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(PdfBookActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdfBookActivitySubcomponent.Factory factory);

    /**
     * These modules apply only within this activity's subcomponent, so other activities do not see
     * their bindings.
     */
    @Subcomponent(modules = {PdfBookModule.class, DialogFragmentProvider.class, BookPartFragmentProvider.class})
    public interface PdfBookActivitySubcomponent extends AndroidInjector<PdfBookActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PdfBookActivity> {}
    }

}

/*
 * Makes PdfViewerActivity injectable through dagger-android by declaring its subcomponent and
 * binding the subcomponent factory into the injector map, keyed by the activity class.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindPdfViewerActivity.PdfViewerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPdfViewerActivity {

    private ActivityBuilder_BindPdfViewerActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(PdfViewerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdfViewerActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {})
    public interface PdfViewerActivitySubcomponent extends AndroidInjector<PdfViewerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PdfViewerActivity> {}
    }
}

/*
 * Derives the msCode String binding from a PdfBookActivity. get() takes the activity from its
 * provider and asks PdfBookModule.provideMsCode to extract the value, and the static wrapper
 * rejects null.
 */
package eu.weldador.mozabook.ui.bookviewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfBookModule_ProvideMsCodeFactory implements Factory<String> {
    private final PdfBookModule module;

    private final Provider<PdfBookActivity> activityProvider;

    public PdfBookModule_ProvideMsCodeFactory(PdfBookModule module,
                                              Provider<PdfBookActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public String get() {
        // The activity is fetched on each call, so the code comes from whichever activity instance
        // the provider currently returns.
        return provideMsCode(module, activityProvider.get());
    }

    public static PdfBookModule_ProvideMsCodeFactory create(PdfBookModule module,
                                                            Provider<PdfBookActivity> activityProvider) {
        return new PdfBookModule_ProvideMsCodeFactory(module, activityProvider);
    }

    public static String provideMsCode(PdfBookModule instance, PdfBookActivity activity) {
        // If the module yields a null code, Preconditions throws a NullPointerException, so no
        // null String reaches consumers of this binding.
        return Preconditions.checkNotNullFromProvides(instance.provideMsCode(activity));
    }
}

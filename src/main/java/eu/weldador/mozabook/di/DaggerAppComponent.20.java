/*
 * Builds the injection scopes for the tool and layer download dialogs, with one scope class and
 * one factory class for each parent the dialog can be opened under. Each factory keeps the parent
 * graph objects it was built with: always the app-level AppComponentImpl, plus one or two activity
 * or fragment subcomponents. On create, the factory rejects a null dialog and returns a scope that
 * holds those same references. The scope's inject call then fills the dialog in two steps: first
 * the Android injector from the nearest parent scope, then a logger from the app-level provider.
 * Calls must go factory construction, then create, then inject, because each step only passes on
 * what the step before it captured.
 */
package eu.weldador.mozabook.di;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.Preconditions;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideLayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.DownloadDialogFragment_MembersInjector;
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.ToolDownloadDialogFragment;

// This file shows only part of the DaggerAppComponent class. This part holds the generated
// subcomponent implementations and factories that inject the tool and layer download dialog
// fragments. The members it uses from other parts of the class are:
//   private static final class SearchActivitySubcomponentImpl implements ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent
//   private static final class PdfBookActivitySubcomponentImpl implements ActivityBuilder_BindPdfBookActivity.PdfBookActivitySubcomponent
//   private static final class MediaLibraryActivitySubcomponentImpl implements ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent
//   private static final class LayersFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent
//   private static final class DocumentSelectorActivitySubcomponentImpl implements ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent
//   private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(LayerDownloadDialogFragment fragment)
//   private static final class ContentActivitySubcomponentImpl implements ActivityBuilder_BindContentActivity.ContentActivitySubcomponent
//   private static final class BookInfoFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent
//   private static final class AppComponentImpl implements AppComponent
public final class DaggerAppComponent {

  /**
   * Scope for a tool download dialog opened under a layers fragment inside a content activity.
   * Dialogs injected here get the layers fragment's dispatching injector, so any fragments they
   * inject later are resolved through that fragment's graph.
   */
  private static final class DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentImpl
        dFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentImpl = this;

    /**
     * Only the three parent references are kept. The fragment argument is not stored, so inject
     * works on whatever fragment it is given later, not necessarily the one passed to create.
     */
    private DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, 
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl, 
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl, 
        ToolDownloadDialogFragment toolDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    /**
     * This is the single entry point the dagger.android dispatch calls for this dialog type. It
     * returns nothing, so the filled-in fragment itself is the result.
     */
    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    /**
     * Sets two fields on the fragment it receives and hands back that same object. No new fragment
     * is built, and a fragment injected twice simply has both fields overwritten.
     */
    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(
        ToolDownloadDialogFragment instance) {
      // Takes the layers fragment's injector rather than the content activity's, so lookups made
      // by the dialog's own children start at the innermost scope that encloses it.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, layersFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // get() runs on every injection. Whether two dialogs end up with the same logger depends on
      // how mozaBookLoggerProvider is scoped inside AppComponentImpl.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    /**
     * App-wide graph. This scope reads only its logger provider.
     */
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Parent scope whose dispatching injector is copied into each dialog this scope injects.
     */
    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;
  }

  /**
   * Factory for the tool dialog scope under a layers fragment. It holds nothing but the parent
   * references, so every create call builds a new scope that shares those references.
   */
  private static final class DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    /**
     * Values are fixed at construction; the parent references given here are the ones every scope
     * from this factory will use.
     */
    private DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, 
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl, 
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(
        ToolDownloadDialogFragment instance) {
      // A null dialog fails here with a NullPointerException before any scope is built, so inject
      // is never reached with null through this path.
      Preconditions.checkNotNull(instance);
      // The new scope gets exactly the references captured by this factory. For example, a factory
      // built with app A, content C and layers L always yields scopes wired to A, C and L,
      // whatever dialog is passed in.
      return new DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened straight from a content activity, with no fragment in
   * between. That is why it needs only two parent references.
   */
  private static final class DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF_LayerDownloadDialogFragmentSubcomponentImpl = this;

    /**
     * The dialog argument is accepted but not kept; only the app graph and the content activity
     * scope are stored.
     */
    private DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, 
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl, 
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      // Delegates to the private helper and drops its return value, since the fragment is changed
      // in place.
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // Uses the content activity's dispatching injector, so fragments injected from inside this
      // dialog are looked up in the activity-level graph.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The logger comes from the same app-level provider used by every other download dialog
      // scope here.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;
  }

  /**
   * Factory for the content-activity layer dialog scope. It captures the two parents once and
   * reuses them for every dialog it is asked to wrap.
   */
  private static final class DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, 
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // Rejects a null dialog with a NullPointerException before a scope is built.
      Preconditions.checkNotNull(instance);
      return new DFP_PLDDF_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a media library activity. It has the same
   * two-step injection as the other layer scopes; only the source of the Android injector differs.
   */
  private static final class DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, 
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl, 
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // The dialog's injector is the media library activity's, so nested fragment lookups stay
      // within that activity's graph and do not go through a content activity.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, mediaLibraryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;
  }

  /**
   * Factory pairing the app graph with a media library activity scope. Each create call wraps one
   * non-null dialog.
   */
  private static final class DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, 
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // A null dialog stops here with a NullPointerException and nothing is built.
      Preconditions.checkNotNull(instance);
      return new DFP_PLDDF7_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, mediaLibraryActivitySubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a search activity.
   */
  private static final class DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, 
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl, 
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // Hands the search activity's dispatching injector to the dialog, so the dialog's children
      // resolve in the search graph.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, searchActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;
  }

  /**
   * Factory bound to a search activity scope. Every scope it returns shares that one parent and
   * the app graph.
   */
  private static final class DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, 
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // Rejects a null dialog with a NullPointerException, then builds the scope from the captured
      // pair.
      Preconditions.checkNotNull(instance);
      return new DFP_PLDDF6_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, searchActivitySubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a PDF book activity.
   */
  private static final class DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, 
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl, 
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // The injector given to the dialog is the PDF book activity's, so later child injections
      // resolve in that activity's graph.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, pdfBookActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;
  }

  /**
   * Factory bound to a PDF book activity scope. It keeps the references only and builds a scope
   * per dialog.
   */
  private static final class DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, 
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // A null dialog fails here with a NullPointerException before construction.
      Preconditions.checkNotNull(instance);
      return new DFP_PLDDF5_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, pdfBookActivitySubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a document selector activity.
   */
  private static final class DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, 
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl, 
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // The document selector activity's injector becomes the dialog's, so the dialog's own
      // fragments are looked up in that activity's graph.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;
  }

  /**
   * Factory bound to a document selector activity scope. Each create call returns a new scope that
   * shares the same parents.
   */
  private static final class DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, 
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // A null dialog fails here with a NullPointerException, so no scope is ever built around
      // null.
      Preconditions.checkNotNull(instance);
      return new DFP_PLDDF4_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, documentSelectorActivitySubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a book info fragment inside a content activity.
   * Both parents are stored, but the Android injector comes from the fragment.
   */
  private static final class DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentImpl = this;

    /**
     * Takes three parent references, one more than the activity-only variants, because the dialog
     * sits two levels below the app graph.
     */
    private DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, 
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl, 
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl, 
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment instance) {
      // Uses the book info fragment's injector, not the content activity's, so the innermost
      // enclosing scope answers lookups from the dialog's children.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
          instance, bookInfoFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(
          instance, appComponentImpl.mozaBookLoggerProvider.get());
      return instance;
    }

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;
  }

  /**
   * Factory capturing the app graph, a content activity scope and a book info fragment scope.
   * Every scope it creates is wired to all three.
   */
  private static final class DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentFactory
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory {
    private DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, 
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl, 
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment instance) {
      // A null dialog stops here with a NullPointerException before the three references are
      // passed on.
      Preconditions.checkNotNull(instance);
      // The order of the arguments matches the scope constructor: app graph, then activity, then
      // fragment.
      return new DFP_PLDDF3_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl, instance);
    }

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;
  }

  /**
   * Scope for a layer download dialog opened under a layers fragment inside a content activity. It
   * has the same parent set as the tool dialog scope above.
   */
  private static final class DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl
      implements
          DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    private final DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl
        dFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl = this;

    /**
     * Stores the app graph and both parent scopes; the dialog argument itself is not kept.
     */
    private DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, 
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl, 
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl, 
        LayerDownloadDialogFragment layerDownloadDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    /**
     * Gives the whole member injection of the given fragment to injectLayerDownloadDialogFragment
     * and returns nothing.
     */
    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      injectLayerDownloadDialogFragment(fragment);
    }

    /**
     * App-wide graph; the logger used by download dialogs comes from here.
     */
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Layers fragment scope that this dialog sits under, next to its content activity parent.
     */
    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;
  }

}

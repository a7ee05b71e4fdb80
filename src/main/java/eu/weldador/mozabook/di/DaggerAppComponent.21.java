/*
 * Creates and runs injectors for the book and layer download dialogs. An injection request for a
 * dialog reaches a Factory tied to one host scope. That factory already holds the app component
 * and the host's subcomponents; it rejects a null fragment and wraps those references in a new
 * SubcomponentImpl. The Impl's inject then writes two members into the fragment: a dispatching
 * AndroidInjector taken from the nearest host subcomponent, and a logger fetched from the app-wide
 * provider. Factories and Impls share only the final parent references they are given and keep no
 * mutable state, so one factory can serve any number of dialogs.
 */
package eu.weldador.mozabook.di;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.Preconditions;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideBookDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideLayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.DownloadDialogFragment_MembersInjector;
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment;

// Dialog fragment subcomponents and their factories, which inject download dialogs hosted
// under the various activity and fragment subcomponents.
public final class DaggerAppComponent {

  /**
   * Injects a LayerDownloadDialogFragment shown inside the layers fragment of the content
   * activity. Its child injector comes from the layers fragment scope, not from the activity
   * scope.
   */
  private static final class DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl
      implements DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent {
    /**
     * App-wide component. Injection reads only its mozaBookLoggerProvider, so every dialog in this
     * file shares the same logger binding.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The closest enclosing scope. Its dispatching injector is handed to the dialog, so fragments
     * the dialog hosts are resolved against the layers fragment's bindings.
     */
    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    /**
     * Called only from the matching factory's create, which has already checked the fragment for
     * null. The constructor just records the parent scopes, and no member of the fragment is
     * touched until inject runs.
     */
    private DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl,
        LayerDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public void inject(LayerDownloadDialogFragment fragment) {
      // Delegates to the helper below and ignores its return value. The helper returns the same
      // fragment object it was given.
      injectLayerDownloadDialogFragment(fragment);
    }

    /**
     * Sets the fragment's members in two independent writes. Each call asks the parent objects
     * again, so a later injection of another dialog sees whatever those parents hold at that
     * moment.
     */
    private LayerDownloadDialogFragment injectLayerDownloadDialogFragment(
        LayerDownloadDialogFragment fragment) {
      // Gives the dialog the dispatching injector of its host scope. Through that injector,
      // DaggerAppCompatDialogFragment lets the dialog's own child fragments be injected using the
      // parent's map of injector factories.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          layersFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Calls get() on every injection. Whether each dialog receives a fresh logger or a shared
      // one is decided by how that provider is bound, not here.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory that the layers fragment scope offers for LayerDownloadDialogFragment. It captures the
   * full chain of parents once, so each create call only has to supply the fragment.
   */
  private static final class DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideLayerDownloadDialogFragment
      .LayerDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    private DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    /**
     * Builds a new subcomponent for each fragment instance. Two different dialogs never share an
     * Impl, although they do share the parent objects passed through here.
     */
    @Override
    public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent create(
        LayerDownloadDialogFragment fragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException for a null fragment. A
      // null is therefore stopped before any subcomponent exists, and no injection is attempted.
      Preconditions.checkNotNull(fragment);
      // Passes the same parent references this factory was constructed with. The new subcomponent
      // sits beneath exactly the scopes that created the factory.
      return new DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog hosted directly by the content activity. Its child injector
   * is the activity's dispatching injector.
   */
  private static final class DFP_PBDDF_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    /**
     * Keeps only the app component and the content activity subcomponent. The fragment argument is
     * accepted to match the factory's call.
     */
    private DFP_PBDDF_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Uses the content activity scope, unlike the DFP_PBDDF2 and DFP_PBDDF3 variants, which use
      // a fragment scope nested inside the same activity.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory the content activity scope provides for BookDownloadDialogFragment. It holds only the
   * app component and that activity subcomponent.
   */
  private static final class DFP_PBDDF_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private DFP_PBDDF_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      // Rejects a null fragment in the same way as every factory here, before any Impl is
      // constructed.
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          contentActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog shown by the media library activity. The dialog type and
   * the logger source are the same as in the other book variants; only the parent scope differs.
   */
  private static final class DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF7_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    /**
     * Same two-step injection as the other variants. The androidInjector comes from the media
     * library activity scope.
     */
    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // A dialog opened in the media library therefore resolves its children through the media
      // library activity's bindings, not the content activity's.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          mediaLibraryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory bound under the media library activity scope. Each create call wraps the stored
   * activity subcomponent together with a new fragment.
   */
  private static final class DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      // Null check before construction. A null fragment produces NullPointerException and never
      // reaches the Impl.
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF7_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          mediaLibraryActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog hosted by the search activity. Its child injector comes
   * from that activity's scope.
   */
  private static final class DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF6_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Hands the search activity's dispatching injector to the dialog, so any nested fragment it
      // shows is looked up in the search scope's bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          searchActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Logger from the app component, as for every dialog in this file. The source of the logger
      // does not change with the host.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory under the search activity scope. It stores only its two parents and builds a new Impl
   * on every create call.
   */
  private static final class DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF6_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          searchActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog hosted by the PDF book activity.
   */
  private static final class DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF5_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Child injection for this dialog goes through the PDF book activity scope.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          pdfBookActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory bound beneath the PDF book activity subcomponent. It keeps no per-fragment state, so
   * the same factory can create subcomponents for successive dialogs.
   */
  private static final class DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF5_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          pdfBookActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog hosted by the document selector activity.
   */
  private static final class DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF4_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Uses the document selector activity's dispatching injector as the dialog's
      // androidInjector.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory bound under the document selector activity scope. It has the same create contract as
   * the others: a non-null fragment in, a new Impl out.
   */
  private static final class DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF4_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          documentSelectorActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Variant for a book download dialog opened from the book info fragment inside the content
   * activity. It is nested two levels below the app component.
   */
  private static final class DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF3_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    private DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Takes the dispatching injector from the book info fragment, the innermost host, rather
      // than from the content activity that also appears in the chain.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          bookInfoFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory that captures the app component, the content activity and the book info fragment
   * subcomponents. All three are passed unchanged to each new Impl.
   */
  private static final class DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    private DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF3_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Book download dialog opened from the layers fragment inside the content activity. It shares
   * its parent chain with the layer download variant at the top of this class.
   */
  private static final class DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent {
    private final DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl
        dFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    private DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl,
        BookDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public void inject(BookDownloadDialogFragment fragment) {
      injectBookDownloadDialogFragment(fragment);
    }

    private BookDownloadDialogFragment injectBookDownloadDialogFragment(
        BookDownloadDialogFragment fragment) {
      // Like the layer dialog, this one takes its child injector from the layers fragment scope.
      // Both dialog types opened from layers therefore resolve nested fragments the same way.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment,
          layersFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment,
          appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for the book dialog under the layers fragment scope. It is separate from the layer
   * dialog factory because each dialog class has its own subcomponent interface.
   */
  private static final class DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentFactory
      implements
      DialogFragmentProvider_ProvideBookDownloadDialogFragment
      .BookDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    private DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent create(
        BookDownloadDialogFragment fragment) {
      // Every factory applies the same null check. Removing it would let a null fragment reach
      // inject, where the member injector calls would fail instead.
      Preconditions.checkNotNull(fragment);
      return new DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentImpl(appComponentImpl,
          contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl, fragment);
    }
  }
}

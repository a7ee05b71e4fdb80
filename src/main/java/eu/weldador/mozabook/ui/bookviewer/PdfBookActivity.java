/*
 * onCreate reads the intent, attaches the presenter and asks it to load the book. displayDocument
 * then opens the PDF core, builds the reader and page adapter through buildReader, and requests
 * the thumbnails. Each page the reader moves to runs onPageShown, which sets currentPageNum, the
 * page labels, the bookmark query and the selected thumbnail. Search, select, draw and highlight
 * are exclusive modes: each mode button, and Back, goes through leaveModes first. Page views,
 * layers and search read this activity's state through the public getters at the end, and they
 * share the PDF core under pdfCoreLock.
 */
package eu.weldador.mozabook.ui.bookviewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import butterknife.ButterKnife;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import eu.weldador.mozabook.beans.DocumentPage;
import eu.weldador.mozabook.data.layers.Layer;
import eu.weldador.mozabook.data.layers.LayerItem;
import eu.weldador.mozabook.data.login.model.LoggedInUser;
import eu.weldador.mozabook.data.publications.DocumentHelper;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.entities.BookInfo;
import eu.weldador.mozabook.database.entities.Bookmark;
import eu.weldador.mozabook.database.entities.Extra;
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData;
import eu.weldador.mozabook.databinding.PdfMainViewBinding;
import eu.weldador.mozabook.draw.DrawOption;
import eu.weldador.mozabook.draw.DrawingPreferences;
import eu.weldador.mozabook.draw.HighlightPreferences;
import eu.weldador.mozabook.draw.PencilPreferences;
import eu.weldador.mozabook.layer.MaskLayer;
import eu.weldador.mozabook.managers.ToolManager;
import eu.weldador.mozabook.managers.data.DownloadData;
import eu.weldador.mozabook.pdfrenderer.PDFCore;
import eu.weldador.mozabook.search.Searching;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.ui.BaseActivity;
import eu.weldador.mozabook.ui.ContentViewerActivity;
import eu.weldador.mozabook.ui.adapters.DocumentThumbsAdapter;
import eu.weldador.mozabook.ui.adapters.items.ThumbItem;
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragment;
import eu.weldador.mozabook.ui.content.ContentActivity;
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment;
import eu.weldador.mozabook.ui.views.AnimControlLayout;
import eu.weldador.mozabook.ui.views.ExtraRectView;
import eu.weldador.mozabook.ui.views.PDFPageView;
import eu.weldador.mozabook.ui.views.PDFReaderView;
import eu.weldador.mozabook.ui.views.RectView3D;
import eu.weldador.mozabook.ui.views.StatefulImageView;
import eu.weldador.mozabook.ui.views.TwoPagedPDFPageView;
import eu.weldador.mozabook.data.models.ContentRect;
import eu.weldador.mozabook.utils.Activities;
import eu.weldador.mozabook.utils.ExtraUtils;
import eu.weldador.mozabook.utils.Language;
import eu.weldador.mozabook.utils.OnKeyboardVisibilityListener;
import eu.weldador.mozabook.utils.Utils;
import timber.log.Timber;

/**
 * The book viewer: the pages of a downloaded book (only its demo pages while it is unlicensed),
 * one or two at a time, with the thumbnail strip, printed page labels, bookmarks, text search and
 * selection, pen and highlighter, the extras and layers on the pages, and the solution layer.
 * Opened with the book's code ("book") and optionally a page number ("page", 1-based) or a page
 * from a QR code ("page_from_qr") with an extra to open ("extra_id").
 */
public class PdfBookActivity extends BaseActivity implements HasAndroidInjector, PdfBookView,
        PDFPageView.ExtraItemClickListener, PDFPageView.PageViewListener, PDFPageView.LayerItemClickListener,
        PDFReaderView.PdfReaderViewListener, DocumentThumbsAdapter.ThumbnailsListener,
        OnKeyboardVisibilityListener, BookPartFragment.BookPartFragmentListener,
        BookDownloadDialogFragment.BookDownloadDialogListener,
        LayerDownloadDialogFragment.LayerDownloadDialogClickListener,
        UpdateBookDialogFragment.UpdateBookDialogListener {

    private static final String SCREEN_NAME = "PdfBook";

    /**
     * Injected during super.onCreate; every presenter call in this class comes after that point.
     */
    @Inject
    PdfBookPresenter presenter;
    @Inject
    ToolManager toolManager;
    @Inject
    ToolsRepository toolsRepository;
    @Inject
    DispatchingAndroidInjector<Object> fragmentInjector;

    // Views bound by ButterKnife (PdfBookActivity_ViewBinding).
    AnimControlLayout top;
    AnimControlLayout bottom;
    TextView page_info;
    LinearLayout base;
    StatefulImageView note;
    StatefulImageView selection;
    RecyclerView pageGallery;
    /**
     * An overlay that is hidden when the book-part fragment reports onCloseSection.
     */
    MaskLayer mask;
    ImageView bookCover;
    ProgressBar progressBar;
    LinearLayout header_search;
    LinearLayout header_normal;
    LinearLayout header_select;
    LinearLayout header_draw;
    LinearLayout header_highlight;
    StatefulImageView highlight;
    StatefulImageView draw;
    StatefulImageView search;
    StatefulImageView bookmarkBtn;
    TextView resultText;
    StatefulImageView btn_copy;
    StatefulImageView btn_all_page;
    TextView pageTitle;
    TextView page_num;
    /**
     * The typed page entry. While it is shown it takes the place of page_num, and each way out of
     * it (submitting, or the keyboard closing) brings page_num back.
     */
    EditText pageInput;
    StatefulImageView tocOpenBtn;
    StatefulImageView extraOpenBtn;
    StatefulImageView pageModeSelector;
    StatefulImageView solutionLayerBtn;
    /**
     * The layer icon: displayLayersIcon shows it, hideLayer hides it, and setLayersIconActive sets
     * its activated state.
     */
    FrameLayout layerContainer;

    /**
     * The book code from the intent. onCreate finishes when it is null; otherwise it keys the PDF
     * file, the download requests and the filter on download events.
     */
    private String msCode;
    private PdfMainViewBinding binding;
    /**
     * Null until displayDocument. buildReader closes and replaces it, for example on a page-mode
     * switch, so most methods check it for null.
     */
    private PDFReaderView mDocView;
    /**
     * Opened in displayDocument with no passwords. onDestroy closes it under pdfCoreLock and sets
     * it to null; after that, getNumPages falls back to the book's page count.
     */
    private PDFCore pdfCore;
    /**
     * Handed out by getPdfCoreLock. Here it is held around setSolutionLayerVisible and destroy, so
     * those calls wait for any other holder to finish with the core.
     */
    private final ReentrantLock pdfCoreLock = new ReentrantLock();
    private Searching searching;
    private MbBookWithLicenseAndDownloadData book;
    /**
     * A DemoPDFPageAdapter for an unlicensed book and a FullPDFPageAdapter otherwise; it is
     * rebuilt together with the reader.
     */
    private PDFPageAdapter pageAdapter;
    private DocumentThumbsAdapter thumbsAdapter;
    private LinearLayoutManager mGalleryLayoutManager;
    /**
     * Filled by other code through getBitmapsToRecycle; onDestroy only clears the list.
     */
    private final List<Bitmap> bitmapsToRecycle = new ArrayList<>();
    private LoggedInUser currentUser;
    /**
     * Points at pencilPreferences or highlightPreferences, whichever tool was chosen last; it
     * starts as the pencil.
     */
    private DrawingPreferences drawingPreferences;
    private PencilPreferences pencilPreferences;
    private HighlightPreferences highlightPreferences;
    private ExtraRectView grabbedExtraRect;
    private RectView3D grabbed3DRect;

    /**
     * Always false for a demo book, because displayDocument forces it off and
     * onPageModeSelectorClick returns early. Demo reader indexes therefore match demoPages indexes
     * one to one.
     */
    private boolean twoPageMode;
    private boolean isRtl;
    private boolean isDemo;
    /**
     * The zero-based indexes of the pages the demo may show, in order; empty unless isDemo. A
     * 1-based page p is in the demo when the list holds p - 1.
     */
    private List<Integer> demoPages = Collections.emptyList();
    /**
     * The 1-based page number set by onPageShown. Bookmarks, the contents screen and the page-mode
     * switch all start from it.
     */
    private int currentPageNum = 1;
    private boolean searchMode;
    private boolean selectMode;
    private boolean drawMode;
    private boolean highLightMode;
    /**
     * Read and written only by other code, through its getter and setter.
     */
    private boolean backgroundSetForFirstPage;
    private boolean solutionLayerVisible;
    /**
     * A 1-based page to open on, or -1 for none. buildReader uses it once and resets it, and
     * onPageModeSelectorClick sets it to keep the reader's place across a rebuild.
     */
    private int startPage = -1;
    /**
     * A lexikon id from the intent; displayDocument asks the presenter for this extra once the
     * book is shown.
     */
    private String extraIdToOpen;
    /**
     * The subscription to DownloadExtraEvent, disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable extraDownloads;

    // ---- life cycle ----

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The module reads msCode during injection, which BaseActivity.onCreate performs.
        readIntent(getIntent());
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the book is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = PdfMainViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView so that the views to bind exist; the binding happens even
        // when msCode turns out to be null below.
        ButterKnife.bind(this);

        // Without a book code nothing can load, so the activity finishes before the presenter is
        // attached or download events are subscribed.
        if (msCode == null) {
            finish();
            return;
        }
        currentUser = getLoginRepository().getCurrentUser();
        // Each preference object drives the controls in its own header layout.
        pencilPreferences = new PencilPreferences(this, binding.headerDraw.getRoot());
        highlightPreferences = new HighlightPreferences(this, binding.headerHighlight.getRoot());
        // The pencil is the active tool until the highlighter is chosen.
        drawingPreferences = pencilPreferences;
        // The stored (or default) pen and highlighter apply; a new choice is stored through the presenter.
        pencilPreferences.setColorByIndex(presenter.getPencilColorPreference().get());
        pencilPreferences.setWidthByIndex(presenter.getPencilThickPreference().get());
        highlightPreferences.setColorByIndex(presenter.getHighlightColorPreference().get());
        highlightPreferences.setWidthByIndex(presenter.getHighlightThickPreference().get());
        // The flag tells the shared listener which stored preference, pencil or highlighter, a
        // change is written to.
        pencilPreferences.setListener(drawingListener(true));
        highlightPreferences.setListener(drawingListener(false));

        // Starts in the normal header with the spinner on; displayDocument hides the spinner once
        // the reader is built.
        header_normal.setVisibility(View.VISIBLE);
        header_search.setVisibility(View.GONE);
        header_select.setVisibility(View.GONE);
        header_draw.setVisibility(View.GONE);
        header_highlight.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Undo and clear in both tool headers act on the reader's active drawing page through
        // optionDraw.
        binding.headerDraw.drawUndo.setOnClickListener(v -> optionDraw(DrawOption.Undo));
        binding.headerDraw.drawDelete.setOnClickListener(v -> optionDraw(DrawOption.Clear));
        binding.headerHighlight.drawUndo.setOnClickListener(v -> optionDraw(DrawOption.Undo));
        binding.headerHighlight.drawDelete.setOnClickListener(v -> optionDraw(DrawOption.Clear));
        // Selects all the text on each page on screen, including both sides of a spread.
        btn_all_page.setOnClickListener(v -> {
            for (PDFPageView page : displayedPages()) {
                page.getMHighlightLayer().selectAll();
            }
        });
        // Done and Go submit the typed number and consume the action; any other action falls
        // through to the default handling.
        pageInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                goToPrintedPage(v.getText().toString());
                return true;
            }
            return false;
        });
        // Reports the keyboard showing and hiding to onVisibilityChanged, which closes an open
        // page input.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardVisibilityLayoutListener(binding.getRoot(), this));

        // Attached before loadBook, so the view is already in place for whatever the presenter
        // reports back.
        presenter.attachView(this);
        presenter.loadBook(msCode);
        // The pages track their extras' icons: a finished download marks the extra downloaded and redraws them.
        extraDownloads = getEventBus().filteredObservable(eu.weldador.mozabook.rxbus.events.DownloadExtraEvent.class)
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onExtraDownloaded, Timber::e);
    }

    /**
     * Marks every extra whose lexikon id equals the event's as downloaded, on every page in the
     * presenter's page map, then redraws so the icons change. An event that failed, belongs to
     * another book, or arrives before the page map exists is ignored. An id used on two pages is
     * marked on both.
     */
    private void onExtraDownloaded(eu.weldador.mozabook.rxbus.events.DownloadExtraEvent event) {
        SparseArray<DocumentPage> pages = getDocumentPageMap();
        if (!event.isSuccess() || !msCode.equals(event.getBookCode()) || pages == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            List<Extra> extras = pages.valueAt(i).getExtras();
            if (extras == null) continue;
            for (Extra extra : extras) {
                // A null id in the event matches no extra.
                if (event.getLexikonId() != null && event.getLexikonId().equals(extra.getLexikonId())) {
                    extra.setDownloaded(true);
                }
            }
        }
        refreshPage();
    }

    /**
     * An explicit page wins over a QR page when both are present. With neither, startPage keeps -1
     * and buildReader uses the saved position.
     */
    private void readIntent(Intent intent) {
        msCode = intent.getStringExtra(Activities.BookViewer.EXTRA_BOOK_CODE);
        if (intent.hasExtra(Activities.BookViewer.EXTRA_PAGE)) {
            startPage = intent.getIntExtra(Activities.BookViewer.EXTRA_PAGE, -1);
        } else if (intent.hasExtra(Activities.BookViewer.EXTRA_PAGE_FROM_QR)) {
            startPage = intent.getIntExtra(Activities.BookViewer.EXTRA_PAGE_FROM_QR, -1);
        }
        // Null when absent, which skips the extra lookup in displayDocument.
        extraIdToOpen = intent.getStringExtra(Activities.BookViewer.EXTRA_EXTRA_ID);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A TOC or bookmark click brings this viewer to the front with a page to show.
        int page = intent.getIntExtra(Activities.BookViewer.EXTRA_PAGE, -1);
        // A missing or non-positive page, or a reader that is not built yet, leaves the view
        // unchanged; no other extra of the new intent is read here.
        if (page > 0 && mDocView != null) {
            goToPage(page);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the contents screen: the layers switched on there show.
        if (book != null) {
            // Skipped until displayDocument has set the book.
            presenter.getLayers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the reading position first and then saves the active drawing page, so both
        // persist when the activity goes to the background.
        saveSettings();
        if (mDocView != null) {
            mDocView.optionActiveDrawPage(DrawOption.Save);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches first so that presenter results stop reaching a view that is being torn down.
        presenter.detachView();
        if (extraDownloads != null) {
            extraDownloads.dispose();
        }
        // The reader and the adapter are closed before the core they draw from is destroyed.
        if (mDocView != null) {
            mDocView.close();
        }
        if (pageAdapter != null) {
            pageAdapter.close();
        }
        if (pdfCore != null) {
            // Taking the lock waits for any code holding it through getPdfCoreLock to release the
            // core before the core is freed.
            pdfCoreLock.lock();
            try {
                pdfCore.destroy();
            } finally {
                pdfCoreLock.unlock();
            }
            pdfCore = null;
        }
        // The bitmaps are only dropped from the list here, not recycled.
        bitmapsToRecycle.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves an active mode; only a Back pressed with no mode active closes the
        // viewer.
        if (searchMode || selectMode || drawMode || highLightMode) {
            leaveModes();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    // ---- PdfBookView ----

    @NonNull
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void displayDocument(@NonNull MbBookWithLicenseAndDownloadData book) {
        // The book must be set first, because onPageShown, openExtra and addBookmarkButtonClick
        // return early while it is null.
        this.book = book;
        BookInfo info = presenter.getBookInfo();
        // The reading direction comes from the book info; missing info means left to right.
        isRtl = info != null && info.isRtl();
        isDemo = book.isDemo();
        // The demo page list is built only for an unlicensed book; a licensed book keeps an empty
        // list.
        demoPages = isDemo ? DocumentHelper.getDemoPageIndexesList(book.demoPages()) : Collections.emptyList();

        File pdfFile = getFileManager().getPdfFile(msCode);
        // The book's passwords are not known here; the core tries the empty password.
        pdfCore = Utils.INSTANCE.createPDFCore(pdfFile, new String[0]);
        // A PDF that cannot be opened ends the activity with a toast.
        if (pdfCore == null) {
            exitPdfWithError();
            return;
        }
        if (info != null) {
            pageTitle.setText(info.getTitle());
        }
        // Two-page mode needs both the stored preference and a licensed book.
        twoPageMode = presenter.isInTwoPageMode(this) && !isDemo;
        pageModeSelector.setActivated(twoPageMode);
        // The solution-layer button shows only when the PDF has such a layer.
        solutionLayerBtn.setVisibility(pdfCore.hasSolutionLayer() ? View.VISIBLE : View.GONE);
        // The reader is built before the thumbnails are requested, because displayThumbs reads the
        // reader's index and orientation and falls back to index 0 without it.
        buildReader();
        // With no logged-in user, the user id is passed as 0.
        int userId = currentUser != null ? currentUser.getUserId() : 0;
        presenter.getThumbItems(userId, getNumPages(), book.demoPages(), book.isPromo());
        // An extra id from the intent is looked up only after the book is displayed.
        if (extraIdToOpen != null && !extraIdToOpen.isEmpty()) {
            presenter.getExtraByLexikonId(extraIdToOpen);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs for the first display and for each page-mode switch. The old reader is removed and
     * closed, and the old adapter closed, before the new ones are made.
     */
    private void buildReader() {
        if (mDocView != null) {
            mDocView.close();
            binding.pageSection.removeView(mDocView);
        }
        if (pageAdapter != null) {
            pageAdapter.close();
        }
        // Every page the reader moves to runs onPageShown.
        mDocView = new PDFReaderView(this, twoPageMode, isDemo, demoPages, isRtl) {
            @Override
            protected void onMoveToChild(int i) {
                onPageShown(i);
            }
        };
        mDocView.setListener(this);
        int readDirection = isRtl ? BookInfo.READ_DIRECTION_RTL : BookInfo.READ_DIRECTION_LTR;
        // The demo adapter also receives the demo page list.
        if (isDemo) {
            pageAdapter = new DemoPDFPageAdapter(this, pdfCore, getFileManager(), msCode, readDirection, twoPageMode, demoPages);
        } else {
            pageAdapter = new FullPDFPageAdapter(this, pdfCore, getFileManager(), msCode, readDirection, twoPageMode);
        }
        mDocView.setAdapter(pageAdapter);
        // Added at child index 0, so it is drawn below the other children of pageSection.
        binding.pageSection.addView(mDocView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The search state is rebuilt for the new page mode.
        searching = new Searching(this, twoPageMode);

        // The start index is chosen in this order: an explicit start page, used once and then
        // cleared; the first demo page for a demo; otherwise the presenter's adjusted index for
        // the saved position. Example: startPage 5 in a demo with demoPages [0, 1, 4] gives index
        // 2.
        int index;
        if (startPage > 0) {
            index = isDemo ? demoIndexOfPage(startPage) :
                    presenter.getPageIndexFromPageNumber(startPage, getNumPages(), twoPageMode, isRtl);
            startPage = -1;
        } else if (isDemo) {
            index = 0;
        } else {
            index = presenter.getAdjustedPageIndex(getNumPages(), twoPageMode, isRtl, this);
        }
        // Clamped so that a negative result opens the first position.
        mDocView.setDisplayedViewIndex(Math.max(0, index));
    }

    /**
     * Maps a 1-based page to its place in demoPages. Example: with demoPages [0, 1, 4, 5], page 5
     * looks up 4 and gives 2; a page outside the demo gives 0.
     */
    private int demoIndexOfPage(int page) {
        int i = demoPages.indexOf(page - 1);
        return Math.max(i, 0);
    }

    @Override
    public void refreshPage() {
        if (mDocView != null) {
            mDocView.refresh();
        }
    }

    @Override
    public void displayUpdateDialog(@NonNull MbBookWithLicenseAndDownloadData book) {
        // Shown under the tag "update"; the user's choice comes back in onUpdateBookClick.
        UpdateBookDialogFragment.Companion.newInstance(book).show(getSupportFragmentManager(), "update");
    }

    @Override
    public void exitPdfWithError() {
        Toast.makeText(this, Language.Companion.getLocalizedString("book.open.failed"), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void activateBookmarkIcon(boolean isActive) {
        bookmarkBtn.setActivated(isActive);
        // The thumbnail adapter stays null until displayThumbs has run.
        if (thumbsAdapter != null) {
            thumbsAdapter.setThumbItemBookmarked(isActive);
        }
    }

    @Override
    public void displayNotEnoughSpaceError() {
        Toast.makeText(this, Language.Companion.getLocalizedString("book.download.not.enough.space"), Toast.LENGTH_LONG).show();
    }

    @Override
    public void displayPremiumAlert() {
        String title = Language.Companion.getLocalizedString("licence.activate.premium.title");
        String message = Language.Companion.getLocalizedString("books.later.display.premium");
        startActivity(eu.weldador.mozabook.ui.dialogs.AlertDialogActivity.Companion.getStarterIntent(this, title, message, 1));
    }

    @Override
    public void setLayersIconActive(boolean active) {
        layerContainer.setActivated(active);
    }

    @Override
    public void displayLayersIcon() {
        layerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayLayer(@NonNull Layer layer) {
        // A layer that arrives before the reader exists is dropped.
        if (pageAdapter == null) {
            return;
        }
        // When the items are not loaded yet, the presenter is asked to load them and this call
        // shows nothing.
        if (layer.getLayerItems() == null) {
            presenter.loadLayerItems(layer);
            return;
        }
        pageAdapter.setLayerItems(layer.getLayerItems(), layer.getLayerId());
    }

    @Override
    public void hideLayer() {
        layerContainer.setVisibility(View.GONE);
        if (pageAdapter != null) {
            // Clearing the items and notifying the adapter redraws the pages without layer items.
            pageAdapter.clearLayerItems();
            pageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void playExtraFromLayer(@NonNull View v, @NonNull Layer layer, @NonNull LayerItem layerItem) {
        // A layer that is not yet downloaded offers its download instead; the choice comes back in
        // onLayerDownloadClick.
        if (!layer.isDownloaded()) {
            LayerDownloadDialogFragment.Companion.newInstance(layer.getLayerId(), layer.getTitle())
                    .show(getSupportFragmentManager(), "layer_download");
            return;
        }
        // A layer item opens as its type says: a web link, an image of the layer's folder, or an extra.
        if ("weblink".equals(layerItem.getType())) {
            ExtraUtils.INSTANCE.openWebLinkExtra(this, layerItem.getUrl());
            return;
        }
        if ("image".equals(layerItem.getType())) {
            Intent intent = new Intent(this, eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity.class);
            intent.putExtra("title", layerItem.getTitle());
            // The image path is the item's file path resolved against this layer's folder for the
            // book.
            intent.putExtra("path", new File(getFileManager().getLayersFolder(msCode, layer.getLayerId()), layerItem.getFilePath()).getPath());
            startActivity(intent);
            return;
        }
        // Any other item opens the extra with the same lexikon id, searched first among the book's
        // extras and then among the downloaded ones. A null id matches nothing in the book's list,
        // and nothing opens when neither search finds the extra.
        String lexikonId = layerItem.getLexikonId();
        for (Extra extra : presenter.getExtraList()) {
            if (lexikonId != null && lexikonId.equals(extra.getterLexikonId())) {
                openExtra(extra, v);
                return;
            }
        }
        // The layer's own extras, downloaded with the layer.
        Extra extra = presenter.getDownloadedExtra(lexikonId);
        if (extra != null) {
            openExtra(extra, v);
        }
    }

    @Override
    public void displaySolutionLayer(boolean visible) {
        // Without an open core, both the state and the button stay unchanged.
        if (pdfCore == null) {
            return;
        }
        solutionLayerVisible = visible;
        solutionLayerBtn.setActivated(visible);
        // The core's flag is changed under the lock, then the pages are redrawn to show or hide
        // the layer.
        pdfCoreLock.lock();
        try {
            pdfCore.setSolutionLayerVisible(visible);
        } finally {
            pdfCoreLock.unlock();
        }
        refreshPage();
    }

    @Override
    public void displayThumbs(@NonNull List<ThumbItem> thumbItems) {
        // The selected index is read before the adapter is replaced; each call builds a new
        // adapter.
        int selected = currentThumbIndex();
        thumbsAdapter = new DocumentThumbsAdapter(getFileManager(), msCode,
                isRtl ? BookInfo.READ_DIRECTION_RTL : BookInfo.READ_DIRECTION_LTR, selected,
                mDocView != null && mDocView.isLandscape());
        thumbsAdapter.setListener(this);
        thumbsAdapter.setThumbItems(new ArrayList<>(thumbItems));
        // The last argument reverses the layout for right-to-left books, so the strip runs the
        // other way.
        mGalleryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, isRtl);
        pageGallery.setLayoutManager(mGalleryLayoutManager);
        pageGallery.setAdapter(thumbsAdapter);
        // Clamped so that a negative index scrolls to the start.
        mGalleryLayoutManager.scrollToPosition(Math.max(selected, 0));
    }

    @Override
    public void startDownload() {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("action", DownloadService.ACTION_DOWNLOAD_BOOK);
        startService(intent);
    }

    @Override
    public void displayToast(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void gotoPageAndOpenExtra(int page, @NonNull String lexikonId) {
        // Moves to the page first. It then opens the first extra with this lexikon id if it is
        // downloaded, or starts its download if not; with no match, only the page changes.
        goToPage(page);
        for (Extra extra : presenter.getExtraList()) {
            if (lexikonId.equals(extra.getterLexikonId())) {
                if (Boolean.TRUE.equals(extra.isDownloaded())) {
                    openExtra(extra, null);
                } else {
                    downloadExtra(extra);
                }
                return;
            }
        }
    }

    // ---- pages ----

    /** Called whenever the reader shows adapter position index (ReaderView.onMoveToChild). */
    private void onPageShown(int index) {
        // Before displayDocument there is nothing to label.
        if (book == null) {
            return;
        }
        if (isDemo) {
            // The index is clamped into the demo list. Example: demoPages [0, 1, 4] with index 2
            // gives page 5; an empty list gives page 1 and a blank label.
            int i = Math.min(Math.max(index, 0), Math.max(demoPages.size() - 1, 0));
            currentPageNum = demoPages.isEmpty() ? 1 : demoPages.get(twoPageMode ? Math.min(i * 2, demoPages.size() - 1) : i) + 1;
            page_num.setText(demoPages.isEmpty() ? "" : presenter.getPrintableDemoPage(index, demoPages, twoPageMode));
        } else {
            // The presenter turns the reader index into a 1-based page, allowing for spreads and
            // right-to-left order.
            currentPageNum = presenter.getPageFromIndex(index, getNumPages(), twoPageMode, isRtl);
            page_num.setText(presenter.getPrintablePage(currentPageNum, getNumPages(), twoPageMode));
        }
        // Shows the printed page number over the PDF's page count.
        page_info.setText(presenter.getCorrectedPageNumber(currentPageNum) + " / " + getNumPages());
        // Asks the presenter about a bookmark on this page, so the bookmark state follows the page
        // shown.
        presenter.getBookmark(currentPageNum);
        // Moves the thumbnail strip's highlight to the page now shown.
        if (thumbsAdapter != null) {
            thumbsAdapter.updateThumbItem(currentThumbIndex());
        }
    }

    private int currentThumbIndex() {
        // Returns index 0 before the reader exists. Otherwise the presenter maps the reader index
        // to a thumbnail index, using the demo mapping for an unlicensed book.
        if (mDocView == null) {
            return 0;
        }
        int index = mDocView.getDisplayedViewIndex();
        if (isDemo) {
            return presenter.getDemoThumbIndex(index, getNumPages(), isRtl, twoPageMode, demoPages);
        }
        return presenter.getThumbIndex(index, getNumPages(), isRtl, twoPageMode);
    }

    /** Shows the 1-based page: in two-page mode the spread holding it. */
    public void goToPage(int page) {
        if (mDocView == null) {
            return;
        }
        // As the thumbnail strip does: a page outside the demo pages shows the premium alert.
        if (isDemo && !demoPages.contains(page - 1)) {
            onDemoThumbClick();
            return;
        }
        // There is no range check here: the demo mapping falls back to 0, and for a full book the
        // presenter's mapping decides.
        int index = isDemo ? demoIndexOfPage(page) :
                presenter.getPageIndexFromPageNumber(page, getNumPages(), twoPageMode, isRtl);
        mDocView.setDisplayedViewIndex(index);
    }

    private void goToPrintedPage(String text) {
        // The typed number is a printed page label. The presenter maps it to a PDF page, and only
        // results from 1 to getNumPages are followed; for example, with 200 pages a label that
        // maps to 205 is ignored. Text that is not a number is only logged. In every case the
        // input closes and the label returns.
        try {
            int page = presenter.getPageFromCorrectedPage(Integer.parseInt(text.trim()));
            if (page >= 1 && page <= getNumPages()) {
                onThumbnailClick(page);
            }
        } catch (NumberFormatException e) {
            Timber.d(e);
        }
        pageInput.setVisibility(View.GONE);
        page_num.setVisibility(View.VISIBLE);
    }

    private void saveSettings() {
        // Only a licensed book with a logged-in user saves its position, since a demo's reader
        // index counts demo pages.
        if (mDocView != null && book != null && !isDemo && currentUser != null) {
            presenter.saveBookSettings(mDocView.getDisplayedViewIndex(), getNumPages(), twoPageMode, isRtl, this);
        }
    }

    @Override
    public void onPageLoaded(int page) {
        // Any page that finishes loading refreshes the labels for the displayed index, not for the
        // page that loaded.
        if (mDocView != null) {
            onPageShown(mDocView.getDisplayedViewIndex());
        }
    }

    @Override
    public void onDemoPagesOverflow() {
        displayPremiumAlert();
    }

    @Override
    public void onContentRectClick(@NonNull ContentRect extra) {
        // Opens the rectangle zoomed in its own activity, identified by book code and rectangle
        // id.
        ContentViewerActivity.start(this, msCode, extra.getId());
    }

    @Override
    public void onDemoThumbClick() {
        displayPremiumAlert();
    }

    @Override
    public void onThumbnailClick(int position) {
        // The strip passes the thumbnail's page number (ThumbItem.page), already mapped for RTL.
        goToPage(position);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Closing the keyboard while the page input is open cancels the input without navigating.
        if (!visible && pageInput.getVisibility() == View.VISIBLE) {
            pageInput.setVisibility(View.GONE);
            page_num.setVisibility(View.VISIBLE);
        }
    }

    // ---- extras and layers on the page ----

    @Override
    public void onExtraClick(@NonNull View v, @NonNull Extra extra) {
        // isDownloaded is a Boolean that may be null, and null counts as not downloaded.
        if (Boolean.TRUE.equals(extra.isDownloaded())) {
            openExtra(extra, v);
        } else {
            downloadExtra(extra);
        }
    }

    @Override
    public void onExtraLongClick(@NonNull View v, @NonNull Extra extra) {
        // A long press only shows the extra's title.
        Toast.makeText(this, extra.getTitle(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLayerItemClick(@NonNull View v, @NonNull LayerItem layerItem) {
        presenter.handleLayerItemClick(v, layerItem);
    }

    public void launchExtra(Extra extra) {
        openExtra(extra, null);
    }

    public void openExtra(Extra extra, @Nullable View view) {
        // Nothing opens before the book is set. A web link opens directly; otherwise a player from
        // the factory is tried, then a launcher intent, and if neither applies the click does
        // nothing.
        if (book == null) {
            return;
        }
        if ("weblink".equals(extra.getType())) {
            ExtraUtils.INSTANCE.openWebLinkExtra(this, extra.getRemotePath());
            return;
        }
        eu.weldador.mozabook.utils.extra.ExtraPlayer player = getExtraPlayerFactory().getExtraPlayer(extra, book);
        if (player != null) {
            player.playExtra(this, getApiHelper().getBaseUrl(), getFileManager());
            return;
        }
        Intent intent = ExtraUtils.INSTANCE.getExtraLauncherIntent(this, getFileManager(), extra, msCode,
                book.readersLang(), book.editorId());
        if (intent != null) {
            startActivity(intent);
        }
    }

    public void downloadExtra(Extra extra) {
        // An extra that the presenter reports as downloading is not requested twice.
        if (presenter.isExtraDownloading(extra.getLexikonId())) {
            return;
        }
        Intent downloadIntent = new Intent(this, DownloadService.class);
        // The service is given the book code and the extra's lexikon id.
        downloadIntent.putExtra("ms_code", msCode);
        downloadIntent.putExtra("lexikon_id", extra.getLexikonId());
        startService(downloadIntent);
    }

    @Override
    public void onBookDownloadClick(@NonNull String bookId, boolean downloadExtras) {
        presenter.prepareDownload(new DownloadData(bookId, downloadExtras));
    }

    @Override
    public void onUpdateBookClick(@NonNull String bookId, boolean downloadExtras) {
        presenter.prepareDownload(new DownloadData(bookId, downloadExtras, 0L, true));
    }

    @Override
    public void onLayerDownloadClick(@NonNull String layerId, boolean downloadExtras) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("action", 4);
        intent.putExtra("layer_id", layerId);
        intent.putExtra("ms_code", msCode);
        startService(intent);
    }

    // ---- book part (content rectangle) ----

    @Override
    public void onCloseSection() {
        // Hides the overlay when the book-part fragment closes.
        mask.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public PDFCore getterPdfCore() {
        return pdfCore;
    }

    // ---- clicks (bound by ButterKnife) ----

    void onPageInfoClick() {
        // Tapping the page info shows or hides both bars.
        top.toggleTop();
        bottom.toggleBottom();
    }

    void onSelectionClick() {
        // Each mode button first leaves the current mode, so at most one mode flag is ever set.
        leaveModes();
        selectMode = true;
        header_normal.setVisibility(View.GONE);
        header_select.setVisibility(View.VISIBLE);
        if (mDocView != null) {
            mDocView.setSelectMode(true);
        }
    }

    void onHighLightClick() {
        leaveModes();
        highLightMode = true;
        // The active preferences switch before the mode starts, so getDrawingPreferences returns
        // the highlighter from then on.
        drawingPreferences = highlightPreferences;
        header_normal.setVisibility(View.GONE);
        header_highlight.setVisibility(View.VISIBLE);
        if (mDocView != null) {
            mDocView.setHighLightMode(true);
            // The drawing views are shown only when a reader exists.
            showDrawingViews();
        }
    }

    void onDrawButtonClick() {
        leaveModes();
        drawMode = true;
        // The pencil becomes the active preferences again.
        drawingPreferences = pencilPreferences;
        header_normal.setVisibility(View.GONE);
        header_draw.setVisibility(View.VISIBLE);
        if (mDocView != null) {
            mDocView.setDrawMode(true);
            showDrawingViews();
        }
    }

    private void showDrawingViews() {
        for (PDFPageView page : displayedPages()) {
            page.displayDrawingView();
        }
    }

    /** The page views on screen: one, or the two of a spread. */
    private List<PDFPageView> displayedPages() {
        // Empty when there is no reader or the displayed view is neither kind; a spread adds only
        // the sides it has.
        List<PDFPageView> pages = new ArrayList<>(2);
        View v = mDocView == null ? null : mDocView.getDisplayedView();
        if (v instanceof PDFPageView) {
            pages.add((PDFPageView) v);
        } else if (v instanceof TwoPagedPDFPageView) {
            TwoPagedPDFPageView t = (TwoPagedPDFPageView) v;
            if (t.getLeftPage() != null) pages.add(t.getLeftPage());
            if (t.getRightPage() != null) pages.add(t.getRightPage());
        }
        return pages;
    }

    void onSearchButtonClick() {
        leaveModes();
        setSearchMode(true);
        header_normal.setVisibility(View.GONE);
        header_search.setVisibility(View.VISIBLE);
        // The bottom bar is hidden and focus moves to the search field.
        bottom.hideBottom();
        if (mDocView != null) {
            mDocView.setSearchModeOn();
        }
        binding.headerSearch.searchText.requestFocus();
    }

    void addBookmarkButtonClick(StatefulImageView view) {
        // Needs a displayed book and a logged-in user.
        if (book == null || currentUser == null) {
            return;
        }
        // The bookmark holds both the printed number and the PDF page number; the presenter adds
        // it, or removes the existing one.
        Bookmark bookmark = new Bookmark(msCode, presenter.getCorrectedPageNumber(currentPageNum), currentPageNum,
                currentUser.getUserId());
        presenter.addOrRemoveBookmark(bookmark);
    }

    void onCopyButtonClick() {
        for (PDFPageView page : displayedPages()) {
            // Stops at the first page whose copySelection returns true, so a spread copies at most
            // one page's selection.
            if (page.getMHighlightLayer().copySelection()) {
                return;
            }
        }
    }

    void onPageNumClick() {
        // Swaps the page label for an empty input that takes focus.
        page_num.setVisibility(View.GONE);
        pageInput.setVisibility(View.VISIBLE);
        pageInput.setText("");
        pageInput.requestFocus();
    }

    void onTocListButtonClick(View view) {
        // Opens the contents screen on its table-of-contents tab at the current page; a missing
        // title is passed as empty text.
        ContentActivity.Companion.start(this, msCode, book != null && book.title() != null ? book.title() : "",
                ContentActivity.TAB_TOC, currentPageNum);
    }

    void onExtraListButtonClick(View view) {
        // Opens the same screen on the extras tab, at the current page.
        ContentActivity.Companion.start(this, msCode, book != null && book.title() != null ? book.title() : "",
                ContentActivity.TAB_EXTRAS, currentPageNum);
    }

    void onPageModeSelectorClick() {
        // Page mode is fixed for a demo book and needs a reader.
        if (isDemo || mDocView == null) {
            return;
        }
        // Saves the position under the old mode before the mode changes.
        saveSettings();
        // Finds the single-page index of the current page: in two-page mode it comes from
        // currentPageNum, otherwise the displayed index already is one.
        int onePageIndex = twoPageMode ? presenter.getPageIndexFromPageNumber(currentPageNum, getNumPages(), false, isRtl)
                : mDocView.getDisplayedViewIndex();
        twoPageMode = !twoPageMode;
        pageModeSelector.setActivated(twoPageMode);
        // That index becomes a 1-based startPage, which buildReader maps into the new mode and
        // then clears.
        startPage = presenter.getPageFromIndex(onePageIndex, getNumPages(), false, isRtl);
        buildReader();
    }

    void onSolutionLayerButtonClick() {
        displaySolutionLayer(!solutionLayerVisible);
    }

    void onHighLightModeExitClick() {
        leaveModes();
    }

    void onSelectCloseClick() {
        leaveModes();
    }

    void onDrawingCloseButtonClick() {
        leaveModes();
    }

    void onBackButtonClick() {
        finish();
    }

    /**
     * Builds the listener for one tool: with pencil true, changes are stored as pencil
     * preferences, and with false, as highlighter preferences.
     */
    private DrawingPreferences.DrawingPreferencesListener drawingListener(boolean pencil) {
        return new DrawingPreferences.DrawingPreferencesListener() {
            @Override
            public void onClearClick() {
                optionDraw(DrawOption.Clear);
            }

            @Override
            public void onUndoClick() {
                optionDraw(DrawOption.Undo);
            }

            @Override
            public void onThicknessChanged(int thicknessIndex, float thicknessWidth) {
                if (pencil) {
                    // Only the thickness index is stored, not the width.
                    presenter.savePencilThickness(thicknessIndex);
                } else {
                    presenter.saveHighlightThickness(thicknessIndex);
                }
            }

            @Override
            public void onColorChanged(int index, int colorIndex) {
                if (pencil) {
                    // Stores the first argument, index; colorIndex is not stored.
                    presenter.savePencilColor(index);
                } else {
                    presenter.saveHighlightColor(index);
                }
            }
        };
    }

    private void optionDraw(DrawOption option) {
        if (mDocView != null) {
            // Acts on the page the reader treats as the active drawing page; without a reader,
            // nothing happens.
            mDocView.optionActiveDrawPage(option);
        }
    }

    private void leaveModes() {
        // The drawing is saved before draw or highlight mode is switched off, so its strokes are
        // kept. The method can be called with no mode active, in which case it only resets the
        // flags and headers.
        if ((drawMode || highLightMode) && mDocView != null) {
            mDocView.optionActiveDrawPage(DrawOption.Save);
        }
        if (selectMode && mDocView != null) {
            mDocView.setSelectMode(false);
        }
        if (drawMode && mDocView != null) {
            mDocView.setDrawMode(false);
        }
        if (highLightMode && mDocView != null) {
            mDocView.setHighLightMode(false);
        }
        if (searchMode && mDocView != null) {
            // Leaving search mode clears the reader's selection.
            mDocView.clearSelect();
        }
        selectMode = drawMode = highLightMode = false;
        setSearchMode(false);
        header_normal.setVisibility(View.VISIBLE);
        header_search.setVisibility(View.GONE);
        header_select.setVisibility(View.GONE);
        header_draw.setVisibility(View.GONE);
        header_highlight.setVisibility(View.GONE);
    }

    // ---- state read by the page views, layers and search ----

    public String getMsCode() {
        return msCode;
    }

    public PdfMainViewBinding getBinding() {
        return binding;
    }

    public PDFReaderView getMDocView() {
        return mDocView;
    }

    public PDFCore getPdfCore() {
        return pdfCore;
    }

    public ReentrantLock getPdfCoreLock() {
        return pdfCoreLock;
    }

    public Searching getSearching() {
        return searching;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public int getNumPages() {
        // Returns the open core's page count; before the core opens, the book's stored count; and
        // 0 when there is no book.
        if (pdfCore != null) {
            return pdfCore.countPages();
        }
        return book != null ? book.pagesNumber() : 0;
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public boolean isDrawMode() {
        return drawMode;
    }

    public boolean isHighLightMode() {
        return highLightMode;
    }

    public boolean isBackgroundSetForFirstPage() {
        return backgroundSetForFirstPage;
    }

    public void setBackgroundSetForFirstPage(boolean set) {
        backgroundSetForFirstPage = set;
    }

    public LoggedInUser getCurrentUser() {
        return currentUser;
    }

    public DrawingPreferences getDrawingPreferences() {
        return drawingPreferences;
    }

    public PencilPreferences getPencilPreferences() {
        return pencilPreferences;
    }

    public HighlightPreferences getHighlightPreferences() {
        return highlightPreferences;
    }

    public LinearLayoutManager getMGalleryLayoutManager() {
        return mGalleryLayoutManager;
    }

    public List<Bitmap> getBitmapsToRecycle() {
        return bitmapsToRecycle;
    }

    public SparseArray<DocumentPage> getDocumentPageMap() {
        // Read from the presenter on each call.
        return presenter.getDocumentPageMap();
    }

    public ExtraRectView getGrabbedExtraRect() {
        return grabbedExtraRect;
    }

    /**
     * Set by other code; not read anywhere else in this class.
     */
    public void setGrabbedExtraRect(ExtraRectView view) {
        grabbedExtraRect = view;
    }

    public RectView3D getGrabbed3DRect() {
        return grabbed3DRect;
    }

    public void setGrabbed3DRect(RectView3D view) {
        grabbed3DRect = view;
    }

    public void setButtonEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        // A disabled view is also dimmed to 40 percent opacity.
        view.setAlpha(enabled ? 1f : 0.4f);
    }
}

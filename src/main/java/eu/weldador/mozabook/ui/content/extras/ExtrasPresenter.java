/*
 * Presents the extras of the publication identified by the injected msCode to an ExtrasView. It
 * loads the type filter list, builds the filtered adapter items, opens extras, starts bulk
 * downloads through the view and deletes extras. attachView subscribes to download-result and
 * progress events on the shared RxEventBus. Every subscription in this class is registered with
 * unSubscribeOnDetachView, so it ends when the view detaches. Repository work runs on the io
 * scheduler and view calls run on the ui scheduler. Stop requests are posted to the bus as
 * DownloadAction events.
 */
package eu.weldador.mozabook.ui.content.extras;

import android.util.Pair;

import eu.weldador.mozabook.data.ExtrasRepository;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.model.LoggedInUser;
import eu.weldador.mozabook.data.publications.DocumentHelper;
import eu.weldador.mozabook.database.entities.Extra;
import eu.weldador.mozabook.database.entities.MbBookExtras;
import eu.weldador.mozabook.domain.extras.DeleteExtrasUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.rxbus.events.DownloadAction;
import eu.weldador.mozabook.rxbus.events.DownloadExtraEvent;
import eu.weldador.mozabook.rxbus.events.ExtraProgressEvent;
import eu.weldador.mozabook.ui.BasePresenter;
import eu.weldador.mozabook.utils.Language;
import eu.weldador.mozabook.utils.RootUtils;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class ExtrasPresenter extends BasePresenter<ExtrasView> {

    private final LocalBooksRepository localBooksRepository;
    private final LoginRepository loginRepository;
    private final FileManager fileManager;
    private final ExtraManager extraManager;
    private final ExtrasRepository extrasRepository;
    private final RxEventBus eventBus;
    /**
     * Code of the publication shown; bus events carrying any other book code are ignored.
     */
    private final String msCode;
    private final GetBookUseCase getBookUseCase;
    private final DeleteExtrasUseCase deleteExtrasUseCase;
    private final BaseSchedulerProvider schedulers;
    /**
     * Raw type keys in spinner order, with "all" at index 0. This is null until getExtraTypes
     * succeeds.
     */
    private List<String> extraType;

    @Inject
    ExtrasPresenter(@Named("extras_ms_code") String msCode,
                    GetBookUseCase getBookUseCase,
                    LocalBooksRepository localBooksRepository,
                    LoginRepository loginRepository,
                    FileManager fileManager,
                    ExtraManager extraManager,
                    RxEventBus eventBus,
                    ExtrasRepository extrasRepository,
                    DeleteExtrasUseCase deleteExtrasUseCase,
                    BaseSchedulerProvider schedulers) {

        this.msCode = msCode;
        this.getBookUseCase = getBookUseCase;
        this.localBooksRepository = localBooksRepository;
        this.loginRepository = loginRepository;
        this.fileManager = fileManager;
        this.extraManager = extraManager;
        this.eventBus = eventBus;
        this.extrasRepository = extrasRepository;
        this.deleteExtrasUseCase = deleteExtrasUseCase;
        this.schedulers = schedulers;
    }

    @Override
    public void attachView(ExtrasView view) {
        super.attachView(view);

        Disposable downloadFinishedEvent = eventBus.filteredObservable(DownloadExtraEvent.class)
                .observeOn(schedulers.ui())
                .subscribe(event -> {
                    // Download results for every publication share the bus, so only events whose
                    // book code equals this presenter's msCode reach the view, and a null code is
                    // dropped. A successful result passes the whole extra, and a failure passes
                    // only its lexikon id.
                    String msCode = event.getBookCode();

                    // if the event belongs to actual book
                    if (msCode != null && msCode.equals(this.msCode)) {

                        ExtrasView view1 = getView();
                        if (view1 == null) {
                            return;
                        }
                        if (event.isSuccess()) {
                            view1.extraDownloaded(event.getExtra());
                        }
                        else {
                            view1.extraDownloadFailed(event.getLexikonId());
                        }
                    }
                });
        unSubscribeOnDetachView(downloadFinishedEvent);

        // Progress is (sizes.first + bytes read) / sizes.second * 100, truncated to a short. For
        // example, first 200, bytes read 300 and second 1000 give 50. When the manager has no size
        // pair for the id, an invalid marker is emitted, and the subscriber skips it.
        // distinctUntilChanged drops an item that equals the previous one under ProgressPercent's
        // equals.
        Disposable downloadProgressEvent = eventBus.filteredObservable(ExtraProgressEvent.class)
                .map(event -> {
                    Pair<Long, Long> sizes = extraManager.getDownloadingExtraSize(event.getLexikonId());
                    if (sizes == null) {
                        return ProgressPercent.INVALID_PROGRESS(event.getLexikonId());
                    }
                    float progress = (float) (sizes.first + event.getBytesRead()) / (float) (long) sizes.second * 100f;
                    short progressPercent = (short) (int) progress;

                    return new ProgressPercent(event.getLexikonId(), progressPercent);
                })
                .distinctUntilChanged()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(progressPercent -> {
                    ExtrasView view1 = getView();
                    if (view1 != null && progressPercent.isValid()) {
                        view1.updateProgress(progressPercent.getId(), progressPercent.getPercent());
                    }
                }, Timber::e);
        unSubscribeOnDetachView(downloadProgressEvent);
    }

    void getExtraTypes() {
        ExtrasView view = getView();
        if (view == null) {
            return;
        }

        // The list is hidden and the loader shown before the query, so the spinner is rebuilt from
        // a blank state.
        view.hideExtras("all", false);
        view.displayLoader();

        Disposable disposable = localBooksRepository.getExtraTypesSingle()
                .doOnSuccess(list -> {
                    // "all" goes into the raw list at index 0 before the list is stored. The
                    // localized list is mapped from this same list, so spinner position i and
                    // extraType index i name the same type.
                    list.add(0, "all");
                    extraType = list;
                })
                .map(list -> {
                    List<String> list1 = new ArrayList<>(list.size());
                    for (String extra : list) {
                        // Each raw type is turned into a localization key by the delete use case
                        // and then into display text. Order is kept, so positions stay aligned
                        // with extraType.
                        list1.add(Language.getLocalizedString(deleteExtrasUseCase.getLocalizedStringKey(extra)));
                    }
                    return list1;
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(view::createSpinner, throwable -> {
                    // On failure the empty-list message is shown and extraType stays as it was.
                    view.displayEmptyListMessage();
                    Timber.e(throwable, "get_extra_types");
                });

        unSubscribeOnDetachView(disposable);
    }

    Observable<List<ExtraAdapterItem>> changeFilter(String type, boolean downloadedOnly, int currentPage) {
        // First the book is loaded. Then the extras of this type are merged with those already
        // downloaded for msCode, and each one gets access, download-state and image fields.
        // Finally a current-page marker may be inserted.
        return getBookUseCase.invoke(msCode)
                .flatMap(book -> {
                    MbBookExtras extras = new MbBookExtras();
                    extras.book = book;
                    extras.type = type;

                    List<Extra> downloadedExtras = extrasRepository.getDownloadedExtras(msCode, type);
                    List<Extra> ext = localBooksRepository.getExtras(type);

                    // Downloaded extras are keyed by lexikon id, so each check below is a map
                    // lookup. If two extras share an id, the later one wins.
                    Map<String, Extra> downloadedExtrasDictionary = new HashMap<>(downloadedExtras.size());
                    for (int i = 0; i < downloadedExtras.size(); i++) {
                        Extra downloadedExtra = downloadedExtras.get(i);
                        downloadedExtrasDictionary.put(downloadedExtra.getLexikonId(), downloadedExtra);
                    }

                    List<Extra> extraList = new ArrayList<>(ext.size());
                    for (int i = 0; i < ext.size(); i++) {
                        Extra extra = ext.get(i);
                        // Extras of type link never appear in the filtered list.
                        if (extra.getType().equals("link")) {
                            continue;
                        }
                        // games and tools without a remote path count as downloaded
                        if (extra.getType().equals("game") || extra.getType().equals("tool")) {
                            // A game or tool with a non-empty remote path is not short-cut here
                            // and falls through to the download checks below.
                            if (extra.getRemotePath().isEmpty()) {
                                extraList.add(new Extra.Builder(extra).downloaded(true).build());
                                continue;
                            }
                        }
                        // web links count as downloaded
                        if (extra.getType().equals("weblink")) {
                            extraList.add(new Extra.Builder(extra).downloaded(true).build());
                            continue;
                        }

                        // An extra is marked downloaded on a rooted device or when its id is in
                        // the downloaded map. Otherwise it is kept unmarked when downloadedOnly is
                        // false. With downloadedOnly set, it is kept only if its own downloaded
                        // flag is already true.
                        if (RootUtils.isDeviceRooted() || downloadedExtrasDictionary.containsKey(extra.getLexikonId())) {
                            extraList.add(new Extra.Builder(extra).downloaded(true).build());
                        }
                        else if (!downloadedOnly) {
                            extraList.add(extra);
                        }
                        else if (extra.isDownloaded()) {
                            extraList.add(extra);
                        }
                    }

                    extras.extras = extraList;

                    return Single.just(extras);
                })
                .map(extras -> {
                    LoggedInUser currentUser = loginRepository.getCurrentUser();
                    // Without a logged-in user no items are produced at all.
                    if (currentUser == null) {
                        return Collections.emptyList();
                    }
                    boolean userHasAllAccess = currentUser.getHasAllView();
                    boolean licensed = extras.book.isLicensed();

                    if (extras.extras != null) {
                        List<ExtraAdapterItem> extraAdapterItems = new ArrayList<>(extras.extras.size());
                        Extra extra;
                        for (int index = 0; index < extras.extras.size(); index++) {
                            extra = extras.extras.get(index);
                            // && binds tighter than ||, so this reads as all-view user, or promo
                            // book, or licensed book, or an unlicensed book where the extra's page
                            // is in the demo pages. For example, with demo pages [0, 1, 2] an
                            // unlicensed book's extra on page 1 is accessible and one on page 5 is
                            // not.
                            boolean accessible = userHasAllAccess || extras.book.isPromo() ||
                                    (!licensed && extraOnDemoPage(extra.getPage(), extras.book.demoPages())
                                            || licensed);
                            boolean isDownloading = false;
                            boolean isValid = false;

                            // An extra without a lexikon id is marked invalid and is never asked
                            // about download state.
                            if (extra.getLexikonId() != null) {
                                isDownloading = extraManager.isExtraDownloading(extra.getLexikonId());
                                isValid = true;
                            }

                            String imageAbsPath = "";
                            // Only tools get an image path: the tool images directory plus subtype
                            // + ".png", so subtype abc gives <dir>/abc.png. Every other type keeps
                            // an empty path.
                            if (extra.getType().equals("tool")) {
                                String linkImage = extra.getSubtype();
                                File file = new File(fileManager.getToolImagesPath(), linkImage + ".png");
                                imageAbsPath = file.getPath();
                            }

                            extraAdapterItems.add(new ExtraAdapterItem.ExtraItem(extra, accessible, imageAbsPath, isDownloading, isValid));
                        }
                        return extraAdapterItems;
                    }
                    else {
                        return Collections.emptyList();
                    }
                })
                .map(extraAdapterItems -> addCurrentPageExtraItemIfNecessary(extraAdapterItems, currentPage))
                .toObservable();
    }

    void openExtra(Extra extra) {
        Disposable downloadExtra = getBookUseCase.invoke(msCode)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(document -> {
                    // The book is loaded first even though only the extra's flag decides whether
                    // anything happens. An extra not marked downloaded is silently ignored.
                    if (extra.isDownloaded()) {
                        ExtrasView view = getView();
                        if (view != null) {
                            view.playExtra(document, extra);
                        }
                    }
                }, Timber::e);

        unSubscribeOnDetachView(downloadExtra);
    }

    void deleteExtras(List<Extra> extras) {
        // An empty selection returns before any message is built or deletion starts.
        if (extras.isEmpty()) {
            return;
        }

        String tempMessage = Language.getLocalizedString("extras.extra.deleted");
        // One extra gets the singular text. More get the plural format with the count, so 3 extras
        // fill the placeholder with 3. Locale.ENGLISH fixes the number formatting whatever the
        // device locale.
        if (extras.size() > 1) {
            tempMessage = String.format(Locale.ENGLISH, Language.getLocalizedString("extras.x.extras.deleted"), extras.size());
        }
        final String finalTempMessage = tempMessage;
        Disposable disposable = deleteExtrasUseCase.getDeleteExtrasSingle(extras)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(b -> {
                    // The message appears only when the use case reports true. A false result or
                    // an error shows nothing.
                    if (b) {
                        ExtrasView view = getView();
                        if (view != null) {
                            view.displayTemporaryMessage(finalTempMessage);
                        }
                    }
                }, Timber::e);

        unSubscribeOnDetachView(disposable);
    }

    public void stopDownload(String msCode, String lexikonId) {
        // Only a stop request is posted; whatever listens on the bus for this action does the
        // stopping.
        eventBus.post(DownloadAction.STOP_EXTRA_DOWNLOAD(msCode, lexikonId));
    }

    void downloadAllExtras() {
        Disposable downloads = Single.fromCallable(() -> {
            // This applies the same skip rules as changeFilter: links, games and tools without a
            // remote path, and weblinks are never queued. The remaining extras are collected when
            // they have a non-null lexikon id that is not already in the downloaded set.
            List<Extra> downloadedExtras = extrasRepository.getDownloadedExtras(msCode, "all");
            List<Extra> allExtras = localBooksRepository.getExtras();

            Map<String, Extra> downloadedExtrasDictionary = new HashMap<>(downloadedExtras.size());
            for (int i = 0; i < downloadedExtras.size(); i++) {
                Extra downloadedExtra = downloadedExtras.get(i);
                downloadedExtrasDictionary.put(downloadedExtra.getLexikonId(), downloadedExtra);
            }

            List<String> extraIds = new ArrayList<>();
            for (int i = 0; i < allExtras.size(); i++) {
                Extra extra = allExtras.get(i);
                if (extra.getType().equals("link")) {
                    continue;
                }
                // games and tools without a remote path are not downloaded
                if (extra.getType().equals("game") || extra.getType().equals("tool")) {
                    if (extra.getRemotePath().isEmpty()) {
                        continue;
                    }
                }
                // web links are not downloaded
                if (extra.getType().equals("weblink")) {
                    continue;
                }

                String lexikonId = extra.getLexikonId();
                if (lexikonId != null && !downloadedExtrasDictionary.containsKey(lexikonId)) {
                    extraIds.add(extra.getLexikonId());
                }
            }
            return extraIds;
        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(extraIds -> {
                    Timber.d("nmb of downloadable extras: %d", extraIds.size());
                    ExtrasView view = getView();
                    // When nothing remains to download, the view is not called.
                    if (view != null && !extraIds.isEmpty()) {
                        view.downloadExtras(extraIds);
                    }
                }, Timber::e);

        unSubscribeOnDetachView(downloads);
    }

    void stopExtrasDownload(String msCode) {
        eventBus.post(DownloadAction.STOP_PUBLICATION_ALL_EXTRAS_DOWNLOAD(msCode));
    }

    /**
     * The deletion count picks the text: above 1 uses the plural format, while 0 or 1 uses the
     * singular message. So a count of 0 still shows the singular deleted text.
     */
    void deleteExtras(String msCode) {
        Disposable deleteDisposable = extraManager.deleteAllExtras(msCode)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(number -> {
                    Timber.d("nmb of extras deleted: %d", number);

                    String tempMessage = Language.getLocalizedString("extras.extra.deleted");
                    if (number > 1) {
                        tempMessage = String.format(Locale.ENGLISH, Language.getLocalizedString("extras.x.extras.deleted"), number);
                    }

                    // notify view
                    ExtrasView view = getView();
                    if (view == null) {
                        return;
                    }
                    view.displayTemporaryMessage(tempMessage);
                }, Timber::e);
        unSubscribeOnDetachView(deleteDisposable);
    }

    private List<ExtraAdapterItem> addCurrentPageExtraItemIfNecessary(List<ExtraAdapterItem> extras, int currentPageIndex) {
        // -1 means there is no current page, and the list is returned as built.
        if (currentPageIndex == -1) {
            return extras;
        }

        // The items are expected in page order, and each must be an ExtraItem, which changeFilter
        // guarantees. A CurrentPage marker goes before the first item whose page exceeds the
        // current one. For example, pages [1, 3, 7] with current page 4 give [1, 3, marker(4), 7].
        // An item already on that page, or no later page, leaves the list unchanged. An empty
        // immutable list is never added to because the loop does not run.
        for (int index = 0; index < extras.size(); index++) {
            ExtraAdapterItem.ExtraItem extraItem = (ExtraAdapterItem.ExtraItem) extras.get(index);

            // if it is already contained in list
            if (extraItem.getExtra().getPage() == currentPageIndex) {
                return extras;
            }
            if (extraItem.getExtra().getPage() > currentPageIndex) {
                extras.add(index, new ExtraAdapterItem.CurrentPage(currentPageIndex));
                return extras;
            }
        }
        return extras;
    }

    String getExtraType(int index) {
        // Maps a spinner position to its raw type key, with index 0 being "all". The index must
        // lie within the stored list. Before getExtraTypes succeeds this returns an empty string.
        if (extraType != null) {
            return extraType.get(index);
        }

        return "";
    }

    String getSessionId() {
        return loginRepository.getPhpSessionId();
    }

    private boolean extraOnDemoPage(int extraPage, String demoPages) {
        // The demo page string is turned into page indexes by DocumentHelper, and the extra's page
        // is looked up by list membership.
        List<Integer> demoPagesList = DocumentHelper.getDemoPageIndexesList(demoPages);
        return demoPagesList.contains(extraPage);
    }

}

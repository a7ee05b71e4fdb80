/*
 * Drives the layers screen for one book. It builds list rows from the book's solution flag and its
 * layers, relays download and extras progress from the event bus to the view, and carries out
 * delete, activation and stop requests. Stream work subscribes on the io scheduler and results are
 * handled on the ui scheduler. Subscriptions made in attachView and in the list, refresh, web and
 * delete calls are registered with unSubscribeOnDetachView. getLayers rebuilds the whole list, and
 * refreshLayers and getLayersFromWeb call it after their repository work succeeds.
 */
package eu.weldador.mozabook.ui.content.layers;

import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.layers.Layer;
import eu.weldador.mozabook.data.layers.LayerWithActiveData;
import eu.weldador.mozabook.data.layers.LayersRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.database.entities.ActiveLayer;
import eu.weldador.mozabook.database.entities.BookInfo;
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.managers.ExtraManager;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.LayersDownloadManager;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.rxbus.events.DownloadLayerEvent;
import eu.weldador.mozabook.rxbus.events.ExtraProgressEvent;
import eu.weldador.mozabook.rxbus.events.LayerDownloadAction;
import eu.weldador.mozabook.rxbus.events.LayerProgressEvent;
import eu.weldador.mozabook.ui.BasePresenter;
import eu.weldador.mozabook.ui.content.extras.ProgressPercent;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.Utils;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class LayersPresenter extends BasePresenter<LayersView> {

    private final String bookCode;
    private final LayersRepository layersRepository;
    private final GetBookUseCase getBookUseCase;
    private final LocalBooksRepository localBooksRepository;
    private final LoginRepository loginRepository;
    private final LayersDownloadManager layersDownloadManager;
    private final FileManager fileManager;
    private final ExtraManager extraManager;
    private final MozaBookLogger mozaBookLogger;
    private final RxEventBus eventBus;
    private final MbSchedulerProvider schedulers;

    /**
     * Filled in asynchronously by the load started in the constructor; getBook returns null until
     * that load succeeds.
     */
    private MbBookWithLicenseAndDownloadData book = null;

    @Inject
    LayersPresenter(@Named("content_ms_code") String bookCode,
                    LayersRepository layersRepository,
                    GetBookUseCase getBookUseCase,
                    LocalBooksRepository localBooksRepository,
                    LoginRepository loginRepository,
                    LayersDownloadManager layersDownloadManager,
                    FileManager fileManager,
                    ExtraManager extraManager,
                    RxEventBus eventBus,
                    MozaBookLogger mozaBookLogger,
                    MbSchedulerProvider schedulers) {
        this.bookCode = bookCode;
        this.layersRepository = layersRepository;
        this.getBookUseCase = getBookUseCase;
        this.localBooksRepository = localBooksRepository;
        this.loginRepository = loginRepository;
        this.layersDownloadManager = layersDownloadManager;
        this.fileManager = fileManager;
        this.extraManager = extraManager;
        this.mozaBookLogger = mozaBookLogger;
        this.eventBus = eventBus;
        this.schedulers = schedulers;

        // Runs once at construction; the result is kept only through loadBook's doOnSuccess, and
        // errors are only logged.
        loadBook()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(b -> { }, Timber::e);
    }

    @Override
    public void attachView(LayersView view) {
        super.attachView(view);

        // Turns layer byte counts into a percentage for each layer; distinctUntilChanged drops
        // consecutive equal values, so the view is only called when the value changes.
        unSubscribeOnDetachView(eventBus.filteredObservable(LayerProgressEvent.class)
                .map(layerProgressEvent -> {
                    // type 0: the layer download has just started
                    if (layerProgressEvent.getType() == 0) {
                        return new ProgressPercent(layerProgressEvent.getLayerId(), (short) 0);
                    }
                    // If the manager reports no size for this layer, the value is marked invalid
                    // and the subscriber skips it.
                    if (layersDownloadManager.getDownloadingLayerSize(layerProgressEvent.getLayerId()) == null) {
                        return ProgressPercent.INVALID_PROGRESS(layerProgressEvent.getLayerId());
                    }
                    // Float division keeps the fraction before scaling: 512000 of 2048000 bytes
                    // gives 0.25 * 100 = 25, while integer division would give 0.
                    short percent = (short) ((float) layerProgressEvent.getBytesRead() / layerProgressEvent.getContentLength() * 100);
                    Timber.d("percent: %d", percent);
                    return new ProgressPercent(layerProgressEvent.getLayerId(), percent);
                })
                .distinctUntilChanged()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(progressPercent -> {
                    LayersView view1 = getView();
                    if (view1 == null) return;

                    if (progressPercent.isValid())
                        view1.setDownloadProgress(progressPercent.getId(), progressPercent.getPercent());
                    Timber.d("progress: %s", progressPercent);
                }, Timber::e)
        );

        // Download status events are passed to handleDownloadLayerEvents on the ui scheduler.
        unSubscribeOnDetachView(eventBus.filteredObservable(DownloadLayerEvent.class)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(downloadLayersEvent -> {
                    if (getView() == null) return;
                    handleDownloadLayerEvents(downloadLayersEvent);
                })
        );

        // Extras events carry the extra's lexikon id, which the manager maps back to its layer.
        // The percent covers all of that layer's extras: bytes already finished plus bytes read of
        // the current extra, divided by the total.
        unSubscribeOnDetachView(eventBus.filteredObservable(ExtraProgressEvent.class)
                .map(event -> {
                    String layerId = layersDownloadManager.getDownloadingLayerId(event.getLexikonId());
                    if (layerId == null)
                        return ProgressPercent.INVALID_PROGRESS(event.getLexikonId());

                    // -1 means the manager has no total for this layer, so the value is marked
                    // invalid.
                    long totalExtrasSize = layersDownloadManager.getLayerDownloadingExtrasTotalSize(layerId);
                    if (totalExtrasSize == -1)
                        return ProgressPercent.INVALID_PROGRESS(event.getLexikonId());

                    long downloaded = layersDownloadManager.getLayerDownloadedExtrasSize(layerId);
                    downloaded += event.getBytesRead();

                    Timber.d("%s / %s", Utils.getReadableSize(downloaded), Utils.getReadableSize(totalExtrasSize));
                    // Example: 30 MB finished plus 10 MB read, out of an 80 MB total, gives 40 /
                    // 80 * 100 = 50 for the layer id.
                    return new ProgressPercent(layerId, (short) ((float) (downloaded) / totalExtrasSize * 100));
                })
                .distinctUntilChanged()
                .doOnNext(percent -> {
                    long totalSize = layersDownloadManager.getLayerDownloadingExtrasTotalSize(percent.getId());
                    long downloaded = layersDownloadManager.getLayerDownloadedExtrasSize(percent.getId());
                    Timber.d("%d / %d", downloaded, totalSize);
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                        percent -> {
                            LayersView view1 = view();
                            if (view1 != null && percent.isValid())
                                view1.updateLayersExtrasProgress(percent.getId(), percent.getPercent());
                        }, Timber::e)
        );
    }

    /**
     * Maps the numeric status to a single view callback; any other status value is ignored.
     */
    private void handleDownloadLayerEvents(DownloadLayerEvent event) {
        int status = event.getStatus();

        LayersView view = getView();
        if (view == null) return;

        // 0: layer downloaded, 1: layer download failed, 2: extras download started, 3: extras downloaded
        if (status == 0)
            view.layerDownloaded(event.getLayerId());
        else if (status == 1)
            view.layerDownloadFailed(event.getLayerId());
        else if (status == 2)
            view.startExtrasDownloadForLayer(event.getLayerId());
        else if (status == 3)
            view.extrasDownloadedForLayer(event.getLayerId());
    }

    /**
     * Shows the loader, then zips book info with this book's layers into rows: a solution row
     * first when the book has one, then one row per layer in repository order. Both sources must
     * succeed. If either fails, the loader is hidden and the list stays hidden.
     */
    void getLayers() {
        LayersView view = getView();
        if (view != null) {
            view.displayLoader();
            view.hideLayers();
        }

        unSubscribeOnDetachView(
                getBookInfo()
                    .zipWith(layersRepository.getLayers(bookCode),
                            (bookInfo, layersList) -> {
                                List<LayerListItem> listItems = new ArrayList<>();
                                if (bookInfo.hasSolution()) {
                                    boolean isActive = layersRepository.isSolutionLayerActive(bookCode);
                                    listItems.add(LayerListItem.SOLUTION(isActive));
                                }
                                for (int i = 0; i < layersList.size(); i++) {
                                    LayerWithActiveData data = layersList.get(i);
                                    LayerListItem item = LayerListItem.USER_LAYER(data);
                                    // Extras state is copied from the manager, so a list rebuilt
                                    // during a download still shows the extras as running.
                                    item.setExtrasDownloading(
                                            layersDownloadManager.isExtrasDownloadingForLayers(item.getData().getLayer().getLayerId()));
                                    // The layer the manager is currently downloading gets progress
                                    // 0, so it shows as downloading before its next progress event
                                    // arrives.
                                    if (data.getLayer().getLayerId().equals(layersDownloadManager.getDownloadingLayerId())) {
                                        item.setProgress(0);
                                    }
                                    listItems.add(item);
                                }
                                return listItems;
                            })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(itemList -> {
                    LayersView view1 = getView();
                    if (view1 == null) return;

                    // An empty result shows the empty message without calling displayLayers, so
                    // the list stays hidden.
                    if (!itemList.isEmpty()) {
                        view1.displayLayers(itemList);
                        view1.hideEmptyMessage();
                    } else {
                        view1.displayEmptyMessage();
                    }
                    view1.hideLoader();
                }, e -> {
                    Timber.e(e);
                    LayersView view1 = getView();
                    if (view1 != null) {
                        view1.hideLoader();
                    }
                }));
    }

    /**
     * Asks the repository to refresh this book's layers, and rebuilds the list only if that
     * succeeds.
     */
    void refreshLayers() {
        unSubscribeOnDetachView(layersRepository.refreshLayers(bookCode)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(d -> getLayers(), Timber::e));
    }

    private Single<MbBookWithLicenseAndDownloadData> loadBook() {
        return getBookUseCase.invoke(this.bookCode)
                .doOnSuccess(book -> this.book = book);
    }

    private Single<BookInfo> getBookInfo() {
        return localBooksRepository.getBookInfo();
    }

    /**
     * Fetches layers for the given code, then rebuilds the list for this presenter's bookCode.
     */
    void getLayersFromWeb(String msCode) {
        unSubscribeOnDetachView(layersRepository.getLayersFromWeb(msCode)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(layersList -> getLayers(), Timber::e));
    }

    /**
     * Deletes the layer record, then the layer's folder if the file manager returns one, then all
     * extras for the layer's book code; the emitted count is only logged. The steps run in this
     * order off the ui thread, and a failure in one step stops the steps after it.
     */
    void deleteLayer(Layer layer) {
        unSubscribeOnDetachView(Single.fromCallable(() -> {
            layersRepository.deleteLayer(layer);

            String folder = fileManager.getLayersFolder(layer.getMsCode(), layer.getLayerId());
            if (folder != null) {
                fileManager.deleteRecursive(folder);
            }

            return true;
        })
        .flatMap((b) -> extraManager.deleteAllExtras(layer.getMsCode()))
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribe(integer -> Timber.d("layer deleted - nmb of extras: %d", integer), Timber::e));
    }

    /**
     * Activating records the layer as active for this book. Deactivating builds an ActiveLayer for
     * the current user with id -1 and the layer's own book code and id, then hands it to the
     * repository. Both repository calls run on the caller's thread, and the change is logged
     * afterwards.
     */
    void changeLayerVisibility(LayerWithActiveData layerWithActiveData, boolean active) {
        if (active) {
            layersRepository.setLayerActive(layerWithActiveData.getLayer().getLayerId(), bookCode);
        }
        else {
            ActiveLayer layer = new ActiveLayer(-1L, loginRepository.getCurrentUser().getUserId(), layerWithActiveData.getLayer().getMsCode(), layerWithActiveData.getLayer().getLayerId());
            layersRepository.setLayerInactive(layer);
        }
        mozaBookLogger.logAction("change_layer_visibility", "layer_id=%s,title=%s,visible=%s", layerWithActiveData.getLayer().getId(), layerWithActiveData.getLayer().getTitle(), active);
    }

    /**
     * Follows the same pattern for the solution layer, using the fixed id MB_SOLUTION with this
     * presenter's bookCode.
     */
    void changeSolutionLayerActivateState(boolean active) {
        if (active) layersRepository.setLayerActive("MB_SOLUTION", bookCode);
        else layersRepository.setLayerInactive(new ActiveLayer(-1L, loginRepository.getCurrentUser().getUserId(), bookCode, "MB_SOLUTION"));
        mozaBookLogger.logAction("change_solution_layer_visibility", "visible=%s", active);
    }

    /**
     * Only posts a stop request for the layer on the event bus; nothing here changes the view.
     */
    void stopLayerDownload(String layerId) {
        eventBus.post(LayerDownloadAction.STOP_LAYER_DOWNLOAD(layerId));
    }

    public MbBookWithLicenseAndDownloadData getBook() {
        return book;
    }
}

/*
 * Loads the table of contents for one publication and hands it to a TocView. loadTableOfContents
 * shows the loader, then zips the publication, its TOC entries and the book info into a TocState
 * off the UI thread. Entries are marked available (all of them, or only demo pages for a demo),
 * then the current page is marked or inserted. Any error becomes NO_TOC, which the view shows as
 * the empty-list message.
 */
package eu.weldador.mozabook.ui.content.toc;

import eu.weldador.mozabook.beans.TocItem;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.data.publications.DocumentHelper;
import eu.weldador.mozabook.domain.publications.GetPublicationUseCase;
import eu.weldador.mozabook.ui.BasePresenter;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class TableOfContentsPresenter extends BasePresenter<TocView> {

    private String msCode;
    private GetPublicationUseCase getPublicationUseCase;
    private LocalBooksRepository localBooksRepository;
    private BaseSchedulerProvider schedulers;

    @Inject
    TableOfContentsPresenter(@Named("content_ms_code") String msCode,
                             GetPublicationUseCase getPublicationUseCase,
                             LocalBooksRepository localBooksRepository,
                             BaseSchedulerProvider schedulers) {
        this.msCode = msCode;
        this.getPublicationUseCase = getPublicationUseCase;
        this.localBooksRepository = localBooksRepository;
        this.schedulers = schedulers;
    }

    /**
     * A currentPage of -1 skips current-page marking.
     */
    void loadTableOfContents(final int currentPage) {
        TocView view = getView();
        // The view may be detached. The load still starts, and a result that arrives with no view
        // attached is dropped.
        if (view != null) {
            view.displayLoader();
            view.hideToc();
            view.hideEmptyListMessage();
        }

        // Each source must succeed, and an error from any of them is handled by onErrorReturn
        // below.
        Single<TocState> zip = Single.zip(
                getPublicationUseCase.getBookByIdSingle(msCode),
                localBooksRepository.getToc(),
                localBooksRepository.getBookInfo(),
                (publication, tocItems, info) -> {
                    List<Integer> demoPageIndexesList = DocumentHelper.getDemoPageIndexesList(publication.demoPages);
                    if (tocItems.length == 0) {
                        return TocState.NO_TOC();
                    }

                    // True when any entry is a chapter; the adapter then gives plain rows
                    // startMarginDim.
                    boolean hasChapters = false;
                    for (TocItem tocItem : tocItems) {
                        if (tocItem.isChapterItem() && !hasChapters) {
                            hasChapters = true;
                        }
                    }

                    List<ContentItem> items = publication.isDemo() ?
                            createDemoTocItems(tocItems, demoPageIndexesList) :
                            createTocItems(tocItems);
                    // Runs after availability is set. The create methods return ArrayLists, which
                    // allow the insertion this step may make.
                    items = addCurrentPageExtraItemIfNecessary(items, currentPage);

                    return new TocState(items, hasChapters);
                });

        // Any upstream error is mapped to NO_TOC, so the loader gives way to the empty message.
        // Work runs on the io scheduler and the result arrives on the ui scheduler.
        unSubscribeOnDetachView(zip
                .onErrorReturn(throwable -> TocState.NO_TOC())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(tocState -> {
                    TocView v = getView();
                    if (v != null) {
                        v.hideLoader();
                        // TocState does not override equals, so this is an identity check against
                        // the shared NO_TOC instance.
                        if (tocState.equals(TocState.NO_TOC())) {
                            v.displayEmptyListMessage();
                        } else {
                            v.displayToc(tocState);
                        }
                    }
                }, Timber::e));
    }

    private List<ContentItem> createTocItems(TocItem[] tocItems) {
        List<ContentItem> result = new ArrayList<>();
        for (TocItem i : tocItems) {
            result.add(new ContentItem(i, true));
        }
        return result;
    }

    private List<ContentItem> createDemoTocItems(TocItem[] tocItems, List<Integer> demoPageIndexesList) {
        List<ContentItem> result = new ArrayList<>();
        for (TocItem i : tocItems) {
            // Demo indexes are compared with page minus one: page 5 is available when the list
            // holds 4.
            if (demoPageIndexesList.contains(i.getPage() - 1)) {
                result.add(new ContentItem(i, true));
            } else {
                result.add(new ContentItem(i, false));
            }
        }
        return result;
    }

    // Marks the entry of the current page, or inserts a placeholder entry before the first later page.
    private List<ContentItem> addCurrentPageExtraItemIfNecessary(List<ContentItem> result, int currentPage) {
        if (currentPage == -1) {
            return result;
        }
        // Relies on entries sorted by page. With pages 1, 4, 9: current page 4 replaces entry 1,
        // current page 6 inserts a placeholder at index 2 before page 9, and 12 leaves the list
        // unchanged.
        for (int i = 0; i < result.size(); i++) {
            ContentItem item = result.get(i);

            if (item.getTocItem().getPage() == currentPage) {
                result.set(i, ContentItem.CURRENT_PAGE_ITEM(item.getTocItem()));
                return result;
            }

            if (item.getTocItem().getPage() > currentPage) {
                // The adapter replaces this placeholder's empty title with the localized
                // current-page text.
                result.add(i, ContentItem.CURRENT_PAGE_ITEM(new TocItem(currentPage, 1, "", "")));
                return result;
            }
        }

        return result;
    }
}

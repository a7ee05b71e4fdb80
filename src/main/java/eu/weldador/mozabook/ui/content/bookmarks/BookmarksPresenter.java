/*
 * Loads the signed-in user's bookmarks off the UI thread and moves a BookmarksView between loader,
 * list and empty-message states. The view is fetched through view() inside each callback, and the
 * subscription is handed to unSubscribeOnDetachView so that it is disposed when the view detaches.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import eu.weldador.mozabook.data.BookmarksRepository;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.model.LoggedInUser;
import eu.weldador.mozabook.ui.BasePresenter;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class BookmarksPresenter extends BasePresenter<BookmarksView> {

    private BookmarksRepository bookmarksRepository;
    private LoginRepository loginRepository;
    private BaseSchedulerProvider schedulers;

    @Inject
    BookmarksPresenter(BookmarksRepository bookmarksRepository, LoginRepository loginRepository,
                       BaseSchedulerProvider schedulers) {
        this.bookmarksRepository = bookmarksRepository;
        this.loginRepository = loginRepository;
        this.schedulers = schedulers;
    }

    /**
     * Loads the bookmarks of the current user and displays them.
     */
    void loadBookmarks() {
        // The loader is shown and the old list hidden before the query starts, so no stale list is
        // visible while loading.
        view().displayLoader();
        view().hideBookmarks();

        LoggedInUser currentUser = loginRepository.getCurrentUser();

        // The repository query runs on the io scheduler, and results come back on the ui scheduler
        // because every callback touches the view.
        Disposable disposable = bookmarksRepository.getBookmarks(currentUser.getUserId())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(bookmarks -> {
                    Timber.d("number of bookmarks: %d", bookmarks.size());
                    if (bookmarks.isEmpty()) {
                        view().displayEmptyListMessage();
                    }
                    else {
                        BookmarksView view1 = view();
                        if (view1 != null) {
                            view1.displayBookmarks(bookmarks);
                            view1.hideEmptyListMessage();
                        }
                    }
                    view().hideLoader();
                }, throwable -> {
                    Timber.e(throwable);
                    // On error only the loader is hidden: the list stays hidden and no empty-list
                    // message is shown.
                    view().hideLoader();
                });

        unSubscribeOnDetachView(disposable);
    }
}

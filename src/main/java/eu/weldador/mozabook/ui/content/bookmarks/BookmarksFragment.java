/*
 * Shows the bookmarks of one book in a list, with a loading indicator and an empty-state panel,
 * and opens the book at a bookmark's page when a row is tapped. It is the view side of a
 * presenter: the presenter is attached in onCreate, asked to load on every onStart and detached in
 * onDestroy. Between those points the presenter drives the display and hide callbacks below. The
 * book code and current page travel in the fragment arguments set by newInstance.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.database.entities.Bookmark;
import eu.weldador.mozabook.ui.BaseFragment;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

import java.util.List;

import javax.inject.Inject;

public class BookmarksFragment extends BaseFragment implements BookmarksView, BookmarkAdapter.BookmarkClickListener {

    private static final String ARG_MS_CODE = "ms_code";
    private static final String ARG_CURRENT_PAGE = "current_page";

    @Inject
    BookmarksPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView bookmarksList;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.no_content_available)
    NoContentAvailableLayout noContentAvailableLayout;

    private BookmarkAdapter adapter;

    /**
     * The values go into the arguments bundle, which Android keeps when it recreates the fragment,
     * so getMsCode still works after a restore.
     */
    public static BookmarksFragment newInstance(String msCode, int currentPage) {

        BookmarksFragment fragment = new BookmarksFragment();

        Bundle args = new Bundle();
        args.putString(ARG_MS_CODE, msCode);
        args.putInt(ARG_CURRENT_PAGE, currentPage);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching happens before any view exists. The display callbacks rely on the presenter
        // calling them only after loadBookmarks in onStart, by which point the views are bound.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmarks, container, false);
        // Fills bookmarksList, progressBar and noContentAvailableLayout from the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is created each time the view is built. Its list starts empty until the
        // presenter calls displayBookmarks after the load in onStart.
        adapter = new BookmarkAdapter();
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        bookmarksList.setLayoutManager(layoutManager);
        bookmarksList.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads on every start, so returning to the fragment refreshes the list.
        presenter.loadBookmarks();
    }

    @Override
    public void onDestroy() {
        // Detaches before the superclass teardown, so the presenter stops calling back into this
        // fragment.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void displayLoader() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void displayEmptyListMessage() {
        noContentAvailableLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyListMessage() {
        noContentAvailableLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayBookmarks(List<Bookmark> bookmarks) {
        bookmarksList.setVisibility(View.VISIBLE);
        adapter.setBookmarks(bookmarks);
    }

    @Override
    public void hideBookmarks() {
        bookmarksList.setVisibility(View.GONE);
    }

    @Override
    public void onBookmarkClick(Bookmark bookmark) {
        // Opens the book viewer with the bookmark's book code under "book" and its page under
        // "page". FLAG_ACTIVITY_REORDER_TO_FRONT brings a running viewer forward instead of
        // stacking a new one. The hosting activity is then finished, if the fragment is still
        // attached, so going back does not return to the bookmark list.
        Intent intent = new Intent(getActivity(), PdfBookActivity.class);
        intent.putExtra("book", bookmark.getMsCode());
        intent.putExtra("page", bookmark.getPageNumber());
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public String getMsCode() {
        // Returns an empty string when no code was stored. BookmarksModule passes that value on as
        // the repository's book code.
        return getArguments().getString(ARG_MS_CODE, "");
    }
}

/*
 * Shows a list of bookmarks as rows, each with a localized page number and a title, and reports a
 * tapped row to one listener. setBookmarks replaces the whole list and redraws every row. Until it
 * is called, the adapter reports zero items.
 */
package eu.weldador.mozabook.ui.content.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.database.entities.Bookmark;
import eu.weldador.mozabook.utils.Language;

import java.text.NumberFormat;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    private List<Bookmark> bookmarks;
    private BookmarkClickListener listener;
    /**
     * The formatter is built once, with the locale that is current when the adapter is created,
     * and it keeps that locale. Page 1234 comes out with that locale's grouping, such as 1,234 or
     * 1.234.
     */
    private NumberFormat numberFormatter = NumberFormat.getInstance(Language.getInstance().getCurrentLocale());

    /**
     * Keeps the given list by reference and redraws all rows. Passing null empties the view, since
     * getItemCount then reports zero.
     */
    public void setBookmarks(List<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
        notifyDataSetChanged();
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        final Bookmark bookmark = bookmarks.get(position);
        String numberStr = numberFormatter.format(bookmark.getPageNumber());
        holder.pageNum.setText(numberStr);
        holder.bookmarkTitle.setText(bookmark.getTitle());
        // The listener is read at tap time, not at bind time, so setListener also affects rows
        // already on screen. With no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBookmarkClick(bookmark);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookmarks != null ? bookmarks.size() : 0;
    }

    public void setListener(BookmarkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class BookmarkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bookmark_page)
        TextView pageNum;

        @BindView(R.id.bookmark_title)
        TextView bookmarkTitle;

        BookmarkViewHolder(View itemView) {
            super(itemView);
            // Fills pageNum and bookmarkTitle from the row view through the matching view-binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BookmarkClickListener {
        void onBookmarkClick(Bookmark bookmark);
    }
}

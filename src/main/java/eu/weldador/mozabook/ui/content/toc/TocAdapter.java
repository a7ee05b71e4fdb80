/*
 * Shows TOC entries in a RecyclerView with two row layouts: chapter entries get an image row, and
 * the others a plain row with a page number. setItems replaces the list and the chapters flag and
 * redraws. Each holder binds the title, page number, colour and click handling from its
 * ContentItem, greying and disabling unavailable entries and highlighting the current page. A
 * click reports the page number to the listener, and getAdapterPositionForPage finds the
 * highlighted row.
 */
package eu.weldador.mozabook.ui.content.toc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.beans.TocItem;
import eu.weldador.mozabook.utils.Language;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

public class TocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TOC = 0;
    private static final int TYPE_TOC_WITH_IMAGE = 1;

    private List<ContentItem> tocItems;
    private TocItemClickListener listener;
    private NumberFormat numberFormatter;
    /**
     * When true, plain rows use startMarginDim instead of defaultStartMarginDim.
     */
    private boolean hasChapters = false;
    /**
     * Set in onCreateViewHolder and read by the holders for colours and image loading, so it is
     * set before any bind.
     */
    private Context context;

    /**
     * Directory that chapter image file names are resolved against.
     */
    private String tocPath;

    TocAdapter(final String tocPath) {
        this.tocPath = tocPath;
        // Page numbers are formatted for the locale given by Language; for example, 1234 becomes
        // 1,234 for an English locale.
        this.numberFormatter = NumberFormat.getInstance(Language.getInstance().getCurrentLocale());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ContentItem getItem(int position) {
        return tocItems.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentItem item = getItem(position);
        // The view type decides the holder class, so this cast matches the holder built in
        // onCreateViewHolder.
        if (getItemViewType(position) == TYPE_TOC_WITH_IMAGE) {
            (((ChapterViewHolder) holder)).bind(item);
        } else {
            (((TocViewHolder) holder)).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero until setItems runs, so the list shows nothing before the first load.
        return tocItems != null ? tocItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        this.context = context;
        if (viewType == TYPE_TOC) {
            View v = LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_toc, viewGroup, false);
            return new TocViewHolder(v);
        } else {
            View v = LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_toc_with_image, viewGroup, false);
            return new ChapterViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout is chosen per entry from its TocItem, not from the hasChapters flag.
        if (tocItems.get(position).getTocItem().isChapterItem()) {
            return TYPE_TOC_WITH_IMAGE;
        }

        return TYPE_TOC;
    }

    void setItems(List<ContentItem> tocItems, boolean hasChapters) {
        this.tocItems = tocItems;
        this.hasChapters = hasChapters;
        // Rebinds every row, since positions, view types and the margin flag may all have changed.
        notifyDataSetChanged();
    }

    public void setListener(TocItemClickListener listener) {
        this.listener = listener;
    }

    int getAdapterPositionForPage() {
        for (int i = 0; i < tocItems.size(); i++) {
            if (tocItems.get(i).isCurrentPage()) {
                return i;
            }
        }

        // Falls back to the first row when no entry is marked, for example when the current page
        // is -1 or lies past the last entry.
        return 0;
    }

    class TocViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.page_num)
        TextView pageNumber;
        @BindDimen(R.dimen.toc_item_default_margin_start)
        int defaultStartMarginDim;
        @BindDimen(R.dimen.toc_item_without_image_margin_start)
        int startMarginDim;

        TocViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Shared by both holders. It sets every colour and the click listener on each bind,
         * because recycled rows keep their earlier settings.
         */
        void bindTexts(ContentItem item) {
            TocItem tocItem = item.getTocItem();
            title.setText(tocItem.getTitle());

            String pageNum = numberFormatter.format(tocItem.getPage());
            pageNumber.setText(pageNum);

            pageNumber.setVisibility(View.VISIBLE);

            // Availability is checked first, so an unavailable entry is grey even when it is the
            // current page, and its row gets no click listener.
            if (!item.isAvailable()) {
                int greyColor = ContextCompat.getColor(context, R.color.text_grey);
                title.setTextColor(greyColor);
                pageNumber.setTextColor(greyColor);
                itemView.setOnClickListener(null);
                return;
            } else if (item.isCurrentPage()) {
                int accentColor = ContextCompat.getColor(context, R.color.accent);
                title.setTextColor(accentColor);
                // An empty title, as on the placeholder the presenter inserts, is replaced by the
                // localized current-page text formatted with the page number.
                if (tocItem.getTitle().isEmpty()) {
                    String localizedCurrentPage = String.format(Language.getLocalizedString("content.current.page"),
                            tocItem.getPage());
                    title.setText(localizedCurrentPage);
                }
                pageNumber.setTextColor(accentColor);
            } else {
                // ChapterViewHolder overrides getTextColor, so chapter rows use white and plain
                // rows blue.
                int textColor = getTextColor();
                title.setTextColor(textColor);
                pageNumber.setTextColor(textColor);
            }

            itemView.setOnClickListener(view -> {
                // The listener is read at click time, so a listener set after binding still
                // receives the page number.
                if (item.isAvailable() && listener != null) {
                    listener.onItemClick(tocItem.getPage());
                }
            });
        }

        void bind(ContentItem item) {
            // Only plain rows adjust the margin, because ChapterViewHolder's bind skips this step.
            // The layout params object is changed in place.
            float startMargin = hasChapters ? startMarginDim : defaultStartMarginDim;
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) title.getLayoutParams();
            lps.setMarginStart((int) startMargin);

            bindTexts(item);
        }

        int getTextColor() {
            return ContextCompat.getColor(context, R.color.text_blue);
        }
    }

    class ChapterViewHolder extends TocViewHolder {

        @BindView(R.id.image)
        ImageView image;

        ChapterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(ContentItem item) {
            // Calls bindTexts rather than super.bind, so the start margin stays as the layout
            // defines it.
            super.bindTexts(item);

            image.setVisibility(View.VISIBLE);
            // Chapter rows show the image in place of the page number.
            pageNumber.setVisibility(View.GONE);

            TocItem tocItem = item.getTocItem();
            // Picasso loads the file at tocPath plus imgUrl asynchronously into the recycled
            // ImageView.
            Picasso.with(context)
                    .load(new File(tocPath, tocItem.getImgUrl()))
                    .into(image);
        }

        @Override
        int getTextColor() {
            return ContextCompat.getColor(context, R.color.white);
        }
    }

    public interface TocItemClickListener {
        void onItemClick(int pageNumber);
    }
}

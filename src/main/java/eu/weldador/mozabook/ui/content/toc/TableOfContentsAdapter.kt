/*
 * Shows table-of-contents chapters, bookmarks and plain pages as one page-sorted RecyclerView
 * list. setItems replaces and sorts the backing list, getItemViewType picks a holder per row, and
 * onBindViewHolder hands the row's item to that holder's bind. The base bind writes the title and
 * page number and highlights the current page; the subclasses then add a thumbnail or a bookmark
 * icon and wire clicks to the listener. Clicks made before setItemClickListener is called do
 * nothing, because the listener is read at click time.
 */
package eu.weldador.mozabook.ui.content.toc

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import eu.weldador.mozabook.R
import java.io.File

/**
 * tocPath is the folder that chapter thumbnail names are resolved in. A null currentPage never
 * equals an Int page, so no row is highlighted.
 */
class TableOfContentsAdapter(
    private val tocPath: String = "",
    private val currentPage: Int?
) :
    RecyclerView.Adapter<TableOfContentsAdapter.UniversalViewHolder>() {

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them to choose a
     * layout and a holder.
     */
    companion object {
        private const val THUMBNAIL_TOC = 0
        private const val THUMBNAIL_BM = 1
        private const val NORMAL = 2
    }

    data class TocUniversalItem(
        val title: String,
        val page: Int,
        var imgUrl: String,
        var isBookMark: Boolean,
        var isChapterItem: Boolean
    ) {
        val isChapter get() = isChapterItem
    }

    private val items = mutableListOf<TocUniversalItem>()
    private var listener: ItemClickListener? = null

    fun setItems(newItems: List<TocUniversalItem>) {
        items.clear()
        // The sort is stable, so items with equal pages keep their input order; pages 5, 2, 5
        // become 2, 5, 5.
        items.addAll(newItems.sortedBy { page -> page.page })
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Returns the first index whose page matches. A miss or an empty list also gives 0; with pages
     * 2, 5, 9, target 5 gives 1 and target 7 gives 0.
     */
    fun adapterPositionForPage(targetPage: Int): Int {
        items.forEachIndexed { index, item ->
            if (item.page == targetPage) {
                return index
            }
        }
        return 0
    }

    override fun getItemCount() = items.size

    // Bookmarks and plain pages share the bookmark layout; chapters get the thumbnail layout
    override fun getItemViewType(position: Int): Int {
        // The bookmark check comes first, so an item flagged both as a bookmark and as a chapter
        // gets the bookmark holder.
        return when {
            items[position].isBookMark -> THUMBNAIL_BM
            items[position].isChapterItem -> THUMBNAIL_TOC
            else -> THUMBNAIL_BM
        }
    }

    /**
     * Removing through the iterator of a full-range subList view changes items itself. Only the
     * first match is removed, and a missing page changes nothing.
     */
    fun removeItem(page: Int) {
        val item = items.subList(0, items.size).iterator()
        for (itm in item) {
            if (itm.page == page){
                item.remove()
                notifyDataSetChanged()
                break
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            THUMBNAIL_TOC -> {
                val view = layoutInflater.inflate(R.layout.item_toc_with_image, parent, false)
                TocViewHolder(view)
            }
            THUMBNAIL_BM -> {
                val view = layoutInflater.inflate(R.layout.item_toc_with_image, parent, false)
                BookmarkViewHolder(view)
            }
            NORMAL -> {
                val view = layoutInflater.inflate(R.layout.item_toc, parent, false)
                TocViewHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.item_toc_with_image, parent, false)
                TocViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: UniversalViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class TocViewHolder(private val view: View) : UniversalViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.image)!!

        override fun bind(item: TocUniversalItem) {
            // super.bind runs first, so for chapters the white bold title here overrides the
            // yellow or blue colour set there.
            super.bind(item)
            if (item.isChapter) {
                loadThumbnail(item.imgUrl, image)
                image.visibility = View.VISIBLE
                pageNumber.visibility = View.GONE
                title.setTextColor(Color.WHITE)
                title.setTypeface(null, Typeface.BOLD)
            } else {
                image.visibility = View.GONE
                pageNumber.visibility = View.VISIBLE
            }
            view.setOnClickListener { listener?.onItemClick(item.page) }
        }

        private fun loadThumbnail(url: String, image: ImageView) {
            // url is resolved relative to the tocPath folder and handed to Picasso to load into
            // the row image.
            val imageFile = File(tocPath, url)
            Picasso.get().load(imageFile).into(image)
        }
    }

    inner class BookmarkViewHolder(view: View) : UniversalViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.image)!!
        private val deleteBtn: ImageView = view.findViewById(R.id.delete_bookmark_btn)!!

        override fun bind(item: TocUniversalItem) {
            super.bind(item)
            // Plain pages also reach this holder through getItemViewType, so they get no icon and
            // a hidden delete button.
            if (item.isBookMark) {
                image.setImageResource(R.drawable.bookmark)
                deleteBtn.visibility = View.VISIBLE
            } else {
                image.setImageDrawable(null)
                deleteBtn.visibility = View.GONE
            }
            // Handlers are set again on every bind, so a recycled view always reports the page of
            // the item it currently shows.
            itemView.setOnClickListener { listener?.onItemClick(item.page) }

            deleteBtn.setOnClickListener { listener?.deleteBookmark(item.page) }
        }
    }

    /**
     * Every inflated layout must contain title and page_num, or the !! throws while the holder is
     * created.
     */
    open inner class UniversalViewHolder(view: View) :   RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)!!
        val pageNumber: TextView = view.findViewById(R.id.page_num)!!

        open fun bind(item: TocUniversalItem) {
            title.text = item.title
            pageNumber.text = item.page.toString()
            pageNumber.visibility = View.VISIBLE
            // Both colour branches are written on every bind so that a recycled view never keeps a
            // previous row's highlight.
            if (item.page == currentPage) {
                title.setTextColor(Color.YELLOW)
                pageNumber.setTextColor(Color.YELLOW)
            } else {
                title.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.text_blue
                    )
                )
                pageNumber.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.text_blue
                    )
                )
            }

        }
    }

    interface ItemClickListener {
        fun onItemClick(page: Int)
        fun deleteBookmark(page: Int)
    }
}

/*
 * Shows a mixed list of filter rows, book covers and booklet covers in a RecyclerView, with each
 * item subtype mapped to its own layout and view holder. Callers replace the whole list through
 * setItems, which diffs it against the current one and sends only the changes. One publication at
 * a time is tracked as active by id and position, and clicks and setActiveItem re-notify the old
 * and new rows so their holders redraw the highlight. Clicks on rows are forwarded to a
 * DocumentSelectorListener. The context used by every bind is captured in onCreateViewHolder,
 * which RecyclerView always calls before binding a new holder.
 */
package eu.weldador.mozabook.ui.publications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import eu.weldador.mozabook.R
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.utils.extensions.bindView
import java.io.File
import timber.log.Timber

class PublicationListAdapter(private val fileManager: FileManager?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These view types pair each PublicationListItem subtype with a layout and holder;
         * getItemViewType and onCreateViewHolder must stay in step.
         */
        private val VIEW_TYPE_FILTER = 0
        private val VIEW_TYPE_DOCUMENT = 1
        private val VIEW_TYPE_BOOKLET = 2
    }

    private val items = ArrayList<PublicationListItem>()
    private var listener: DocumentSelectorListener? = null
    private lateinit var context: Context
    /**
     * Each holder compares its own id with this in bind to decide whether to draw the active
     * highlight.
     */
    private var activeDocumentId = ""
    /**
     * Starts at 0, so the first selection also re-notifies whatever row sits at position 0.
     */
    private var activePosition: Int = 0

    fun setListener(listener: DocumentSelectorListener) {
        this.listener = listener
    }

    fun setItems(publicationItems: List<PublicationListItem>) {
        val startTime = System.currentTimeMillis()
        // The diff is computed before items is cleared because the callback reads the old list
        // from items itself; clearing first would make the old list look empty. The new list is
        // passed first, matching the callback's parameter order.
        val result = DiffUtil.calculateDiff(ItemsDiffUtilCallback(publicationItems, items))
        items.clear()
        items.addAll(publicationItems)
        // Updates are dispatched after the swap so any rebinds they trigger read the new items.
        result.dispatchUpdatesTo(this)
        Timber.d("list updated in ${System.currentTimeMillis() - startTime}ms")
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // With no else branch, these three subtypes must cover every PublicationListItem, so a new
        // subtype needs a new view type here.
        return when (item) {
            is PublicationListItem.FilterItem -> VIEW_TYPE_FILTER
            is PublicationListItem.BookItem -> VIEW_TYPE_DOCUMENT
            is PublicationListItem.BookletItem -> VIEW_TYPE_BOOKLET
        }
    }

    fun getItem(position: Int) = items[position]

    /**
     * Linear search that returns the first book or booklet whose id matches, skips filter rows,
     * and returns -1 when nothing matches.
     */
    fun getItemPosition(publicationId: String): Int {
        items.forEachIndexed { index, item ->
            if (item is PublicationListItem.BookItem && item.bookId == publicationId) return index
            if (item is PublicationListItem.BookletItem && item.bookletId == publicationId) return index
        }
        return -1
    }

    /**
     * Unlike getItemPosition, this does not stop at the first match: with a duplicate id at
     * positions 3 and 7, row 3 becomes active and then 7 does, so the last match wins. With no
     * match, nothing changes.
     */
    fun setActiveItem(publicationId: String) {
        items.forEachIndexed { index, item ->
            if (item is PublicationListItem.BookItem && item.bookId == publicationId) {
                activeDocumentId = item.bookId
                // The old position is notified before activePosition is overwritten, so that row
                // rebinds without the highlight.
                notifyItemChanged(activePosition)
                activePosition = index
                notifyItemChanged(index)
            }
            if (item is PublicationListItem.BookletItem && item.bookletId == publicationId) {
                activeDocumentId = item.bookletId
                notifyItemChanged(activePosition)
                activePosition = index
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parentViewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parentViewGroup.context
        return when (viewType) {
            VIEW_TYPE_FILTER -> {
                val view = LayoutInflater.from(context).inflate(R.layout.filter_adapter_item, parentViewGroup, false)
                FilterViewHolder(view)
            }
            VIEW_TYPE_DOCUMENT -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_publication_selector_book, parentViewGroup, false)
                val holder = DocumentViewHolder(view)
                // The click listener is attached once per holder and reads adapterPosition at
                // click time, so it stays correct after the row moves.
                holder.itemView.setOnClickListener { _ ->
                    val position = holder.adapterPosition
                    // NO_POSITION occurs while the item is being removed or a layout is pending;
                    // the click is dropped then.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The cast holds because this holder is only created for the book view type.
                    val book = items[position] as PublicationListItem.BookItem
                    listener?.onPublicationSelect(book.bookId)
                    val pos = holder.adapterPosition
                    activeDocumentId = book.bookId
                    notifyItemChanged(activePosition) //notify previous active item
                    activePosition = pos
                    notifyItemChanged(pos)
                }
                holder
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_publication_selector_booklet, parentViewGroup, false)
                val holder = BookletViewHolder(view)
                holder.itemView.setOnClickListener { _ ->
                    val position = holder.adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val booklet = items[position] as PublicationListItem.BookletItem
                    listener!!.onPublicationSelect(booklet.bookletId)
                    val pos = holder.adapterPosition
                    activeDocumentId = booklet.bookletId
                    notifyItemChanged(activePosition) //notify previous active item
                    activePosition = pos
                    notifyItemChanged(pos)
                }
                holder
            }
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        when {
            vh is FilterViewHolder -> {
                val filterItem = items[position] as PublicationListItem.FilterItem
                vh.filter.text = filterItem.text
                vh.filterIcon.setImageDrawable(ContextCompat.getDrawable(context, filterItem.drawableResId))
                // Set on every bind and capturing the current filterItem, so a recycled holder
                // reports the type of the item it now shows; any other type does nothing.
                vh.setOnClickListener(View.OnClickListener { _ ->
                    when (filterItem.type) {
                        PublicationListItem.FilterItem.TYPE_SHOW_ALL -> listener?.let { it.onShowAllFilterClick() }
                        PublicationListItem.FilterItem.TYPE_ACTIVATE -> listener?.let { it.onAddBookClick() }
                        PublicationListItem.FilterItem.TYPE_DEMO -> listener?.let { it.onCatalogClick() }
                    }
                })
            }
            vh is DocumentViewHolder -> {
                vh.bind(items[position] as PublicationListItem.BookItem)
            }
            else -> {
                (vh as BookletViewHolder).bind(items[position] as PublicationListItem.BookletItem)
            }
        }
    }

    interface DocumentSelectorListener {
        fun onPublicationSelect(msCode: String)

        fun onAddBookClick()
        fun onCatalogClick()

        fun onShowAllFilterClick()
    }

    /**
     * Receives the new list first and the old list second.
     */
    inner class ItemsDiffUtilCallback(private val newData: List<PublicationListItem>, private val oldData: List<PublicationListItem>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldData[oldItemPosition]
            val newItem = newData[newItemPosition]
            // Items count as the same by id(), so an edited item with an unchanged id is treated
            // as a change, not a removal plus an insertion.
            return oldItem.id() == newItem.id()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses the items' equals; a false result makes DiffUtil rebind that row.
            return oldData[oldItemPosition] == newData[newItemPosition]
        }
    }

    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val filterIcon: ImageView by bindView(R.id.filter_icon)
        val filter: TextView by bindView(R.id.filter)

        fun setOnClickListener(listener: View.OnClickListener) {
            itemView.setOnClickListener(listener)
        }
    }

    inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView by bindView(R.id.item_img)
        val badge: ImageView by bindView(R.id.badge)
        val activeRect: FrameLayout by bindView(R.id.active_rect)

        fun bind(document: PublicationListItem.BookItem) {
            // The foreground is set in both branches so a recycled holder never keeps a highlight
            // from its previous item.
            if (activeDocumentId == document.bookId) {
                activeRect.foreground = ContextCompat.getDrawable(context, R.drawable.active_doc_rect)
            } else {
                activeRect.foreground = null
            }

            itemView.tag = document
            badge.visibility = View.GONE
            // The thumbnail bounds come from integer resources and are applied only to locally
            // stored covers.
            val width = context.resources.getInteger(R.integer.thumb_cover_width)
            val height = context.resources.getInteger(R.integer.thumb_cover_height)

            // Downloaded covers are shrunk to fit width by height but never enlarged, because
            // onlyScaleDown is set.
            if (document.downloaded) {
                // load the locally stored cover
                Picasso.get().load(File(fileManager?.getBookCover(document.bookId)))
                        .placeholder(R.drawable.dummy_cover)
                        .resize(width, height)
                        .onlyScaleDown()
                        .into(cover)
                // Alpha is set on both paths because holders are recycled between downloaded and
                // remote books.
                cover.alpha = 1f
            } else {
                // load the remote cover, dimmed while not downloaded
                Picasso.get().load(document.cover)
                        .placeholder(R.drawable.dummy_cover)
                        .into(cover)
                cover.alpha = 0.5f
            }
            // Promo takes precedence over demo: a book flagged both promo and demo gets the promo
            // badge, and one flagged neither gets the download badge.
            val badgeRes = when {
                document.promo -> R.drawable.badge_promo
                document.demo -> R.drawable.badge_demo
                else -> R.drawable.badge_download
            }
            badge.setImageDrawable(ContextCompat.getDrawable(context, badgeRes))
            badge.visibility = View.VISIBLE
            itemView.tag = document.bookId
        }
    }

    inner class BookletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val msCode: TextView by bindView(R.id.item_title)
        internal val cover: ImageView by bindView(R.id.item_img)
        private val activeRect: FrameLayout by bindView(R.id.active_rect)

        fun bind(booklet: PublicationListItem.BookletItem) {
            msCode.text = booklet.title
            // The title colour and the frame highlight both follow the active state, and both are
            // reset in the else branch for recycled holders.
            if (activeDocumentId == booklet.bookletId) {
                msCode.setTextColor(ContextCompat.getColor(context, R.color.text_active))
                activeRect.foreground = ContextCompat.getDrawable(context, R.drawable.active_doc_rect)
            } else {
                msCode.setTextColor(ContextCompat.getColor(context, R.color.text_blue))
                activeRect.foreground = null
            }
            Picasso.get().load(booklet.cover)
                    .placeholder(R.drawable.dummy_cover)
                    .into(cover, object : Callback {

                        // The caption is sized to the loaded image's intrinsic width so it lines
                        // up with the cover, and becomes visible only after a successful load.
                        override fun onSuccess() {
                            msCode.width = cover.drawable.intrinsicWidth
                            msCode.visibility = View.VISIBLE
                        }

                        // On failure only a log line is written; the title keeps whatever
                        // visibility the layout or an earlier bind left it.
                        override fun onError(e: Exception) {
                            Timber.e("picasso load error")
                        }
                    })

            // Reset on every bind so the holder shows the cover at full opacity whatever state it
            // held before.
            cover.alpha = 1f
            itemView.tag = booklet.bookletId
        }
    }
}

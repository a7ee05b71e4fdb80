/*
 * Shows search results as book rows and booklet rows in a RecyclerView, highlights one active
 * publication and forwards taps to an ItemClickListener. setItems diffs the new list against the
 * held one through ItemsDiffUtilCallback before replacing it, and updateItem swaps in a copied
 * BookItem when a download changes state, then rebinds that row. The click handlers built in
 * onCreateViewHolder share activeDocumentId and activePosition with the bind methods: they change
 * the active id, then notify the old and new positions so that bind redraws both rows with or
 * without the highlight. Book rows also ask downloadManager whether a download is running or
 * queued, and use the answer to choose between the download, stop and open controls. context is
 * assigned in onCreateViewHolder, so bind relies on a holder having been created first.
 */
package eu.weldador.mozabook.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import eu.weldador.mozabook.R
import eu.weldador.mozabook.managers.DownloadManager
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.ui.views.CircleProgress
import eu.weldador.mozabook.ui.views.StatefulImageView
import eu.weldador.mozabook.utils.extensions.bindView
import java.io.File
import javax.inject.Inject

class SearchItemAdapter @Inject constructor(
        val downloadManager: DownloadManager,
        val fileManager: FileManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position lookup; setItems replaces it as a whole and updateItem
     * replaces single entries in place.
     */
    private val documents = mutableListOf<SearchItem>()
    /**
     * Taken from the parent in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Row index of the highlighted item, with -1 meaning not yet known; the click handlers resolve
     * it through getItemPosition when it is -1.
     */
    private var activePosition: Int = -1
    /**
     * Id that bind compares with each bookId or bookletId to decide which row gets the active
     * colour and frame.
     */
    private var activeDocumentId = ""

    var listener: ItemClickListener? = null

    companion object {
        const val VIEW_TYPE_BOOK = 1
        const val VIEW_TYPE_BOOKLET = 2
    }

    /**
     * Only stores the id and notifies nothing, so rows already on screen keep their old highlight
     * until they are rebound.
     */
    fun setActivePublicationId(publicationId: String) {
        this.activeDocumentId = publicationId
    }

    fun setItems(newItems: List<SearchItem>) {

        // The diff must be computed before documents is cleared, because the callback holds this
        // same list object as its old data; clearing first would make old and new look identical.
        val result = DiffUtil.calculateDiff(ItemsDiffUtilCallback(newItems, documents))

        // Positions can shift with the new list, so the cached index is dropped and looked up
        // again on the next click.
        activePosition = -1

        documents.clear()
        documents.addAll(newItems)

        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        return when (viewType) {
            VIEW_TYPE_BOOK -> {
                BookVH(LayoutInflater.from(context).inflate(R.layout.item_search_book, parent, false)).apply {
                    itemView.setOnClickListener {
                        // adapterPosition is -1 while the holder is being removed; getOrNull then
                        // yields null and the click is ignored.
                        val adapterPosition = adapterPosition

                        when (val document = documents.getOrNull(adapterPosition)) {
                            is SearchItem.BookItem -> {
                                listener?.onItemClick(document.bookId)

                                // If the index is unknown, the previous active row is found by id;
                                // getItemPosition falls back to 0, so row 0 is rebound when the id
                                // is absent. For example, with the active row at 3 and a tap on
                                // row 5, row 3 is redrawn without the highlight and row 5 with it.
                                if (activePosition == -1) {
                                    activePosition = getItemPosition(activeDocumentId)
                                }

                                activeDocumentId = document.bookId
                                notifyItemChanged(activePosition)

                                activePosition = adapterPosition
                                notifyItemChanged(adapterPosition)
                            }
                            else -> {
                            }
                        }

                    }

                    itemView.setOnLongClickListener {
                        val adapterPosition = adapterPosition

                        when (val book = documents.getOrNull(adapterPosition)) {
                            // Returning false leaves the long press unconsumed.
                            null -> false
                            is SearchItem.BookItem -> {
                                // The long press does not change activeDocumentId; it redraws the
                                // cached row, recomputes the index from the unchanged id and
                                // redraws the pressed row before handing the view to the listener.
                                notifyItemChanged(activePosition)
                                activePosition = getItemPosition(activeDocumentId)

                                notifyItemChanged(adapterPosition)
                                listener?.onItemLongClick(it, book)
                                true
                            }
                            else -> false
                        }
                    }

                    download.setOnClickListener {
                        val adapterPosition = adapterPosition

                        when (val book = documents.getOrNull(adapterPosition)) {
                            is SearchItem.BookItem -> {
                                listener?.onDownloadClick(book.bookId)
                            }
                            else -> {
                            }
                        }
                    }

                    stopDownload.setOnClickListener {
                        val adapterPosition = adapterPosition

                        when (val book = documents.getOrNull(adapterPosition)) {
                            is SearchItem.BookItem -> {
                                listener?.onStopDownloadClick(book)
                            }
                            else -> {
                            }
                        }
                    }

                    open.setOnClickListener {
                        val adapterPosition = adapterPosition

                        when (val book = documents.getOrNull(adapterPosition)) {
                            is SearchItem.BookItem -> {
                                listener?.onOpenBookClick(book)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            else -> {
                // Any view type other than VIEW_TYPE_BOOK, including the -1 that getItemViewType
                // returns, gets a booklet holder.
                BookletVH(LayoutInflater.from(context).inflate(R.layout.item_search_booklet, parent, false)).apply {
                    itemView.setOnClickListener {
                        val adapterPosition = adapterPosition

                        when (val item = documents.getOrNull(adapterPosition)) {
                            is SearchItem.BookletItem -> {
                                listener?.onItemClick(item.bookletId)

                                if (activePosition == -1) {
                                    activePosition = getItemPosition(activeDocumentId)
                                }

                                activeDocumentId = item.bookletId
                                notifyItemChanged(activePosition)

                                activePosition = adapterPosition
                                notifyItemChanged(adapterPosition)
                            }
                            else -> {
                            }
                        }
                    }

                    open.setOnClickListener {
                        // This listener is replaced on every bind by the one in BookletVH.bind,
                        // which captures the bound booklet directly.
                        when (val item = documents.getOrNull(adapterPosition)) {
                            is SearchItem.BookletItem -> listener?.onOpenBooklet(item)
                            else -> {
                            }
                        }
                    }

                    itemView.setOnLongClickListener {
                        val adapterPosition = adapterPosition

                        when (val booklet = documents.getOrNull(adapterPosition)) {
                            null -> false
                            is SearchItem.BookletItem -> {
                                notifyItemChanged(activePosition)

                                activePosition = getItemPosition(activeDocumentId)
                                notifyItemChanged(adapterPosition)

                                listener?.onBookletLongClick(it, booklet)
                                true
                            }
                            else -> false
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = documents.size

    override fun getItemViewType(position: Int): Int {
        return when (documents.getOrNull(position)) {
            is SearchItem.BookItem -> VIEW_TYPE_BOOK
            is SearchItem.BookletItem -> VIEW_TYPE_BOOKLET
            // Only reached for a position outside the list.
            null -> -1
        }
    }

    /**
     * The casts hold because getItemViewType picks the holder type from the same item class.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (val item = documents.getOrNull(position)) {
            null -> {
            }
            is SearchItem.BookItem -> (viewHolder as BookVH).bind(item)
            is SearchItem.BookletItem -> (viewHolder as BookletVH).bind(item)
        }
    }

    /**
     * Applies a download state to the book whose id matches; states for ids that are not in the
     * list are ignored.
     */
    fun updateItem(state: GridItemState) {
        val index = documents.indexOfFirst {
            it.id() == state.publicationId
        }

        if (index == -1) return

        // Precondition: the matching entry must be a BookItem, otherwise the cast throws
        // ClassCastException.
        val book = (documents[index] as SearchItem.BookItem)

        when (state) {
            is DownloadFailed -> {
                // A failed download resets the progress to -1, and a finished one also sets
                // downloaded to true.
                book.copy(downloadProgress = -1)
            }
            is DownloadFinished -> {
                book.copy(
                        downloaded = true,
                        downloadProgress = -1
                )
            }
            is ProgressUpdate -> {
                // Progress only moves forward: with a book at 40, an update of 30 keeps the item
                // unchanged and an update of 55 copies it with 55.
                if (book.downloadProgress < state.progress) {
                    book.copy(downloadProgress = state.progress)
                } else {
                    book
                }
            }
        }.let {
            // The unchanged item is still written back and its row is rebound.
            documents[index] = it
            notifyItemChanged(index)
        }
    }

    /**
     * Returns the index of the first item whose id matches, or 0 when none does, never -1. With
     * ids a, b, c, the id b gives 1 and an unknown id gives 0.
     */
    fun getItemPosition(publicationId: String): Int {

        documents.forEachIndexed { index, document ->
            if (document.id() == publicationId) return index
        }

        return 0
    }

    /**
     * Returns null for a position outside the list.
     */
    fun getPublicationId(position: Int): String? {
        return when (val publication = documents.getOrNull(position)) {
            is SearchItem.BookItem -> publication.bookId
            is SearchItem.BookletItem -> publication.bookletId
            else -> null
        }
    }

    /**
     * Inner class, so bind reads the adapter's activeDocumentId, context, downloadManager and
     * fileManager.
     */
    inner class BookVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTitle by bindView<TextView>(R.id.item_title)
        val cover by bindView<ImageView>(R.id.item_img)
        val activeRect by bindView<FrameLayout>(R.id.active_rect)
        val open by bindView<StatefulImageView>(R.id.item_open)
        val download by bindView<StatefulImageView>(R.id.item_download)
        val stopDownload by bindView<CircleProgress>(R.id.item_stop_download)
        val badge by bindView<ImageView>(R.id.badge)

        fun bind(document: SearchItem.BookItem): Unit = document.run {
            itemTitle.text = title

            itemView.tag = document

            // On the active row, open shows only for downloaded books and download shows only when
            // the book is neither downloaded, downloading nor queued; inactive rows hide both
            // buttons.
            if (activeDocumentId == document.bookId) {
                itemTitle.setTextColor(ContextCompat.getColor(context, R.color.text_active))
                activeRect.foreground = ContextCompat.getDrawable(context, R.drawable.active_doc_rect)

                open.visibility = if (downloaded) View.VISIBLE else View.INVISIBLE

                download.visibility = if (!document.downloaded && (!downloadManager.isBookDownloading(bookId)) && (!downloadManager.isBookInDownloadQueue(bookId))) View.VISIBLE else View.INVISIBLE

            } else {
                itemTitle.setTextColor(ContextCompat.getColor(context, R.color.text_blue))
                activeRect.foreground = null

                open.visibility = View.INVISIBLE
                download.visibility = View.INVISIBLE
            }

            // A running or queued download shows the stop control with its progress on any row,
            // and it hides the download button even if the active branch above showed it.
            if (downloadManager.isBookDownloading(bookId) ||
                    downloadManager.isBookInDownloadQueue(bookId)
            ) {
                stopDownload.isVisible = true
                stopDownload.setProgressState(document.downloadProgress)

                download.isVisible = false

            } else {
                stopDownload.isVisible = false
            }

            // Set Cover Picture
            this@BookVH.cover.setImageBitmap(null)

            // Downloaded books load the cover from the local path that fileManager gives, shrunk
            // to 365 by 490 only when larger, at full opacity; other books load the remote cover
            // at half opacity.
            if (document.downloaded) {
                Picasso.get().load(File(fileManager.getBookCover(bookId)))
                        .placeholder(R.drawable.dummy_cover)
                        .resize(365, 490)
                        .onlyScaleDown()
                        .into(this@BookVH.cover)
                this@BookVH.cover.alpha = 1.0f
            } else {
                Picasso.get().load(document.cover)
                        .placeholder(R.drawable.dummy_cover)
                        .into(this@BookVH.cover)

                this@BookVH.cover.alpha = 0.5f
            }

            // Set Badge
            when {
                // Promo takes precedence over demo, and all other books get the download badge;
                // the badge is always made visible.
                document.promo -> R.drawable.badge_promo
                document.demo -> R.drawable.badge_demo
                else -> R.drawable.badge_download
            }.also {
                Picasso.get().load(it).into(badge)

                badge.isVisible = true
            }
        }

    }

    inner class BookletVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTitle by bindView<TextView>(R.id.item_title)
        val cover by bindView<ImageView>(R.id.item_img)
        val activeRect by bindView<FrameLayout>(R.id.active_rect)
        val open by bindView<StatefulImageView>(R.id.item_open)

        fun bind(booklet: SearchItem.BookletItem) = booklet.run {
            itemTitle.text = title

            // Store reference to the booklet in the View's tag
            itemView.tag = booklet

            activeDocumentId.let { activeDocument ->
                // Highlight title and draw rectangle if active
                if (activeDocument == bookletId) {
                    itemTitle.setTextColor(ContextCompat.getColor(context, R.color.text_active))
                    activeRect.foreground = ContextCompat.getDrawable(context, R.drawable.active_doc_rect)

                    open.isVisible = true
                } else {
                    itemTitle.setTextColor(ContextCompat.getColor(context, R.color.text_blue))
                    activeRect.foreground = null

                    open.visibility = View.INVISIBLE
                }
            }

            // Set Cover Picture
            this@BookletVH.cover.setImageBitmap(null)

            Picasso.get().load(booklet.cover)
                    .placeholder(R.drawable.dummy_cover)
                    .into(this@BookletVH.cover)

            this@BookletVH.cover.alpha = 1.0f

            // Replaces the open listener from onCreateViewHolder, so a tap uses the booklet from
            // the latest bind rather than looking it up by adapterPosition.
            open.setOnClickListener {
                listener?.onOpenBooklet(booklet)
            }
        }
    }

    /**
     * Implemented by the screen that owns the adapter; every callback is optional at call sites,
     * because listener may be null.
     */
    interface ItemClickListener {
        fun onOpenBookClick(book: SearchItem.BookItem)
        fun onStopDownloadClick(book: SearchItem.BookItem)
        fun onDownloadClick(bookId: String)
        fun onItemClick(publicationId: String)
        fun onItemLongClick(view: View, document: SearchItem.BookItem)
        fun onOpenBooklet(book: SearchItem.BookletItem)
        fun onBookletLongClick(view: View, item: SearchItem.BookletItem)
    }

    /**
     * Items are matched by id() and compared by equals, so a copy from updateItem that differs
     * only in progress counts as changed content.
     */
    inner class ItemsDiffUtilCallback(
            private val newData: List<SearchItem>,
            private val oldData: List<SearchItem>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].id() == newData[newItemPosition].id()
        }

        override fun getOldListSize() = oldData.size

        override fun getNewListSize() = newData.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition] == newData[newItemPosition]
        }
    }
}

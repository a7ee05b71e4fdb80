/*
 * Shows a list of extras, each row with its own download, progress, delete and page controls, and
 * tracks which rows are selected and which are downloading. Row taps become calls on
 * ExtraClickListener, and the host pushes results back through setItems, setDownloadingExtras,
 * updateProgress, itemDownloaded, itemDownloadFailed and stopAllDownload. Download tracking is
 * shared in downloadingExtrasMap, and rows with the same lexikonId are grouped and move together.
 * setItems has to run before the methods that read extraItems with !!, or those methods throw.
 * Wherever ExtraListItem is built here, the last two arguments carry the downloading and
 * selected-to-download flags, in the order deleteDownloadedExtras passes them.
 */
package eu.weldador.mozabook.ui.content.extras

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import eu.weldador.mozabook.R
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.ui.content.ExtraListItem
import eu.weldador.mozabook.ui.views.CircleProgress
import eu.weldador.mozabook.utils.IconUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.extensions.bindView

import java.io.File
import java.text.NumberFormat
import java.util.ArrayList

import timber.log.Timber

class ExtrasAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks to the host. On download and delete, the adapter updates its own rows first and
     * then calls downloadItem or deleteExtras.
     */
    interface ExtraClickListener {
        fun onItemClick(position: Int, extraItem: ExtraListItem)
        fun onLongClick(position: Int, extra: Extra)
        fun onPageNumberClick(page: Int)
        fun downloadItem(extra: Extra)
        fun stopDownload(lexikonId: String)
        fun deleteExtras(extra: MutableList<Extra>)
    }

    /**
     * Null until setItems runs, and getItemCount reports 0 while it is null. setItems stores a
     * copy, so replacing rows here does not touch the caller's list.
     */
    var extraItems: MutableList<ExtraListItem>? = null
    /**
     * Must be assigned before any row is tapped, or the click handlers throw.
     */
    lateinit var listener: ExtraClickListener

    /**
     * Number of rows whose extra is downloaded. It is rebuilt in setItems, lowered by the delete
     * paths and raised by itemDownloaded, and selectAll compares the selection size against it.
     */
    private var nmbOfDownloadedExtras = 0

    /**
     * Holds adapter positions, not ids, in the order they were toggled.
     */
    private val selectedExtrasPositions = mutableListOf<Int>()

    // list positions of the items being downloaded, keyed by lexikonId
    private val downloadingExtrasMap = mutableMapOf<String, MutableList<Int>>()
    /**
     * Rows whose extra.page equals this value get the accent text colour in bind.
     */
    private var currentPage: Int = 0
    val numberFormatter: NumberFormat = NumberFormat.getInstance(Language.getInstance()?.currentLocale)
    /**
     * Scratch list that several methods reassign. In setItems and setDownloadingExtras it can
     * point at a list stored in downloadingExtrasMap, so adding to it also changes that map entry.
     */
    var positions: MutableList<Int> = mutableListOf()

    /**
     * Listeners are attached once per holder. Each one reads adapterPosition at click time, so it
     * acts on whatever row is bound at that moment, and it skips NO_POSITION while the holder is
     * being removed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_extra, parent, false)
        val vh = ExtraVH(v)
        vh.itemView.setOnClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            extraItems?.get(position)?.let { listener.onItemClick(position, it) }
        }
        vh.itemView.setOnLongClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            val item = extraItems?.get(position) ?: return@setOnLongClickListener false
            listener.onLongClick(position, item.extra)
            true
        }
        vh.page.setOnClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            extraItems?.get(position)?.let { listener.onPageNumberClick(it.extra.page) }
        }
        vh.downloadBtn.setOnClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = extraItems?.get(position) ?: return@setOnClickListener
            val extra = item.extra
            val lexikonId = extra.lexikonId ?: return@setOnClickListener
            // Flags the row as downloading and selected, and switches the controls right away
            // without waiting for a rebind.
            extraItems?.set(position, ExtraListItem(extra, true, item.iconPath, true, true))
            vh.progressBar.visibility = View.VISIBLE
            vh.downloadBtn.visibility = View.GONE
            vh.progressBar.setProgressState(item.progress)
            // Copies any list already registered under this lexikonId, adds this position, and
            // stores the result back.
            val downloadingPositions = downloadingExtrasMap[lexikonId]?.toMutableList() ?: mutableListOf()
            downloadingPositions.add(position)
            downloadingExtrasMap[lexikonId] = downloadingPositions
            // Adds every other row that shares this lexikonId to the group. For example, if rows 2
            // and 5 both have id A, tapping row 2 registers [2], and this call appends 5 and flags
            // row 5 as downloading.
            collectPagesForExtra(extra)
            listener.downloadItem(extra)
        }
        // Replaces every row that matches the tapped one by both lexikonId and title with a copy
        // that is not downloaded and has both flags off. The counter drops once for each match
        // that was downloaded.
        vh.deleteBtn.setOnClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = extraItems?.get(position) ?: return@setOnClickListener
            val extras = ArrayList<Extra>()
            val deletedExtra = Extra.Builder(item.extra)
                    .downloaded(false)
                    .build()
            val deletedExtraListItem = ExtraListItem(deletedExtra, item.isAvailable, item.iconPath, false, false)
            var i = 0
            for (other in extraItems!!) {
                if (item.extra.lexikonId == other.extra.lexikonId && item.extra.title == other.extra.title) {
                    if (other.extra.isDownloaded) nmbOfDownloadedExtras--
                    extras.add(item.extra)
                    extraItems?.set(i, deletedExtraListItem)
                    notifyItemChanged(i)
                }
                i++
            }
            vh.deleteBtn.visibility = View.GONE
            vh.progressBar.visibility = View.GONE
            vh.downloadBtn.visibility = View.VISIBLE
            collectPagesForExtra(item.extra)
            listener.deleteExtras(extras)
        }
        return vh
    }

    /**
     * Returns 0 until setItems has been called.
     */
    override fun getItemCount() = extraItems?.size?: 0

    /**
     * There is one row layout, so every position reports the same type.
     */
    override fun getItemViewType(position: Int) = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExtraVH) {
            extraItems?.get(position)?.let { holder.bind(it, position) }
        }
    }

    /**
     * Looks up the positions registered for lexikonId, so an unknown or null id does nothing. The
     * Short percent is stored as an Int directly on the item objects, which means ExtraListItem
     * has mutable fields. Any registered row that matches another row by lexikonId and title is
     * also re-flagged as downloading and selected.
     */
    fun updateProgress(lexikonId: String?, percent: Short) {
        downloadingExtrasMap[lexikonId]?.let {
            for (position in it) {
                val item = extraItems!![position]
                if (item.isDownloading) {
                    item.progress = percent.toInt()
                    notifyItemChanged(position)
                }
                for (i in 0 until extraItems!!.size) {
                    if (item.extra.lexikonId == extraItems!![i].extra.lexikonId) {
                        if (item.extra.title == extraItems!![i].extra.title) {
                            item.progress = percent.toInt()
                            item.isSelectedToDownload = true
                            item.isDownloading = true
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes the matching rows in place instead of replacing them, and leaves
     * nmbOfDownloadedExtras unchanged before redrawing the whole list.
     */
    fun removeItem(lexikonId: String, title: String) {
        extraItems?.forEach { item ->
            if (item.extra.lexikonId == lexikonId && item.extra.title == title) {
                item.extra.isDownloaded = false
                item.isAvailable = true
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Sets the downloading flag in place on rows that match by lexikonId and title, without
     * registering them in downloadingExtrasMap.
     */
    fun downloadNext(extra: Extra?) {
        extraItems?.forEach { item ->
            if (item.extra.lexikonId == extra?.lexikonId && item.extra.title == extra?.title) {
                item.isDownloading = true
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the downloaded count and the download map only from the incoming flags, so tracking
     * from earlier lists is dropped. A downloading row must have a non-null lexikonId because of
     * the !! below.
     */
    fun setItems(extraItems: List<ExtraListItem>) {
        nmbOfDownloadedExtras = 0
        downloadingExtrasMap.clear()
        this.extraItems = extraItems.toMutableList()
        for (i in extraItems.indices) {
            val item = extraItems[i]
            val extra = item.extra
            if (extra.isDownloaded) {
                nmbOfDownloadedExtras++
            }
            if (item.isDownloading) {
                positions = mutableListOf()
                // The first downloading row with an id stores a new list. Later rows with that id
                // append to the same list through positions. For example, downloading rows 0 and 3
                // with id A give A -> [0, 3].
                if (downloadingExtrasMap.containsKey(extra.lexikonId)) {
                    positions = downloadingExtrasMap[extra.lexikonId]!!
                    positions.add(i)
                } else {
                    positions.clear()
                    positions.add(i)
                    downloadingExtrasMap[extra.lexikonId!!] = positions
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Does nothing before setItems. Rows whose lexikonId is in extraIds become downloading and
     * selected, and their positions are appended to the map the same way setItems does it.
     */
    fun setDownloadingExtras(extraIds: List<String>) {
        extraItems ?: return
        for (i in 0 until extraItems!!.size) {
            val item = extraItems!![i]
            val extra = item.extra
            if (extraIds.contains(extra.lexikonId)) {
                extraItems?.set(i, ExtraListItem(extra, item.isAvailable, item.iconPath, true, true))
                positions = mutableListOf()
                if (downloadingExtrasMap.containsKey(extra.lexikonId)) {
                    positions = downloadingExtrasMap[extra.lexikonId]!!
                    positions.add(i)
                } else {
                    positions.clear()
                    positions.add(i)
                    downloadingExtrasMap[extra.lexikonId!!] = positions
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Toggles one position. For example, with [2, 5] selected, selectItem(5) leaves [2] and
     * selectItem(7) gives [2, 7]. Only that row is redrawn.
     */
    fun selectItem(position: Int) {
        val p = selectedExtrasPositions.indexOf(position)
        if (p != -1) {
            selectedExtrasPositions.removeAt(p)
        } else {
            selectedExtrasPositions.add(position)
        }
        notifyItemChanged(position)
    }

    fun clearSelections() {
        selectedExtrasPositions.clear()
        notifyDataSetChanged()
    }

    /**
     * Acts as a toggle. If at least as many positions are selected as rows are downloaded, it
     * clears the selection, otherwise it adds every downloaded row. For example, with 3 downloaded
     * and 1 selected, one call selects all 3 and the next call clears them. Selected rows that are
     * not downloaded still count toward the size.
     */
    fun selectAll() {
        if (selectedExtrasPositions.size >= nmbOfDownloadedExtras) {
            selectedExtrasPositions.clear()
        } else {
            for (i in extraItems!!.indices) {
                if (extraItems!![i].extra.isDownloaded) {
                    if (!selectedExtrasPositions.contains(i)) {
                        selectedExtrasPositions.add(i)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Marks each selected row as not downloaded, keeps its selected-to-download flag, and clears
     * the selection. No notify call is made here.
     */
    fun deleteItems() {
        for (i in selectedExtrasPositions.indices) {
            val position = selectedExtrasPositions[i]
            val item = extraItems!![position]
            val extra = Extra.Builder(item.extra)
                    .downloaded(false)
                    .build()
            val deletedExtraListItem = ExtraListItem(extra, item.isAvailable, item.iconPath, false, item.isSelectedToDownload)
            if (item.extra.isDownloaded) nmbOfDownloadedExtras--
            extraItems?.set(position, deletedExtraListItem)
        }
        selectedExtrasPositions.clear()
    }

    /**
     * Marks every downloaded row as not downloaded but keeps both download flags. The counter
     * drops once per row, so it reaches 0 when it matched the list.
     */
    fun deleteDownloadedExtras() {
        extraItems ?: return
        for (i in 0 until extraItems!!.size) {
            val item = extraItems?.get(i)
            if (item != null && item.extra.isDownloaded) {
                nmbOfDownloadedExtras--
                val extra = Extra.Builder(item.extra)
                        .downloaded(false)
                        .build()
                val deletedExtraListItem = ExtraListItem(extra, item.isAvailable, item.iconPath, item.isDownloading, item.isSelectedToDownload)
                extraItems!![i] = deletedExtraListItem
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the extras in the order they were selected, not in list order.
     */
    fun getSelectedExtras(): MutableList<Extra> {
        val extras: MutableList<Extra> = ArrayList(selectedExtrasPositions.size)
        for (i in selectedExtrasPositions) {
            extras.add(extraItems!![i].extra)
        }
        return extras
    }

    fun isPositionSelected(position: Int): Boolean {
        return selectedExtrasPositions.contains(position)
    }

    /**
     * For each registered position, builds one downloaded copy with both flags off and copies it
     * onto every row that matches by lexikonId and title. The group's map entry is then removed
     * and the whole list is redrawn.
     */
    fun itemDownloaded(lexikonId: String?) {
        Timber.d("item downloaded: %s", lexikonId)
        downloadingExtrasMap[lexikonId]?.let {
            positions = it
            for (position in positions) {
                val extraListItem = extraItems!![position]
                val extra = Extra.Builder(extraListItem.extra)
                        .downloaded(true)
                        .build()
                val downloadedExtraListItem = ExtraListItem(extra, extraListItem.isAvailable, extraListItem.iconPath, false, false)
                extraListItem.progress = 100
                // The counter rises before the replacement, so the inner loop sees this row as
                // downloaded and skips it. For example, with registered [1] and row 4 matching row
                // 1, row 1 counts here and row 4 counts in the loop, for a total of +2.
                if (!extraListItem.extra.isDownloaded) nmbOfDownloadedExtras++
                extraItems!![position] = downloadedExtraListItem
                for (i in 0 until extraItems!!.size) {
                    if (extraItems!![i].extra.lexikonId == extraListItem.extra.lexikonId) {
                        if (extraItems!![i].extra.title == extraListItem.extra.title) {
                            if (!extraItems!![i].extra.isDownloaded) nmbOfDownloadedExtras++
                            extraItems!![i] = downloadedExtraListItem
                        }
                    }
                }
                downloadingExtrasMap.remove(lexikonId)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Resets each registered row to not downloading with both flags off, redraws those rows one by
     * one, and stops tracking the lexikonId. The row's downloaded flag is left as it was.
     */
    fun itemDownloadFailed(lexikonId: String?) {
        downloadingExtrasMap[lexikonId]?.let {
            positions = it
            for (position in positions) {
                val extraListItem = extraItems!![position]
                val failedExtraListItem = ExtraListItem(extraListItem.extra, extraListItem.isAvailable, extraListItem.iconPath, false, false)
                extraListItem.progress = 0
                extraItems!![position] = failedExtraListItem
                notifyItemChanged(position)
            }
            downloadingExtrasMap.remove(lexikonId)
        }
    }

    /**
     * Clears the map before the null check, so tracking is reset even when no list is set. Only
     * rows flagged as downloading are replaced.
     */
    fun stopAllDownload() {
        downloadingExtrasMap.clear()
        extraItems ?: return
        for (i in 0 until extraItems!!.size) {
            val extraItem = extraItems!![i]
            if (extraItem.isDownloading) {
                extraItems!![i] = ExtraListItem(extraItem.extra, extraItem.isAvailable, extraItem.iconPath, false, false)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Takes the list registered under this lexikonId, or a new list if there is none, and appends
     * each row with that id that is not in it yet. It flags those rows as downloading and keeps
     * their selected flag. A new list created here is not stored in the map. This throws if
     * extraItems is null.
     */
    private fun collectPagesForExtra(hasToBeDownloaded: Extra) {
        positions = downloadingExtrasMap[hasToBeDownloaded.lexikonId] ?: mutableListOf()
        for (i in extraItems?.indices!!) {
            val item = extraItems?.get(i)
            // Rows with a null lexikonId never join a group.
            if (item?.extra?.lexikonId != null && item.extra.lexikonId == hasToBeDownloaded.lexikonId) {
                if (!positions.contains(i)) {
                    positions.add(i)
                    extraItems!![i] = ExtraListItem(item.extra, item.isAvailable, item.iconPath, true, item.isSelectedToDownload)
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * An inner class, so bind can read the adapter's selection, currentPage, download map and
     * listener.
     */
    inner class ExtraVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val type: ImageView by bindView(R.id.type)
        val title: TextView by bindView(R.id.extra_title)
        val page: TextView by bindView(R.id.page_num)
        val downloadBtn: ImageView by bindView(R.id.download_btn)
        val deleteBtn: ImageView by bindView(R.id.delete_btn)
        val progressBar: CircleProgress by bindView(R.id.download_progress)

        /**
         * Redraws the whole row from the item and the adapter state: background, title, icon,
         * page, which control is shown, text colour, and the stop action on the progress ring.
         */
        fun bind(item: ExtraListItem, pos: Int) {
            if (selectedExtrasPositions.contains(pos)) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.background_dark))
            } else {
                val outValue = TypedValue()
                itemView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                itemView.setBackgroundResource(outValue.resourceId)
            }
            val extra = item.extra
            val placeholderText = Language.getLocalizedString("extra.no.title")
            // A weblink with an empty title shows its remotePath. Any title that is still empty
            // falls back to the localized placeholder.
            val title =  if (extra.type == "weblink" && extra.title.isEmpty()) extra.remotePath else extra.title
            this.title.text = title.ifEmpty { placeholderText }
            // With no iconPath, the type icon comes from IconUtils. Any pending Picasso load into
            // this recycled view is cancelled so it cannot replace that icon later. A zero
            // resource hides the icon but keeps its space.
            val iconFile = if (item.iconPath.isNotEmpty()) File(item.iconPath) else null
            if (iconFile == null) {
                val iconRes = IconUtils.getExtraIcon(extra.type)
                Picasso.get().cancelRequest(type)
                if (iconRes != 0) {
                    type.setImageDrawable(ContextCompat.getDrawable(itemView.context, iconRes))
                    type.visibility = View.VISIBLE
                } else {
                    type.visibility = View.INVISIBLE
                }
            } else {
                Picasso.get()
                        .load(iconFile)
                        .into(type)
                type.visibility = View.VISIBLE
            }
            val formattedPageNumber = numberFormatter.format(extra.page)
            page.text = formattedPageNumber

            // Dims the type icon for extras that are not downloaded.
            type.alpha = if (extra.isDownloaded) 1.0f else 0.3f
            
            // Downloaded rows show delete. Rows not downloaded and not downloading show download.
            // Downloading rows show the progress ring only when selected to download, and
            // otherwise show download.
            if (extra.isDownloaded) {
                downloadBtn.visibility = View.GONE
                progressBar.visibility = View.GONE
                deleteBtn.visibility = View.VISIBLE

            } else {
                if (!item.isDownloading) {
                    downloadBtn.visibility = View.VISIBLE
                    deleteBtn.visibility = View.GONE
                    progressBar.visibility = View.GONE
                } else {
                    downloadBtn.visibility = View.GONE
                    deleteBtn.visibility = View.GONE
                    if (item.isSelectedToDownload) {
                        progressBar.visibility = View.VISIBLE
                        progressBar.setProgressState(item.progress)
                        downloadBtn.visibility = View.GONE
                        deleteBtn.visibility = View.GONE
                    } else {
                        progressBar.visibility = View.GONE
                        downloadBtn.visibility = View.VISIBLE
                        deleteBtn.visibility = View.GONE
                    }

                }
            }

            var textColorId = ContextCompat.getColor(itemView.context, R.color.text_blue)
            // An unavailable row overrides the choice above: it shows delete and grey text.
            if (!item.isAvailable) {
                downloadBtn.visibility = View.GONE
                progressBar.visibility = View.GONE
                deleteBtn.visibility = View.VISIBLE
                textColorId = ContextCompat.getColor(itemView.context, R.color.text_grey)
            }
            // This check runs last, so the current page's accent colour wins over grey.
            if (extra.page == currentPage) {
                textColorId = ContextCompat.getColor(itemView.context, R.color.accent)
            }
            this.title.setTextColor(textColorId)
            page.setTextColor(textColorId)

            // Reassigned on every bind and captures this bind's extra. Each position registered
            // under the lexikonId is replaced with a copy of its own item with both download flags
            // off, and the lexikonId stops being tracked.
            progressBar.setOnClickListener { _: View? ->
                val lexikonId = extra.lexikonId!!

                // The host is told to stop first, and the rows grouped under the id are reset
                // afterwards.
                listener.stopDownload(lexikonId)

                downloadingExtrasMap[lexikonId]?.let {
                    positions = it
                    for (i in positions.indices) {
                        val position = positions[i]
                        val current = extraItems?.get(position) ?: continue
                        val extraListItem = ExtraListItem(current.extra, current.isAvailable, current.iconPath, false, false)
                        extraItems?.set(position, extraListItem)
                        notifyItemChanged(position)
                    }
                    downloadingExtrasMap.remove(lexikonId)
                }
            }
        }
    }

}

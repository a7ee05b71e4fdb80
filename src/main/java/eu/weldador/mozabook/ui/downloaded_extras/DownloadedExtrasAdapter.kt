/*
 * Shows downloaded extras, tools and books in one RecyclerView, using one row layout for all three
 * kinds, and lets the user open, delete, select and update them. The rows live in downloadedItems.
 * Selection is a separate list of positions, so every removal has to shift those positions to keep
 * them pointing at the same rows. onCreateViewHolder sets click handlers for each view type; at
 * click time they read the holder's current position and pass the action to the
 * DownloadedItemClickListener before changing local state. Tool download progress comes in through
 * updateToolState, which swaps in a copy of the item and redraws that row.
 */
package eu.weldador.mozabook.ui.downloaded_extras

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.MbBook
import eu.weldador.mozabook.ui.views.CircleProgress
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.IconUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils
import java.io.File

/**
 * All user actions go to listener; the adapter itself only edits its own list and redraws rows.
 */
class DownloadedExtrasAdapter(
    private val listener: DownloadedItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View types chosen in getItemViewType; every type inflates the same layout and differs only
     * in which menus and listeners are attached.
     */
    companion object {
        const val VIEW_TYPE_EXTRA = 0
        const val VIEW_TYPE_TOOL = 1
        const val VIEW_TYPE_BOOK = 2
    }

    /**
     * Set from the parent in onCreateViewHolder, so it is only available once the first holder
     * exists; onBindViewHolder and bind both read it.
     */
    private lateinit var context: Context
    private var nmbOfDownloadedExtras = 0
    private var downloadedItems = mutableListOf<DownloadedItem>()
    /**
     * Holds adapter positions, not items, in the order they were selected; selectItem and
     * selectAll never add the same position twice.
     */
    private val selectedPositions = mutableListOf<Int>()

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither a tool nor an extra is treated as a book.
        return when (downloadedItems[position]) {
            is DownloadedItem.ToolItem -> VIEW_TYPE_TOOL
            is DownloadedItem.ExtraItem -> VIEW_TYPE_EXTRA
            else -> VIEW_TYPE_BOOK
        }
    }

    /**
     * Listeners are attached once per holder and look up the item through bindingAdapterPosition
     * when clicked, so they stay correct after the holder is recycled for another row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_downloaded_extra, parent, false)
        val holder = DownloadedExtraViewHolder(view)
        when (viewType) {
            VIEW_TYPE_EXTRA -> {
                holder.subMenu.setOnClickListener {
                    // No NO_POSITION check here: a value of -1 reaches setDeleteSubMenuItem, where
                    // getOrNull makes the delete entry do nothing.
                    val adapterPosition = holder.bindingAdapterPosition
                    val popupMenu = PopupMenu(context, holder.subMenu)
                    popupMenu.menuInflater.inflate(R.menu.extra_list_item, popupMenu.menu)

                    setDeleteSubMenuItem(popupMenu, adapterPosition)

                    popupMenu.show()
                }
            }

            VIEW_TYPE_TOOL -> {
                holder.subMenu.setOnClickListener {
                    val adapterPosition = holder.bindingAdapterPosition
                    // NO_POSITION is reported while the row is being removed or a layout is
                    // pending; returning early avoids indexing the list with -1.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val toolItem = downloadedItems[adapterPosition] as DownloadedItem.ToolItem
                    val popupMenu = PopupMenu(context, holder.subMenu)
                    popupMenu.menuInflater.inflate(R.menu.tool_list_item, popupMenu.menu)

                    val updateSubMenuItem = popupMenu.menu.findItem(R.id.update)
                    // The update entry is visible only when the tool model reports an update.
                    updateSubMenuItem.isVisible = toolItem.localizedTool.tool.hasUpdate
                    updateSubMenuItem.title = Language.getLocalizedString("books.update")
                    updateSubMenuItem.setOnMenuItemClickListener {
                        listener.onToolUpdateClick(toolItem.localizedTool)
                        // Right after notifying the listener, the row is set to progress 0 so it
                        // shows the progress bar before the first progress event arrives.
                        updateToolState(
                            adapterPosition,
                            toolItem,
                            ToolUpdateProgress(toolItem.toolName, 0)
                        )
                        true
                    }
                    setDeleteSubMenuItem(popupMenu, adapterPosition)

                    val helpSubMenuItem = popupMenu.menu.findItem(R.id.help)
                    helpSubMenuItem.title = Language.getLocalizedString("tools.help")
                    helpSubMenuItem.setOnMenuItemClickListener {
                        listener.onToolHelpClick(toolItem.localizedTool)
                        true
                    }

                    popupMenu.show()
                }
                // Tapping the progress bar cancels the tool update; ToolUpdateStopped sets the
                // item's progress back to -1.
                holder.progressBar.setOnClickListener {
                    val adapterPosition = holder.bindingAdapterPosition
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val toolItem = downloadedItems[adapterPosition] as DownloadedItem.ToolItem
                    listener.onToolStopUpdateClick(toolItem.localizedTool)
                    updateToolState(
                        adapterPosition, toolItem,
                        ToolUpdateStopped(toolItem.toolName)
                    )
                }
            }

            VIEW_TYPE_BOOK -> {
                holder.subMenu.setOnClickListener {
                    val adapterPosition = holder.bindingAdapterPosition
                    val popupMenu = PopupMenu(context, holder.subMenu)
                    popupMenu.menuInflater.inflate(R.menu.extra_list_item, popupMenu.menu)

                    setDeleteSubMenuItem(popupMenu, adapterPosition)

                    popupMenu.show()
                }
            }
        }

        holder.itemView.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Extras and tools ignore taps while they are downloading; books always pass the tap
            // on.
            when(val item = downloadedItems[adapterPosition]) {
                is DownloadedItem.ExtraItem -> {
                    if (!downloadedItems[adapterPosition].isDownloading()) {
                        listener.onItemClick(adapterPosition, downloadedItems[adapterPosition])
                    }
                }
                is DownloadedItem.ToolItem -> {
                    if (!downloadedItems[adapterPosition].isDownloading()) {
                        listener.onItemClick(adapterPosition, downloadedItems[adapterPosition])
                    }
                }
                is DownloadedItem.BookItem -> listener.onItemClick(adapterPosition, downloadedItems[adapterPosition])
            }
        }

        holder.itemView.setOnLongClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            // The long click passes null instead of the item, so the listener gets only the
            // position.
            listener.onItemLongClick(adapterPosition, null)
            true
        }

        return holder
    }

    /**
     * The position is captured when the popup opens. When delete is tapped, getOrNull treats an
     * out-of-range or -1 position as a consumed click with no effect. The listener is notified
     * before the row is removed from the list.
     */
    private fun setDeleteSubMenuItem(popupMenu: PopupMenu, position: Int) {
        val deleteSubMenuItem = popupMenu.menu.findItem(R.id.delete)
        deleteSubMenuItem.title = Language.getLocalizedString("globals.delete")
        deleteSubMenuItem.setOnMenuItemClickListener {
            val item = downloadedItems.getOrNull(position) ?: return@setOnMenuItemClickListener true
            listener.onItemDeleteClick(item)
            deleteItem(position)
            true
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dEHolder = holder as DownloadedExtraViewHolder
        val extraItem = downloadedItems[position]

        // Both branches set a background, because a recycled view may still show the previous
        // row's selection colour. The lookup uses bindingAdapterPosition rather than the position
        // parameter.
        if (selectedPositions.contains(holder.bindingAdapterPosition)) {
            dEHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_dark))
        } else {
            val typedValue = TypedValue()
            val theme = context.theme
            // resolveAttribute with resolveRefs true produces the resource id of the theme's
            // selectable background, which is then applied as the background resource.
            theme?.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            dEHolder.itemView.setBackgroundResource(typedValue.resourceId)
        }

        dEHolder.bind(extraItem)
    }

    /**
     * Replaces the whole list and redraws every row; selectedPositions is left as it is.
     */
    fun setItems(extraItems: List<DownloadedItem>) {
        nmbOfDownloadedExtras = extraItems.size
        downloadedItems = extraItems.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Toggles the position, for example [2, 5] with 5 gives [2], and [2] with 7 gives [2, 7]. Only
     * that one row is redrawn.
     */
    fun selectItem(position: Int) {
        val index = selectedPositions.indexOf(position)
        if (index != -1) {
            selectedPositions.removeAt(index)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
    }

    fun clearSelections() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    fun selectAll() {
        // if all are selected deselect all
        if (selectedPositions.size >= downloadedItems.size) {
            selectedPositions.clear()
        } else {
            for (i in downloadedItems.indices) {
                if (!selectedPositions.contains(i)) {
                    selectedPositions.add(i)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Items come back in the order they were selected, not in list order.
     */
    fun getSelectedItems(): List<DownloadedItem> {
        val items = mutableListOf<DownloadedItem>()
        for (position in selectedPositions) {
            items.add(downloadedItems[position])
        }
        return items
    }

    fun getAllItemsSeparated(): Triple<List<Extra>, List<MbToolWithTranslate>, List<MbBook>> {
        val extras = mutableListOf<Extra>()
        val tools = mutableListOf<MbToolWithTranslate>()
        val books = mutableListOf<MbBook>()
        for (item in downloadedItems) {
            collectItemsSeparated(extras, tools, books, item)
        }
        return Triple(extras, tools, books)
    }

    fun getSelectedItemsSeparated(): Triple<List<Extra>, List<MbToolWithTranslate>, List<MbBook>> {
        val extras = mutableListOf<Extra>()
        val tools = mutableListOf<MbToolWithTranslate>()
        val books = mutableListOf<MbBook>()
        // If nothing is selected, every item is returned, so callers can use one path for
        // "selected" and "all".
        if (selectedPositions.isEmpty()) {
            for (item in downloadedItems) {
                collectItemsSeparated(extras, tools, books, item)
            }
        } else {
            for (position in selectedPositions) {
                collectItemsSeparated(extras, tools, books, downloadedItems[position])
            }
        }
        return Triple(extras, tools, books)
    }

    /**
     * Routes each item into the list for its kind; an item matches exactly one branch.
     */
    private fun collectItemsSeparated(
        extras: MutableList<Extra>, tools: MutableList<MbToolWithTranslate>,
                                      books: MutableList<MbBook>,
                                      item: DownloadedItem
    ) {
        when (item) {
            is DownloadedItem.ExtraItem -> extras.add(item.extra)
            is DownloadedItem.ToolItem -> tools.add(item.localizedTool)
            is DownloadedItem.BookItem -> books.add(item.book)
        }
    }

    override fun getItemCount(): Int {
        return downloadedItems.size
    }

    fun getItem(position: Int): DownloadedItem? {
        // Returns null for any position at or past the end of the list.
        if (downloadedItems.isNotEmpty() && itemCount > position) {
            return downloadedItems[position]
        }
        return null
    }

    fun clearItems() {
        downloadedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Selected positions after the removed row shift down by one. For example, with [1, 4, 6]
     * selected, deleting 4 leaves [1, 6], which becomes [1, 5].
     */
    private fun deleteItem(position: Int) {
        downloadedItems.removeAt(position)
        selectedPositions.removeAll { it == position }
        for (i in selectedPositions.indices) {
            if (selectedPositions[i] > position) selectedPositions[i] = selectedPositions[i] - 1
        }
        notifyItemRemoved(position)
    }

    fun deleteSelectedItems() {
        // Removing from the highest position down keeps the lower positions valid. For example,
        // [1, 3] removes 3 first and then 1. The listener is not called here.
        selectedPositions.sortDescending()
        for (position in selectedPositions) {
            downloadedItems.removeAt(position)
        }
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    fun isPositionSelected(position: Int): Boolean {
        return selectedPositions.contains(position)
    }

    /**
     * Sets progress to 0 when starting and to -1 when not. Only tools that report an update are
     * affected, and only the selected ones when selectedItemsOnly is true, in which case the
     * selection is then cleared.
     */
    fun setUpdatableItemsDownloadingState(downloading: Boolean, selectedItemsOnly: Boolean) {
        val progress = if (downloading) 0 else -1
        for ((pos, item) in downloadedItems.withIndex()) {
            if (item !is DownloadedItem.ToolItem) continue

            if (item.hasUpdate()) {
                if (!selectedItemsOnly) {
                    updateToolState(pos, item, ToolUpdateProgress(item.toolName, progress))
                } else if (selectedPositions.contains(pos)) {
                    updateToolState(pos, item, ToolUpdateProgress(item.toolName, progress))
                }
            }
        }
        if (selectedItemsOnly) clearSelections()
    }

    fun updateToolState(state: ToolState) {
        // Uses the first tool whose name matches; first throws NoSuchElementException if no tool
        // has that name. indexOf then finds the item's position by equality.
        val toolItem = downloadedItems.filterIsInstance<DownloadedItem.ToolItem>()
            .first { it.toolName == state.toolName }
        updateToolState(downloadedItems.indexOf(toolItem), toolItem, state)
    }

    /**
     * The item is replaced by a copy rather than changed in place, and notifyItemChanged makes
     * that row bind again with the new progress or update flag.
     */
    private fun updateToolState(index: Int, toolItem: DownloadedItem.ToolItem, state: ToolState) {
        val updatedItem = when (state) {
            is ToolUpdateProgress -> toolItem.copy(progress = state.progress)
            is ToolUpdateStopped -> toolItem.copy(progress = -1)
            is ToolUpdated -> toolItem.copyNewHasUpdate(false)
        }
        downloadedItems[index] = updatedItem
        notifyItemChanged(index)
    }

    inner class DownloadedExtraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)!!
        val title: TextView = itemView.findViewById(R.id.title)!!
        val updateAvailable: TextView = itemView.findViewById(R.id.update_available)!!
        val progressBar: CircleProgress = itemView.findViewById(R.id.download_progress)!!
        val size: TextView = itemView.findViewById(R.id.size)!!
        val subMenu: ImageView = itemView.findViewById(R.id.sub_menu)!!
        /**
         * Set during bind when a file icon exists; at the end of bind it decides whether Picasso
         * loads the icon from disk.
         */
        var iconFile: File? = null

        fun bind(downloadedItem: DownloadedItem) {
            // a recycled holder must not keep the icon of a previously bound item
            iconFile = null
            // Cancels any pending load for this ImageView so a late result for an earlier item
            // cannot land on the reused view.
            Picasso.get().cancelRequest(icon)
            /**
             * all the following have/can have an icon
             */
            if (downloadedItem is DownloadedItem.ToolItem) {
                val toolItem = downloadedItem
                val tool = downloadedItem.localizedTool.tool
                title.text = downloadedItem.localizedTool.translates.title
                // Tools always get an icon file, so no drawable fallback is set for them.
                iconFile = File(toolItem.iconPath)

                if (downloadedItem.isDownloading()) {
                    progressBar.setProgressState(downloadedItem.progress)
                    progressBar.visibility = View.VISIBLE
                    size.visibility = View.INVISIBLE
                } else {
                    if (toolItem.hasUpdate()) {
                        updateAvailable.visibility = View.VISIBLE
                    } else {
                        updateAvailable.visibility = View.GONE
                    }
                    size.text = Utils.getReadableSize(tool.size)
                    size.visibility = View.VISIBLE
                    progressBar.visibility = View.INVISIBLE
                }
            } else if (downloadedItem is DownloadedItem.ExtraItem) {
                val extraItem = downloadedItem
                val extra = downloadedItem.extra
                /**
                 * in case of web links we use path value as default title
                 */
                val title = if (extra.type == "weblink" &&
                    extra.title.isEmpty()
                ) {
                    extra.remotePath
                } else {
                    extra.title
                }
                val iconId = IconUtils.getExtraIcon(extra.type)
                // An extra uses its file icon only if the path is not empty. Otherwise it falls
                // back to the drawable for its type, and an id of 0 hides the icon.
                if (extraItem.iconPath.isNotEmpty()) {
                    iconFile = File(extraItem.iconPath)
                }
                if (iconFile == null) {
                    if (iconId != 0) {
                        icon.setImageDrawable(ContextCompat.getDrawable(context, iconId))
                        icon.visibility = View.VISIBLE
                    } else {
                        icon.visibility = View.INVISIBLE
                    }
                }
                // Extras that are not downloaded are drawn at 30% opacity.
                icon.alpha = if (!extra.isDownloaded) 0.3f else 1.0f

                this.title.text = title
                size.text = Utils.getReadableSize(extra.size)
                // expiresOn is asserted non-null. When it is empty the label is hidden; otherwise
                // the update label shows a localized "available offline until" text filled with
                // the readable date.
                if (extra.expiresOn!!.isEmpty()) {
                    updateAvailable.visibility = View.GONE
                } else {
                    updateAvailable.visibility = View.VISIBLE
                    val formatStr = Language.getLocalizedString(
                        "downloaded.extras.available.offline.until"
                    )
                    val readableDate = DateUtils.getReadableDate(DateUtils.parse(extra.expiresOn!!))
                    updateAvailable.text = formatStr.format(readableDate)
                }
            } else if (downloadedItem is DownloadedItem.BookItem) {
                val book = downloadedItem.book
                val title = book.title
                if (downloadedItem.iconPath.isNotEmpty()) {
                    iconFile = File(downloadedItem.iconPath)
                }
                // Books without an icon path get the publications drawable.
                if (iconFile == null) {
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.publications))
                    icon.visibility = View.VISIBLE
                }

                icon.alpha = 1f
                this.title.text = title
                size.text = Utils.getReadableSize(book.zipFileSize)
                updateAvailable.visibility = View.GONE
            }

            /**
             * Set the icon only if one is found, otherwise use default icon
             */
            if (iconFile != null) {
                // set icon
                setIcon(iconFile!!)
            }
        }

        /**
         * Picasso loads the file into icon asynchronously; the view is made visible straight away.
         */
        private fun setIcon(file: File) {
            Picasso.get()
                .load(file)
                .into(icon)
            icon.visibility = View.VISIBLE
        }
    }

    /**
     * Every click and menu action is passed to the host through this interface; the positions it
     * receives are adapter positions at click time.
     */
    interface DownloadedItemClickListener {
        fun onItemClick(position: Int, downloadedItem: DownloadedItem)
        fun onItemLongClick(position: Int, downloadedItem: DownloadedItem?)
        fun onItemDeleteClick(downloadedItem: DownloadedItem)
        fun onToolUpdateClick(localizedTool: MbToolWithTranslate)
        fun onToolStopUpdateClick(localizedTool: MbToolWithTranslate)
        fun onToolHelpClick(localizedTool: MbToolWithTranslate)
    }
}

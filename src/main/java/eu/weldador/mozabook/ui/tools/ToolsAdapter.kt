/*
 * Shows a list of tools in a RecyclerView, in either a full row layout or a compact media-library
 * cell, and keeps each row's download state in the adapter. Rows live in a private list that the
 * tools setter replaces in one go. Clicks and menu choices turn into ToolState values, updateState
 * copies the affected ToolItem with a new downloaded flag or progress, and a notify call rebinds
 * the row. Outside callers push the same states through updateToolItemState. A progress of -1
 * means idle, and any other value puts a progress circle on the row.
 */
package eu.weldador.mozabook.ui.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.ui.views.CircleProgress
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.extensions.bindView
import java.io.File

/**
 * The viewType passed here is used for every row, because getItemViewType returns it unchanged.
 */
class ToolsAdapter(val listener: ToolItemClickListener, val viewType: Int = VIEW_TYPE_LIST) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_LIST = 0
        const val VIEW_TYPE_MEDIA_LIBRARY = 1
    }
    
    /**
     * Assigned only in onCreateViewHolder, so the popup menu code can only use it after the first
     * holder has been created.
     */
    lateinit var context: Context

    private val items = mutableListOf<ToolItem>()

    /**
     * The getter returns the live backing list typed as List. The setter copies the given
     * elements, so later changes to the caller's list do not reach the adapter.
     */
    var tools: List<ToolItem>
        get() = items
        set(value) {
            items.clear()
            items.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        
        // This viewType is the parameter from getItemViewType, not the property, although both
        // hold the same value.
        when(viewType) {
            VIEW_TYPE_LIST -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_tool, parent, false)
                val vh = ToolVH(view)
                vh.downloadIcon.setOnClickListener {
                    val adapterPosition = vh.adapterPosition
                    // The holder may be detached or pending a layout, and reading items at
                    // NO_POSITION (-1) would throw.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = items[adapterPosition]
                    // An idle row with progress -1 becomes progress 0, so bind hides the download
                    // button and shows the progress circle.
                    items[adapterPosition] = updateState(ToolProgress(item.toolName, 0), item)
                    notifyItemChanged(adapterPosition)
                }
                vh.toolMenu.setOnClickListener {
                    val adapterPosition = vh.adapterPosition
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // This snapshot's toolName is what the menu listeners compare against when an
                    // entry is chosen.
                    val item = items[adapterPosition]

                    // The menu listeners below read the position again when chosen and act only if
                    // that row still holds the same tool.
                    val menu = PopupMenu(context, vh.toolMenu)
                    menu.menuInflater.inflate(R.menu.tool_list_item, menu.menu)
                    val item1 = menu.menu.findItem(R.id.delete)

                    item1.title = Language.getLocalizedString("globals.delete")
                    item1.setOnMenuItemClickListener {
                        val position = vh.adapterPosition
                        // If the rows were reordered or rebound while the popup was open, the
                        // click is consumed and nothing changes.
                        if (position == RecyclerView.NO_POSITION || items[position].toolName != item.toolName) return@setOnMenuItemClickListener true
                        // ToolDeleted clears only downloaded and keeps progress, so a row that was
                        // mid-download still shows its circle.
                        items[position] = updateState(ToolDeleted(item.toolName), items[position])
                        notifyItemChanged(position)

                        true
                    }

                    val item4 = menu.menu.findItem(R.id.help)

                    item4.title = Language.getLocalizedString("tools.help")
                    item4.setOnMenuItemClickListener {
                        // Consumes the click without further action
                        true
                    }

                    val item7 = menu.menu.findItem(R.id.update)
                    // The update entry is shown only when the tool reports hasUpdate.
                    item7.isVisible = item.localizedTool.tool.hasUpdate
                    item7.title = Language.getLocalizedString("books.update")
                    item7.setOnMenuItemClickListener {
                        val position = vh.adapterPosition
                        if (position == RecyclerView.NO_POSITION || items[position].toolName != item.toolName) return@setOnMenuItemClickListener true
                        // Clearing downloaded first sends bind into its not-downloaded branch.
                        // With progress 0 that branch hides the menu and the update badge and
                        // shows the circle at 0.
                        items[position] = updateState(
                                ToolProgress(item.toolName, 0),
                                items[position].copy(downloaded = false)
                        )
                        notifyItemChanged(position)

                        true
                    }

                    menu.show()
                }
                // The only path out of the adapter: the row's localized tool is handed to the
                // listener.
                vh.itemView.setOnClickListener {
                    val adapterPosition = vh.adapterPosition
                    val item = items[adapterPosition]
                    listener.onToolItemClick(item.localizedTool)
                }
                vh.downloadStopIcon.setOnClickListener {
                    val adapterPosition = vh.adapterPosition
                    val item = items[adapterPosition]

                    // ToolDownloadStopped sets downloaded false and progress -1, so the row goes
                    // back to its download button, or to no button for online tools.
                    items[adapterPosition] = updateState(ToolDownloadStopped(item.toolName), item)
                    notifyItemChanged(adapterPosition)
                }
                return vh
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_tool_medialibrary, parent, false)
                val vh = MLToolVH(view)
                vh.itemView.setOnClickListener {
                    val adapterPosition = vh.adapterPosition
                    val item = items[adapterPosition]
                    listener.onToolItemClick(item.localizedTool)
                }
                return vh
            }
        }
    }

    override fun getItemCount(): Int = items.size
    
    /**
     * Every position reports the same type, so a single adapter never mixes the two layouts.
     */
    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Exactly one of these checks matches, depending on which layout onCreateViewHolder
        // inflated.
        if (holder is ToolVH) holder.bind(item)
        if (holder is MLToolVH) holder.bind(item)
    }

    /**
     * Every item with a matching toolName is updated, not just the first, and each gets its own
     * notifyItemChanged.
     */
    fun updateToolItemState(toolState: ToolState) {
        items.forEachIndexed { index, toolItem ->
            if (toolItem.toolName == toolState.toolName) {
                items[index] = updateState(toolState, toolItem)
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Only progress changes and downloaded is left as it was. A single full refresh follows the
     * loop.
     */
    fun setAllItemToDownloadingState(downloading: Boolean) {
        // A progress of -1 marks an item that is not downloading
        val progress = if (downloading) 0 else -1
        items.forEachIndexed { index, toolItem ->
            items[index] = toolItem.copy(progress = progress)
        }
        notifyDataSetChanged()
    }

    /**
     * Only rows that are both downloaded and report an update get the new progress. The other rows
     * keep theirs.
     */
    fun setUpdatableItemsDownloadingState(downloading: Boolean) {
        val progress = if (downloading) 0 else -1
        items.forEachIndexed { index, toolItem ->
            if (toolItem.downloaded && toolItem.hasUpdate())
                items[index] = toolItem.copy(progress = progress)
        }
        notifyDataSetChanged()
    }

    /**
     * The when has no else branch, so these four cases cover every ToolState. Only ToolDeleted
     * leaves progress untouched, and both ToolDownloaded and ToolDownloadStopped reset it to -1.
     */
    private fun updateState(state: ToolState, toolItem: ToolItem): ToolItem =
        when (state) {
            is ToolProgress -> {
                toolItem.copy(progress = state.progress)
            }
            is ToolDownloaded -> {
                toolItem.copy(downloaded = true, progress = -1)
            }
            is ToolDownloadStopped -> {
                toolItem.copy(downloaded = false, progress = -1)
            }
            is ToolDeleted -> {
                toolItem.copy(downloaded = false)
            }
        }

    interface ToolItemClickListener {
        fun onToolItemClick(localizedTool: MbToolWithTranslate)
    }

    inner class ToolVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val toolIcon: ImageView by bindView(R.id.tool_icon)
        private val title: TextView by bindView(R.id.tool_title)
        private val description: TextView by bindView(R.id.tool_description)
        val downloadIcon: ImageView by bindView(R.id.download_btn)
        val toolMenu: ImageView by bindView(R.id.tool_menu)
        val downloadStopIcon: CircleProgress by bindView(R.id.download_progress)
        private val updateAvailable: TextView by bindView(R.id.update_available)

        /**
         * The adapter's downloaded and progress fields choose which controls appear. The tool's
         * own isDownloaded only seeds the download button before the branches below set it again.
         */
        fun bind(toolItem: ToolItem) {
            val localizedTool = toolItem.localizedTool
            val tool = localizedTool.tool

            title.text = localizedTool.translates.title
            description.text = localizedTool.translates.description

            downloadIcon.visibility = if (tool.isDownloaded) View.INVISIBLE else View.VISIBLE

            if (toolItem.downloaded) {
                // A downloaded row with progress is being updated: the menu and download button
                // give way to the progress circle.
                if (toolItem.progress != -1) {
                    downloadIcon.visibility = View.GONE
                    toolMenu.visibility = View.GONE
                    downloadStopIcon.visibility = View.VISIBLE
                    downloadStopIcon.setProgressState(toolItem.progress)
                } else {
                    toolMenu.visibility = View.VISIBLE
                    downloadIcon.visibility = View.GONE
                    downloadStopIcon.visibility = View.GONE
                }
                // The update badge can only appear on downloaded rows. The other branch always
                // hides it.
                if (toolItem.localizedTool.tool.hasUpdate) {
                    updateAvailable.visibility = View.VISIBLE
                } else {
                    updateAvailable.visibility = View.GONE
                }
            } else {
                if (toolItem.progress != -1) {
                    downloadIcon.visibility = View.GONE
                    downloadStopIcon.visibility = View.VISIBLE
                    downloadStopIcon.setProgressState(toolItem.progress)
                } else {
                    downloadIcon.visibility = View.VISIBLE
                    downloadStopIcon.visibility = View.GONE
                }
                // Online tools never offer the download button, even when idle. The progress
                // circle is still governed by the check above.
                if (tool.isOnline) {
                    downloadIcon.visibility = View.GONE
                }
                // The overflow menu, and with it delete and update, can only be reached on
                // downloaded rows.
                toolMenu.visibility = View.GONE
                updateAvailable.visibility = View.GONE
            }

            // The icon is read from a local file path, not from a URL.
            Picasso.get().load(File(toolItem.iconPath)).into(toolIcon)
        }

    }

    /**
     * Compact cell showing only title and icon. It has no download controls, and a click goes to
     * the same listener as full rows.
     */
    inner class MLToolVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView by bindView(R.id.icon)
        val title: TextView by bindView(R.id.title)

        fun bind(toolItem: ToolItem) {
            title.text = toolItem.localizedTool.translates.title
            Picasso.get().load(File(toolItem.iconPath)).into(icon)
        }
    }

}

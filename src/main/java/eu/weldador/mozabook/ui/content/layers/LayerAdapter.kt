/*
 * Shows a content screen's layer list in a RecyclerView, with one view holder for section labels,
 * one for the solution-layer switch and one for ordinary layer rows. The adapter keeps its own
 * list of LayerListItem objects, changes their flags in place and then asks RecyclerView to
 * rebind, so each row's look comes from the item's fields at bind time. User actions on rows
 * (switch toggles, download, cancel, delete) go to a LayerClickListener. The host sends download
 * progress, completion and failure back in by layer id through the update methods.
 */
package eu.weldador.mozabook.ui.content.layers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.layers.Layer
import eu.weldador.mozabook.data.layers.LayerWithActiveData
import eu.weldador.mozabook.ui.content.LayerListItem
import eu.weldador.mozabook.ui.views.CircleProgress
import eu.weldador.mozabook.utils.Language

import java.util.Locale

/**
 * The type codes returned by getItemViewType come straight from LayerListItem.type and pick the
 * holder: 0 gives a Label, 1 a SolutionVH and any other value a LayerViewHolder.
 */
class LayerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and read by LayerViewHolder.bind for drawables and
     * colors; RecyclerView creates a holder before it binds it, so this is set before it is read.
     */
    lateinit var context: Context
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException, so it must be set
     * before the first toggle or click.
     */
    lateinit var listener: LayerClickListener
    private val layerItems = mutableListOf<LayerListItem>()

    /**
     * The list is copied, but its items are the caller's own objects, so flag changes made here
     * are also seen by whoever built the list.
     */
    fun setLayerItems(layerItems: List<LayerListItem>) {
        this.layerItems.clear()
        this.layerItems.addAll(layerItems)

        notifyDataSetChanged()
    }

    /**
     * Listeners are attached once per holder here and look up their row through
     * bindingAdapterPosition when they fire, so a recycled holder acts on the row it shows now.
     * NO_POSITION means the holder is being removed or the data changed before a layout ran, and
     * the event is dropped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        // 0: label row
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_layout_label, parent, false)
            return Label(view)
        }
        // 1: solution layer row
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_layer_solution, parent, false)
            val solutionVH = SolutionVH(view)
            solutionVH.displayBtn.setOnCheckedChangeListener { _, isChecked ->
                val position = solutionVH.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnCheckedChangeListener
                }
                val clickedItem = layerItems[position]
                clickedItem.isVisible = isChecked

                // The callback fires only when the switch and isActive disagree. When bind sets
                // isChecked from isActive and the switch fires with that same value, only
                // isVisible is updated and nothing is sent.
                if (isChecked && !clickedItem.isActive) {
                    clickedItem.active = true
                    listener.displaySolutionLayer(true)
                }

                if (!isChecked && clickedItem.isActive) {
                    clickedItem.active = false
                    listener.displaySolutionLayer(false)
                }
            }
            return solutionVH
        }
        val layerViewHolder = LayerViewHolder(inflater.inflate(R.layout.item_layer, parent, false))
        layerViewHolder.displayBtn.setOnCheckedChangeListener { _, isChecked ->
            val position = layerViewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return@setOnCheckedChangeListener
            }

            val clickedItem = layerItems[position]
            clickedItem.isVisible = isChecked

            // Same guard as the solution row, but the item's data goes along so the host knows
            // which layer to show or hide; that data may be null.
            if (isChecked && !clickedItem.isActive) {
                clickedItem.active = true
                listener.displayItem(clickedItem.data, true)
            }

            if (!isChecked && clickedItem.isActive) {
                clickedItem.active = false
                listener.displayItem(clickedItem.data, false)
            }
        }
        layerViewHolder.downloadProgress.setOnClickListener {
            val position = layerViewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            val layerItem = layerItems[position]
            // Only user-layer rows cancel. The listener is told to stop, and the row is reset to
            // progress -1, the idle value the other update methods also use, and to not
            // downloaded.
            if (layerItem.type == LayerListItem.TYPE_USER_LAYER) {
                listener.stopDownload(layerItem.data?.layer?.layerId)
                layerItem.downloaded = false
                layerItem.progress = -1
                notifyItemChanged(position)
            }
        }

        return layerViewHolder
    }

    /**
     * Holders are cast by the same type code that chose them in onCreateViewHolder; a type other
     * than 0, 1 or 3 gets no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layerItem = layerItems[position]
        when (getItemViewType(position)) {
            0 -> (holder as Label).bind(layerItem)
            1 -> (holder as SolutionVH).bind(layerItem)
            3 -> (holder as LayerViewHolder).bind(layerItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return layerItems[position].type
    }

    override fun getItemCount(): Int {
        return layerItems.size
    }

    /**
     * Only the first item with a matching layer id is updated. The Short is widened, so 42 stays
     * 42 and becomes the CircleProgress state on the next bind. With no match, the only effect is
     * the full rebind.
     */
    fun updateProgress(layerId: String, progress: Short) {
        for ((index, layerItem) in layerItems.withIndex()) {
            if (layerItem.data?.layer?.layerId == layerId) {
                layerItem.progress = progress.toInt()
                notifyItemChanged(index)
                break
            }
        }
        notifyDataSetChanged()
    }

    fun updateExtrasProgress(layerId: String, percent: Short) {
        for ((index, layerItem) in layerItems.withIndex()) {
            if (layerItem.data?.layer?.layerId == layerId) {
                // A value of 100 ends the extras download: both progress values return to -1 and
                // isExtrasDownloading becomes false, so bind hides the extras text. Below 100, the
                // value is stored only while isExtrasDownloading is already true, so a report that
                // arrives after completion, such as 60 after 100, is ignored.
                if (percent == 100.toShort()) {
                    layerItem.extrasProgress = -1
                    layerItem.progress = -1
                    layerItem.isExtrasDownloading = false
                } else {
                    if (layerItem.isExtrasDownloading) {
                        layerItem.extrasProgress = percent.toInt()
                    }
                }
                notifyItemChanged(index)
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Marks the first matching item as downloaded with no pending update and clears its progress,
     * so bind shows the display switch and the delete icon instead of the download button.
     */
    fun setLayerDownloaded(layerId: String) {
        for ((index, layer) in layerItems.withIndex()) {
            if (layer.data?.layer?.layerId == layerId) {
                layer.progress = -1
                layer.downloaded = true
                layer.hasUpdate = false
                notifyItemChanged(index)
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Same reset as setLayerDownloaded, except that downloaded stays false, so the row again
     * offers the download button.
     */
    fun layerDownloadFailed(layerId: String) {
        for ((index, layer) in layerItems.withIndex()) {
            if (layer.data?.layer?.layerId == layerId) {
                // reset progress bar
                layer.progress = -1
                layer.downloaded = false
                layer.hasUpdate = false

                notifyItemChanged(index)
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Each downloaded item is reported to onDeleteItem and marked not downloaded; the other items
     * are left as they are.
     */
    fun deleteDownloadedLayers() {
        layerItems.forEachIndexed { index, item ->
            if (item.downloaded) {
                // A downloaded item without data or layer throws NullPointerException here, after
                // the items before it have already been reported.
                val layer = item.data!!.layer!!
                // The listener gets a Layer built from the stored one with downloaded set to
                // false; the item keeps its stored Layer.
                val unfetchedLayer = Layer.Builder(layer)
                        .downloaded(false)
                        .build()
                listener.onDeleteItem(unfetchedLayer)
                item.downloaded = false
                val oldItem = layerItems[index]
                // The entry is replaced by a new LayerListItem built from its own current fields,
                // with downloaded already false, so the list no longer holds the object the caller
                // passed to setLayerItems.
                layerItems[index] = LayerListItem(
                        oldItem.type,
                        oldItem.name,
                        oldItem.data,
                        oldItem.progress,
                        oldItem.extrasProgress,
                        oldItem.isVisible,
                        oldItem.active,
                        oldItem.downloaded,
                        oldItem.hasUpdate,
                        oldItem.isExtrasDownloading
                )
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Active items that are not downloaded stay active, and no item's downloaded flag changes
     * here.
     */
    fun switchOfAllLayers() {
        layerItems.forEachIndexed { index, item ->
            if (item.downloaded && item.isActive) {
                item.active = false
                // Every downloaded row that is active is switched off: the solution row through
                // displaySolutionLayer(false), every other row through displayItem(data, false).
                if (item.type == LayerListItem.TYPE_SOLUTION) {
                    listener.displaySolutionLayer(false)
                } else {
                    listener.displayItem(item.data, false)
                }
            }
            // Each downloaded item is swapped for a new LayerListItem copied from its current
            // fields, with active already false from the step above.
            if (item.downloaded) {
                val oldLayer = item.data!!.layer!!
                val unfetchedLayer = Layer.Builder(oldLayer)
                        .downloaded(false)
                        .build()
                val oldItem = layerItems[index]
                layerItems[index] = LayerListItem(
                        oldItem.type,
                        oldItem.name,
                        oldItem.data,
                        oldItem.progress,
                        oldItem.extrasProgress,
                        oldItem.isVisible,
                        oldItem.active,
                        oldItem.downloaded,
                        oldItem.hasUpdate,
                        oldItem.isExtrasDownloading
                )
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Inner so that bind and deleteLayer can reach the adapter's context, listener, layerItems and
     * notify methods.
     */
    inner class LayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val label: TextView = itemView.findViewById(R.id.layer_title)!!
        val shareTypeIcon: ImageView = itemView.findViewById(R.id.share_type_icon)!!
        val downloadBtn: ImageView = itemView.findViewById(R.id.download_btn)!!
        val displayBtn: Switch = itemView.findViewById(R.id.display_btn)!!
        val ownerName: TextView = itemView.findViewById(R.id.owner)!!
        val modifiedTime: TextView = itemView.findViewById(R.id.modified_at)!!
        val menuContainer: FrameLayout = itemView.findViewById(R.id.menu_container)!!
        val deleteLayer: ImageView = itemView.findViewById(R.id.delete_layer)!!
        val downloadProgress: CircleProgress = itemView.findViewById(R.id.download_progress)!!
        val extrasProgress: TextView = itemView.findViewById(R.id.extras_progress)!!

        fun bind(layerItem: LayerListItem) {
            label.text = layerItem.name
            val layerWithActiveData = layerItem.data
            val layer = layerWithActiveData?.layer
            ownerName.setText(layer?.ownerName)
            // Holders are recycled, so views are reset first. A share type other than the three
            // handled here, or a null layer, leaves the icon from the previous bind.
            downloadProgress.visibility = View.GONE
            shareTypeIcon.visibility = View.VISIBLE
            when (layer?.shareType) {
                "PUBLIC" -> shareTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_layer_public
                    )
                )
                "INSTITUTE" -> shareTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_layer_institute)
                )
                "PRIVATE" -> shareTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_layer_user)
                )
            }
            if (layerItem.isDownloaded) {
                label.visibility = View.VISIBLE
                displayBtn.visibility = View.VISIBLE
                downloadBtn.visibility = View.GONE
                downloadProgress.visibility = View.GONE
                deleteLayer.visibility = View.VISIBLE
            } else {
                displayBtn.visibility = View.GONE
                label.visibility = View.VISIBLE
                downloadBtn.visibility = View.VISIBLE
                // Set again on each bind so the click captures this row's layer, which may be
                // null.
                downloadBtn.setOnClickListener {
                    listener.downLoadItem(layer)
                }
                deleteLayer.visibility = View.INVISIBLE
            }
            // Runs after the downloaded branch and overrides it: a downloading row shows only its
            // title and progress ring, whatever its downloaded flag.
            if (layerItem.isDownloading) {
                label.visibility = View.VISIBLE
                displayBtn.visibility = View.GONE
                downloadProgress.setProgressState(layerItem.progress)
                downloadProgress.visibility = View.VISIBLE
                downloadBtn.visibility = View.GONE
            }
            // Setting isChecked fires the change listener only when the state flips, and then with
            // the value of isActive, which the listener treats as no change.
            displayBtn.isChecked = layerItem.isActive

            // Shadows the label view with a localized pattern; when an update is available, the
            // time text turns accent-colored and uses the update wording.
            val label = if (layerItem.hasUpdate) {
                modifiedTime.setTextColor(ContextCompat.getColor(context, R.color.accent))
                Language.getLocalizedString("layer.update.available")
            } else {
                modifiedTime.setTextColor(ContextCompat.getColor(context, R.color.text_blue))
                Language.getLocalizedString("layer.modified.time")
            }
            // The localized text is used as a format pattern, filled with the layer's modified
            // time in the default locale.
            val text = String.format(label, layer?.modifiedTime)
            modifiedTime.text = text

            menuContainer.setOnClickListener {
                deleteLayer()
            }

            if (layerItem.isExtrasDownloading) {
                extrasProgress.visibility = View.VISIBLE
                var label = Language.getLocalizedString("book.detail.downloading.extras")
                // Adds a number placeholder and a literal percent sign, so with extrasProgress 37
                // the text ends in " 37%".
                label += " %d%%"
                val progress = String.format(Locale.getDefault(), label, layerItem.extrasProgress)
                extrasProgress.text = progress
            } else {
                extrasProgress.visibility = View.GONE
            }
        }

        /**
         * Passes the row's stored Layer to the listener unchanged, then marks the item not
         * downloaded and rebinds only that row. Does nothing if the holder has no position or the
         * item has no layer.
         */
        private fun deleteLayer() {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            val layerItem = layerItems[bindingAdapterPosition]
            val layer = layerItem.data?.layer ?: return
            listener.onDeleteItem(layer)
            layerItem.downloaded = false
            notifyItemChanged(bindingAdapterPosition)
        }

    }

    /**
     * Holder for section headings; it shows only the item's name and has no listeners.
     */
    class Label(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val labelName: TextView = itemView.findViewById(R.id.label_name)!!

        fun bind(layerItem: LayerListItem) {
            labelName.text = layerItem.name
        }

    }

    /**
     * Holder for the solution row; its switch is wired in onCreateViewHolder and reports through
     * displaySolutionLayer without any layer data.
     */
    class SolutionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val label: TextView = itemView.findViewById(R.id.layer_title)!!
        val displayBtn: Switch = itemView.findViewById(R.id.display_btn)!!

        fun bind(layerItem: LayerListItem) {
            label.text = layerItem.name
            displayBtn.isChecked = layerItem.isActive
        }

    }

    /**
     * Implemented by the host. Row actions arrive through downLoadItem, displayItem,
     * displaySolutionLayer, onDeleteItem and stopDownload, and a null layer or id can reach
     * downLoadItem, displayItem and stopDownload.
     */
    interface LayerClickListener {
        fun downLoadItem(layer: Layer?)
        fun displayItem(layer: LayerWithActiveData?, visible: Boolean)
        fun displaySolutionLayer(visible: Boolean)
        fun onDeleteItem(layer: Layer)
        fun onUpdateClick(layer: Layer)
        fun stopDownload(layerId: String?)
        fun downloadAllExtrasClick(bookId: String, layerId: String)
    }
}

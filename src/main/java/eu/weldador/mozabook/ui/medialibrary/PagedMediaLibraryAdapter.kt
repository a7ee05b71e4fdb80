/*
 * Shows a paged list that mixes media library entries and tool entries, each with its own row
 * layout. getItemViewType chooses the row type from the item's subclass. onCreateViewHolder
 * inflates the matching layout and attaches click handlers, which look up the item at the holder's
 * current position and pass it to the listener. onBindViewHolder fills the row. The context saved
 * while creating holders is later used by media rows to build their type markers.
 */
package eu.weldador.mozabook.ui.medialibrary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.squareup.picasso.Picasso

import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.MediaLibraryItem
import eu.weldador.mozabook.beans.MediaTypeFilter
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem.MLItem
import eu.weldador.mozabook.ui.medialibrary.MLAdapterItem.ToolItem
import eu.weldador.mozabook.ui.views.StatefulImageView
import eu.weldador.mozabook.utils.extensions.bindView

import java.io.File

class PagedMediaLibraryAdapter : PagedListAdapter<MLAdapterItem, RecyclerView.ViewHolder>(diffUtil) {

    interface MediaLibraryInteractionListener {
        fun onItemClickListener(item: MediaLibraryItem)
        fun onFavoriteClickListener(item: MediaLibraryItem)
        fun onToolItemClick(localizedTool: MbToolWithTranslate)
    }

    /**
     * Stays null until setListener is called, and clicks made while it is null are ignored.
     */
    private var listener: MediaLibraryInteractionListener? = null

    /**
     * Taken from the parent in onCreateViewHolder and read with !! in
     * MediaLibraryItemViewHolder.bind, which works because a holder is always created before it is
     * bound.
     */
    private var context: Context? = null

    companion object {
        const val VIEW_TYPE_MEDIA_LIBRARY_ITEM = 0
        const val VIEW_TYPE_TOOL = 1


        /**
         * Media items match by id alone, so an item with the same id but a changed title counts as
         * the same item with different contents and is rebound in place. Tool items match only by
         * full equality.
         */
        private val diffUtil: DiffUtil.ItemCallback<MLAdapterItem> = object : DiffUtil.ItemCallback<MLAdapterItem>() {
            override fun areItemsTheSame(oldItem: MLAdapterItem, newItem: MLAdapterItem) =
                    if (oldItem is MLItem && newItem is MLItem) oldItem.item.id == newItem.item.id else oldItem == newItem

            override fun areContentsTheSame(oldItem: MLAdapterItem, newItem: MLAdapterItem) = oldItem == newItem
        }

    }

    fun setListener(listener: MediaLibraryInteractionListener) {
        this.listener = listener
    }

    /**
     * Any viewType other than VIEW_TYPE_MEDIA_LIBRARY_ITEM gets the tool layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if (viewType == VIEW_TYPE_MEDIA_LIBRARY_ITEM) {
            val vh = MediaLibraryItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_medialibrary, parent, false))
            vh.itemView.setOnClickListener {
                // adapterPosition is negative while the holder is being removed or a layout is
                // pending, so such clicks are dropped.
                val position = vh.adapterPosition
                if (position < 0) {
                    return@setOnClickListener
                }
                // A paged list can return null for a position that is not loaded yet, and such a
                // click does nothing.
                getItem(position)?.let { itemInPosition ->
                    if (itemInPosition is MLItem) {
                        listener?.onItemClickListener(itemInPosition.item)
                    }
                }
            }
            vh.favorite.setOnClickListener {
                val position = vh.adapterPosition
                if (position < 0) {
                    return@setOnClickListener
                }
                getItem(position)?.let { itemInPosition ->
                    if (itemInPosition !is MLItem) {
                        return@setOnClickListener
                    }
                    // The marker is flipped at once, without waiting for new data. The next bind
                    // sets it again from item.isFavorite.
                    listener?.let { listener ->
                        listener.onFavoriteClickListener(itemInPosition.item)
                        vh.favorite.isActivated = !vh.favorite.isActivated
                    }
                }
            }
            return vh
        } else {
            val vh = MLToolVH(
                    LayoutInflater.from(context).inflate(R.layout.item_tool_medialibrary, parent, false)
            )
            vh.itemView.setOnClickListener {
                val pos = vh.adapterPosition
                // The position is also checked against itemCount.
                if (pos >= 0 && pos < itemCount) {
                    getItem(pos)?.let { item ->
                        if (item !is ToolItem) {
                            return@setOnClickListener
                        }
                        listener?.onToolItemClick(item.tool)
                    }
                }

            }
            return vh
        }
    }

    /**
     * If the item is null or does not match the holder's type, the row keeps whatever it showed
     * before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { mlAdapterItem ->
            if (viewHolder is MediaLibraryItemViewHolder && mlAdapterItem is MLItem) {
                viewHolder.bind(mlAdapterItem.item)
            } else if (viewHolder is MLToolVH && mlAdapterItem is ToolItem) {
                viewHolder.bind(mlAdapterItem)
            }
        }
    }

    /**
     * A null, not-yet-loaded position is treated as a media library item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is ToolItem) {
            VIEW_TYPE_TOOL
        } else {
            VIEW_TYPE_MEDIA_LIBRARY_ITEM
        }
    }

    /**
     * Submitting null removes every row.
     */
    fun clearList() {
        super.submitList(null)
    }

    inner class MediaLibraryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * If the layout lacks any of these views, the !! fails at creation.
         */
        private val thumbnail: ImageView = itemView.findViewById<ImageView>(R.id.thumbnail)!!
        private val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val favorite: StatefulImageView = itemView.findViewById<StatefulImageView>(R.id.favorite_marker)!!
        private val type: ImageView = itemView.findViewById<ImageView>(R.id.type_marker)!!
        private val freeMarker: ImageView = itemView.findViewById<ImageView>(R.id.free_marker)!!
        private val newMarker: ImageView = itemView.findViewById<ImageView>(R.id.new_marker)!!

        fun bind(item: MediaLibraryItem) {
            // A blank or whitespace-only thumbnail skips the image load and shows the placeholder.
            if (item.thumbnail.trim { it <= ' ' }.isNotEmpty()) {
                Picasso.get()
                        .load(item.thumbnail)
                        .placeholder(R.drawable.medialibrary_placeholder)
                        .into(thumbnail)
            } else {
                // Cancels any load still pending from this view's earlier item, so a late image
                // cannot replace the placeholder.
                Picasso.get().cancelRequest(thumbnail)
                thumbnail.setImageResource(R.drawable.medialibrary_placeholder)
            }
            favorite.isActivated = item.isFavorite
            val mediaTypeVector = MediaTypeFilter.getVectorDrawableByType(item.type)
            // -1 means the type has no marker icon
            if (mediaTypeVector != -1) {
                // The marker is wrapped so a tint can be applied, and it is tinted white.
                val vectorType = VectorDrawableCompat.create(context!!.resources, mediaTypeVector, null)!!
                val wrappedType = DrawableCompat.wrap(vectorType)
                DrawableCompat.setTint(wrappedType, ContextCompat.getColor(context!!, R.color.white))
                type.setImageDrawable(wrappedType)
                type.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the marker's space in the layout, while the free and new markers
                // below use GONE and collapse.
                type.visibility = View.INVISIBLE
            }
            title.text = item.title
            freeMarker.visibility = if (item.isFree) View.VISIBLE else View.GONE
            newMarker.visibility = if (item.isNew) View.VISIBLE else View.GONE
        }
    }

    inner class MLToolVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconDelegate = bindView<ImageView>(R.id.icon)
        val icon by iconDelegate
        private val titleDelegate = bindView<TextView>(R.id.title)
        val title by titleDelegate

        fun bind(toolItem: ToolItem) {
            title.text = toolItem.tool.translates.title
            // The icon is read from a local file path, and the placeholder shows until it loads.
            Picasso.get().load(File(toolItem.iconPath)).placeholder(R.drawable.medialibrary_placeholder).into(icon)
        }
    }

}

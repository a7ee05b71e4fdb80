/*
 * Binds a list of page thumbnails to a RecyclerView, loading each page's preview image with
 * Picasso and falling back to a placeholder drawable. Items come from setThumbItems. With
 * readDirection 0 the adapter position is mirrored to find the item, so the list shows pages in
 * reverse. selectedPosition holds the highlighted row as an adapter position, and it is moved by
 * clicks or by updateThumbItem; each move re-binds the old and new rows. Clicks on assigned items
 * report the item's page to the ThumbnailsListener, while other items are dimmed and report a demo
 * click.
 */
package eu.weldador.mozabook.ui.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import eu.weldador.mozabook.R
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.ui.adapters.items.ThumbItem
import eu.weldador.mozabook.utils.UISize

import java.util.Locale

class DocumentThumbsAdapter : RecyclerView.Adapter<DocumentThumbsAdapter.ViewHolder> {

    private val isLandscape: Boolean
    private val readDirection: Int
    private val msCode: String
    /**
     * Adapter position of the highlighted row, not an item index; the two agree only when
     * readDirection is not 0.
     */
    private var selectedPosition: Int
    /**
     * Null until setThumbItems is called; getItemCount reports 0 while it is null, so binding
     * never reads it then.
     */
    private var thumbItems: MutableList<ThumbItem>? = null
    private var listener: ThumbnailsListener? = null

    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView calls before any holder is
     * bound, so onBindViewHolder can rely on it and on size.
     */
    lateinit var context: Context
    private var size: UISize? = null
    private val fileManager: FileManager


    constructor(fileManager: FileManager,
                msCode: String,
                readDirection: Int,
                currentPage: Int,
                isLandscape: Boolean) {
        this.fileManager = fileManager
        this.msCode = msCode
        this.readDirection = readDirection
        // A currentPage of -1 starts the highlight on row 0.
        selectedPosition = if(currentPage == -1) 0 else currentPage
        this.isLandscape = isLandscape
    }


    class ViewHolder : RecyclerView.ViewHolder {
        val block: RelativeLayout
        val page_thumb: ImageView
        val page_thumb_layout: RelativeLayout
        val page_thumb_active_rect: View
        val page_num: TextView
        val bookmark: AppCompatImageView

        constructor(itemView: View) : super(itemView) {
            block = itemView.findViewById<RelativeLayout>(R.id.page_thumb_block)!!
            page_thumb = itemView.findViewById<ImageView>(R.id.page_thumb)!!
            page_thumb_layout = itemView.findViewById<RelativeLayout>(R.id.page_thumb_layout)!!
            page_thumb_active_rect = itemView.findViewById<View>(R.id.page_thumb_active_rect)!!
            page_num = itemView.findViewById<TextView>(R.id.page_num)!!
            bookmark = itemView.findViewById<AppCompatImageView>(R.id.bookmark)!!
        }
    }

    override fun onCreateViewHolder(parentViewGroup: ViewGroup, viewType: Int): ViewHolder {
        context = parentViewGroup.context
        // Rebuilt on each holder creation; its list image sizes drive the thumbnail dimensions in
        // onBindViewHolder.
        size = UISize(context)
        val view = LayoutInflater.from(context).inflate(R.layout.pagethumb, parentViewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        // With read direction 0 the pages are listed in reverse order
        val position = if (readDirection == 0) {
            // For example, with 10 items adapter position 0 maps to item 9 and position 9 maps to
            // item 0.
            itemCount - viewHolder.bindingAdapterPosition - 1
        } else {
            viewHolder.bindingAdapterPosition
        }
        // Preview files are looked up with a 1-based page number, so item index 0 asks for page 1;
        // a null or missing file falls back to the placeholder below.
        val previewFile = fileManager.getPreviewFile(msCode, position + 1)
        // One density-independent pixel converted to device pixels, e.g. 2 px at density 2.0, used
        // as the padding around the page.
        val pagePadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics))
        // The highlight is matched on adapter position, the same space that selectedPosition uses.
        if (selectedPosition == viewHolder.bindingAdapterPosition) {
            viewHolder.page_thumb_active_rect.visibility = View.VISIBLE
        } else {
            viewHolder.page_thumb_active_rect.visibility = View.INVISIBLE
        }
        var imageWidth: Int
        var imageHeight: Int
        if (isLandscape) {
            // Landscape thumbnails are wider than tall: a listImageHeight of 100 gives a 135 by
            // 100 image.
            imageWidth = Math.round(size!!.listImageHeight * 1.35f)
            imageHeight = Math.round(size!!.listImageHeight)
            val lp = LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            val pageBlockLp = RelativeLayout.LayoutParams(imageWidth, imageHeight)
            val pageLp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The left margin is a fifth of listImageWidth; the top and bottom margins are raw
            // pixels, not dp.
            lp.setMargins(Math.round(size!!.listImageWidth / 5f), 15, 0, 5)
            pageLp.setMargins(pagePadding, pagePadding, pagePadding, pagePadding)
            viewHolder.block.layoutParams = lp
            viewHolder.page_thumb_layout.layoutParams = pageBlockLp
            viewHolder.page_thumb.layoutParams = pageLp
        } else {
            imageWidth = Math.round(size!!.listImageWidth)
            imageHeight = Math.round(size!!.listImageHeight)
            // Portrait blocks grow by pagePadding so the padding fits around the image.
            val ll_lp = LinearLayout.LayoutParams(imageWidth + pagePadding, ViewGroup.LayoutParams.WRAP_CONTENT)
            val pageBlockLp = RelativeLayout.LayoutParams(imageWidth + pagePadding, imageHeight + pagePadding)
            val pageLp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val activePageLp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val shadowMargin = Math.round(size!!.listImageWidth / 12f)
            // Even and odd item indices get mirrored margins, and readDirection 0 swaps the sides
            // again; index 4 with readDirection 0 takes the listImageWidth/12 shadow margin on the
            // left, and index 4 with any other direction takes it on the right.
            if (position % 2 == 0) {
                if (readDirection == 0) {
                    ll_lp.setMargins(shadowMargin, shadowMargin, 0, 0)
                    activePageLp.setMargins(pagePadding * 2, pagePadding, 0, pagePadding)
                    pageLp.setMargins(pagePadding, 0, 0, 0)
                } else {
                    ll_lp.setMargins(0, shadowMargin, shadowMargin, 0)
                    activePageLp.setMargins(0, pagePadding, pagePadding * 2, pagePadding)
                    pageLp.setMargins(0, 0, pagePadding, 0)
                }
            } else {
                if (readDirection == 0) {
                    ll_lp.setMargins(0, shadowMargin, shadowMargin, 0)
                    activePageLp.setMargins(0, pagePadding, pagePadding * 2, pagePadding)
                    pageLp.setMargins(0, 0, pagePadding, 0)
                } else {
                    ll_lp.setMargins(shadowMargin, shadowMargin, 0, 0)
                    activePageLp.setMargins(pagePadding * 2, pagePadding, 0, pagePadding)
                    pageLp.setMargins(pagePadding, 0, 0, 0)
                }
            }
            viewHolder.block.layoutParams = ll_lp
            viewHolder.page_thumb_layout.layoutParams = pageBlockLp
            viewHolder.page_thumb.layoutParams = activePageLp
            viewHolder.page_thumb_active_rect.layoutParams = pageLp
        }
        // The preview is resized to the computed thumbnail size, with the dummy cover shown while
        // it loads.
        if (previewFile != null && previewFile.exists()) {
            Picasso.get().load(previewFile)
                .placeholder(R.drawable.dummy_cover)
                .resize(imageWidth, imageHeight)
                .into(viewHolder.page_thumb)
        } else {
            Picasso.get().load(R.drawable.dummy_cover)
                .resize(imageWidth, imageHeight)
                .into(viewHolder.page_thumb)
        }

        // position is the item index after the reverse mapping, so the data matches the row; the
        // label shows the item's page value, not the position.
        val item = thumbItems!![position]
        val (page, byAssignedItem, bookmarked) = item
        viewHolder.page_num.text = String.format(Locale.getDefault(), "%d", page)
        if (byAssignedItem) {
            viewHolder.page_thumb.alpha = 1.0f
            // Re-binds the previously highlighted row, moves the highlight to this row and
            // re-binds it, then reports the item's page to the listener.
            viewHolder.block.setOnClickListener(View.OnClickListener {
                notifyItemChanged(selectedPosition)
                selectedPosition = viewHolder.bindingAdapterPosition
                notifyItemChanged(selectedPosition)
                if (listener != null) {
                    listener!!.onThumbnailClick(page)
                }
            })
        } else {
            // Items without an assigned item are dimmed to half opacity and only report a demo
            // click.
            viewHolder.page_thumb.alpha = 0.5f
            viewHolder.block.setOnClickListener(View.OnClickListener {
                if (listener != null) {
                    listener!!.onDemoThumbClick()
                }
            })
        }
        // GONE removes the bookmark icon from the layout rather than just hiding it.
        viewHolder.bookmark.visibility = if (bookmarked) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return if (thumbItems != null) thumbItems!!.size else 0
    }

    fun setThumbItems(thumbItems: MutableList<ThumbItem>?) {
        this.thumbItems = thumbItems
        // Replacing the list re-binds every row; selectedPosition is left as it was.
        notifyDataSetChanged()
    }

    fun updateThumbItem(page: Int) {
        if (thumbItems == null) return
        // Negative pages are clamped to 0, and the value is used directly as the adapter position,
        // without the readDirection mapping.
        val pg = if(page < 0) 0 else page
        val prevPos = selectedPosition
        selectedPosition = pg
        // Both rows are re-bound so the old highlight clears and the new one shows.
        notifyItemChanged(prevPos)
        notifyItemChanged(selectedPosition)
    }

    fun setThumbItemBookmarked(bookmarked: Boolean) {
        if (thumbItems == null || thumbItems!!.isEmpty()) return
        var position = selectedPosition
        if (readDirection == 0) {
            // Converts the highlighted adapter position back to an item index; with 10 items and
            // selectedPosition 2 this gives item 7.
            position = thumbItems!!.size - selectedPosition - 1
        }
        if(position < 0 || position >= thumbItems!!.size) return
        val (page, byAssignedItem) = thumbItems!![position]
        // ThumbItem is rebuilt with the new flag and stored back in the list.
        val updated = ThumbItem(page, byAssignedItem, bookmarked)
        thumbItems!!.set(position, updated)
        // The re-bind uses selectedPosition because rows are addressed by adapter position.
        notifyItemChanged(selectedPosition)
    }

    fun setListener(listener: ThumbnailsListener?) {
        this.listener = listener
    }

    interface ThumbnailsListener {
        fun onDemoThumbClick()
        /**
         * Receives the clicked item's page value.
         */
        fun onThumbnailClick(position: Int)
    }
}

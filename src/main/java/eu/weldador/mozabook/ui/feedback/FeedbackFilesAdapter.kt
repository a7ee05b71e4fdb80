/*
 * Shows attached file URIs as thumbnails in a RecyclerView, each with a remove button.
 * onCreateViewHolder stores the parent's context and wires the remove click. bind later reads that
 * context to turn itemSize from dp into pixels. A remove click first tells the listener the
 * position, then deletes the URI from files and announces the removal. Image URIs load through
 * Picasso from their path, while video URIs get a thumbnail built during binding and a visible
 * overlay. The listener must be assigned before any remove click, since it is lateinit.
 */
package eu.weldador.mozabook.ui.feedback

import android.content.Context
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.squareup.picasso.Picasso

import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.extensions.bindView

import java.io.File

import kotlin.math.roundToInt

class FeedbackFilesAdapter(val files: MutableList<Uri>,
                           val itemSize: Int) : Adapter<FeedbackFilesAdapter.FileViewHolder>() {

    /**
     * Assigned on each onCreateViewHolder call, which always runs before any bind, so bind can
     * read it.
     */
    lateinit var context: Context
    lateinit var listener: FeedbackItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        context = parent.context

        val view = LayoutInflater.from(parent.context).inflate(R.layout.feedback_thumbnail, parent, false)
        return FileViewHolder(view).also { holder ->
            holder.removeIcon.setOnClickListener {
                // The position is read at click time rather than captured at creation, because
                // earlier removals shift indices; NO_POSITION means the item is already leaving
                // the list, so the click is ignored.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The listener runs before removal, so the position still indexes the URI being
                // removed in files.
                listener.onRemoveItemClick(position)
                // The list removal and notifyItemRemoved use the same index, which keeps
                // getItemCount in step with what the RecyclerView shows.
                files.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    override fun getItemCount() = files.size

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bind(files[position])
    }

    /**
     * Only appends to the backing list; there is no notify call in this method.
     */
    fun add(uri: Uri) {
        files.add(uri)
    }

    inner class FileViewHolder(itemView: View) : ViewHolder(itemView) {
        val container by bindView<ConstraintLayout>(R.id.container)
        val thumbnailView by bindView<ImageView>(R.id.thumbnail_image)
        val videoIndicatorView by bindView<ImageView>(R.id.video_overlay)
        val removeIcon by bindView<ImageView>(R.id.thumbnail_remove)

        fun bind(uri: Uri) {

            // itemSize is treated as dp, for example 80 dp on a screen with density 2.0 gives 160
            // px for both sides of the square.
            val imageSizeInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSize.toFloat(),
                    context.resources.displayMetrics
            ).roundToInt()

            if (uri.scheme == "image") {
                // The non-null assertion throws if the image URI has no path; the bitmap is
                // resized to a square and centre-cropped to fill it.
                Picasso.get()
                        .load(File(uri.path!!))
                        .resize(imageSizeInPx, imageSizeInPx)
                        .placeholder(R.drawable.dummy_cover)
                        .centerCrop()
                        .into(thumbnailView)
                // The overlay is hidden here because a recycled holder may still show it from a
                // previous video item.
                videoIndicatorView.visibility = View.GONE
            } else if (uri.scheme == "video") {
                val path = uri.path
                if (path != null) {
                    // Runs synchronously while binding. If it returns null, the placeholder
                    // cover is shown instead.
                    val bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
                    if (bitmap != null) {
                        thumbnailView.setImageBitmap(bitmap)
                    } else {
                        Picasso.get()
                                .load(R.drawable.dummy_cover)
                                .into(thumbnailView)
                    }
                } else {
                    Picasso.get()
                            .load(R.drawable.dummy_cover)
                            .into(thumbnailView)
                }
                // The overlay is shown for every video item, whether a real thumbnail or the
                // placeholder was set.
                videoIndicatorView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The host supplies this; the position passed is the index before the item is removed.
     */
    interface FeedbackItemClickListener {

        /**
         * Invoked when remove button of item in adapter is clicked
         */
        fun onRemoveItemClick(position: Int)
    }
}

/*
 * Shows the activity's gallery items as a grid of centre-cropped thumbnails and opens the pager at
 * the tapped item. The adapter reads ImageGridActivity.contents directly instead of keeping its
 * own copy. A layout listener works out the column count and item height from the grid's measured
 * width. After that, the adapter rebuilds its layout params and refreshes. Each cell loads its
 * image with Picasso, either from a URL or from a local file.
 */
package eu.weldador.mozabook.ui.extraplayers.gallery

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import eu.weldador.mozabook.R
import java.io.File
import java.io.Serializable
import timber.log.Timber

class ImageGridFragment : Fragment(), AdapterView.OnItemClickListener {

    private var mAdapter: ImageAdapter? = null
    /**
     * Thumbnail size and gap in pixels, read from dimension resources; together they decide how
     * many columns fit across the grid.
     */
    private var mImageThumbSize = 0
    private var mImageThumbSpacing = 0
    private var gridActivity: ImageGridActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mImageThumbSize = resources.getDimensionPixelSize(R.dimen.image_thumbnail_size)
        mImageThumbSpacing = resources.getDimensionPixelSize(R.dimen.image_thumbnail_spacing)
        // The adapter is created before gridActivity is set. It touches gridActivity only when the
        // grid asks for counts or views.
        mAdapter = ImageAdapter(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The adapter's methods dereference gridActivity, so they must not run before this
        // assignment.
        gridActivity = activity as ImageGridActivity?

        val v = inflater.inflate(R.layout.image_grid_fragment, container, false)
        val mGridView = v.findViewById<GridView>(R.id.gridView)!!
        mGridView.adapter = mAdapter
        mGridView.onItemClickListener = this
        // This listener is used to get the final width of the GridView and then calculate the
        // number of columns and the width of each column. The column width is used to set the height
        // of each view.
        v.findViewById<ImageView>(R.id.close_btn)!!.setOnClickListener {
            requireActivity().finish()
        }
        v.findViewById<TextView>(R.id.title)!!.text = requireActivity().title
        mGridView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A count of 0 means the columns have not been computed yet. While the grid
                    // has no width the result stays 0, so the listener stays registered. Example:
                    // width 1080, thumb 200 and spacing 16 give 1080/216 = 5 columns, since
                    // integer division already rounds down. The column width is then 1080/5 - 16 =
                    // 200, which becomes the item height.
                    if (mAdapter?.numColumns == 0) {
                        val numColumns =
                            Math.floor((mGridView.width / (mImageThumbSize + mImageThumbSpacing)).toDouble()).toInt()
                        if (numColumns > 0) {
                            val columnWidth = mGridView.width / numColumns - mImageThumbSpacing
                            mAdapter?.numColumns = numColumns
                            if (mAdapter != null)
                                mAdapter!!.setItemHeight(columnWidth)
                            // The listener is removed only after a positive count, so later
                            // layouts do not recompute the columns.
                            mGridView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            })
        return v
    }

    /**
     * getItemId returns the position, so "extra_image" is the index of the tapped item within the
     * list sent as "extra_image_list". The scale-up animation starts from the tapped cell's
     * bounds.
     */
    override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
        val i = Intent(activity, GalleryPagerActivity::class.java)
        i.putExtra("extra_image", id.toInt())
        // for sending image list
        i.putExtra("extra_image_list", gridActivity?.contents as Serializable?)
        var options: ActivityOptions? = null
        options = ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.width, v.height)
        requireActivity().startActivity(i,options.toBundle())
    }

    private inner class ImageAdapter(context: Context?) : BaseAdapter() {
        private var mContext: Context? = null

        var numColumns = 0
        private var mItemHeight = 0
        /**
         * New cells share these params. They are replaced rather than changed when the height
         * changes, so getView's height check can find recycled cells still holding old params.
         */
        private var mImageViewLayoutParams: AbsListView.LayoutParams

        init {
            mImageViewLayoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            mContext = context
        }

        override fun getCount(): Int {
            return gridActivity!!.contents.size
        }

        override fun getItem(position: Int): Any? {
            return gridActivity!!.contents[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemViewType(position: Int): Int {
            return 1
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
            var imageView: ImageView
            if (convertView == null) {
                imageView = ImageView(mContext)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.layoutParams = mImageViewLayoutParams
            } else {
                imageView = convertView as ImageView
            }
            // Only a recycled cell whose height differs from the current item height gets the new
            // params; new cells already have them.
            if (imageView.layoutParams.height != mItemHeight) {
                imageView.layoutParams = mImageViewLayoutParams
            }
            Timber.tag(TAG).d("gridimage: %s", gridActivity!!.contents[position])
            val galleryImage = gridActivity!!.contents[position].image!!
            val image: Uri
            // Values starting with "http" load as remote URIs, and anything else as a local file
            // path.
            image = if (galleryImage.startsWith("http")) {
                Uri.parse(galleryImage)
            } else {
                Uri.fromFile(File(galleryImage))
            }

            // The query may carry the session id, so it is left out of the log
            Timber.tag(TAG).d("Grid image uri:%s", image.buildUpon().clearQuery().build().toString())
            Picasso.get()
                .load(image)
                .fit()
                .centerCrop()
                .into(imageView)
            return imageView
        }

        /**
         * An unchanged height is ignored. Otherwise new params are built with that height and the
         * grid is notified, so visible cells are laid out again.
         */
        fun setItemHeight(height: Int) {
            if (height == mItemHeight) {
                return
            }
            mItemHeight = height
            mImageViewLayoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mItemHeight
            )
            notifyDataSetChanged()
        }

    }

    companion object {
        private const val TAG = "ImageGridFragment"
    }
}

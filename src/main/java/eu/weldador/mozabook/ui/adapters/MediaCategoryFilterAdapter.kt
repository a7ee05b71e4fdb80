/*
 * Binds MediaCategoryFilter items to filter rows of icon plus label, where each item's isActive
 * flag drives the activated state of both views. One ColorStateList, built at construction, tints
 * every icon so activated rows show the accent colour. setSelectedFilterItem changes the items in
 * place and refreshes the list, and getItemByCategory finds the item for a category, so callers
 * select by category rather than by position.
 */
package eu.weldador.mozabook.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.MediaCategoryFilter
import eu.weldador.mozabook.ui.views.StatefulImageView
import eu.weldador.mozabook.ui.views.TranslatedTextView

/**
 * Category filter adapter
 * @property context
 * @property filterItems List containing filterItems to be used.
 */
class MediaCategoryFilterAdapter(private val context: Context, private val filterItems: List<MediaCategoryFilter>) :
        BaseAdapter() {

    /**
     * Created once and shared by every row's drawable, so changing colours here affects all icons.
     */
    private val state = createColorStateList()

    override fun getCount(): Int {
        return filterItems.size
    }

    override fun getItem(position: Int): MediaCategoryFilter {
        return filterItems[position]
    }

    /**
     * Ids are just positions, so they shift if the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val filterItem = getItem(position)
        // Recycled views are reused without a holder, so both findViewById lookups run on each
        // bind.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_medialibrary_filter, parent, false)
        val stateImageFilter = view?.findViewById<StatefulImageView>(R.id.filter_icon)
        // The !! throws if create returns null for drawableId.
        val drawable = VectorDrawableCompat.create(context.resources, filterItem.drawableId, null)!!

        // Tint the image view.
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrappedDrawable, state)

        stateImageFilter?.setImageDrawable(wrappedDrawable)
        val lblName = view.findViewById<TranslatedTextView>(R.id.filter_name)

        //The two tests below are performed to cover both cases for activated state.
        lblName?.isActivated = filterItem.isActive
        // The icon's tint follows this flag through the activated entry of state.
        stateImageFilter?.isActivated = filterItem.isActive

        lblName?.text = filterItem.label

        return view
    }

    /**
     * Gets a filter item based on a category type
     * @param category [MediaCategory]
     * @return [MediaCategoryFilter]
     */
    fun getItemByCategory(category: MediaCategoryFilter.MediaCategory): MediaCategoryFilter {

        // Linear scan returning the first item with the category; when none matches, the item at
        // index 1 is returned, which throws IndexOutOfBoundsException for lists shorter than two.
        for (i in 0 until filterItems.size) {
            val filter = filterItems[i]
            if (filter.category == category)
                return filter
        }

        return filterItems[1]
    }

    /**
     * Set the selected mediacategoryfilter item
     * @param category
     */
    fun setSelectedFilterItem(category: MediaCategoryFilter.MediaCategory) {

        // Every item is reset first, so only matching items stay active and an unmatched category
        // leaves none active. These are the caller's objects, so the change is visible outside the
        // adapter.
        filterItems.forEach {
            it.isActive = false
            if (it.category == category) {
                it.isActive = true
            }
        }

        // Asks the list to rebind its rows so the new activated states are drawn.
        notifyDataSetChanged()
    }

    @SuppressLint("ResourceAsColor")
    private fun createColorStateList(): ColorStateList {
        // Accent color for pressed, active and activated states, default icon color otherwise
        val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_active), intArrayOf(android.R.attr.state_activated), intArrayOf())
        // ColorStateList uses the first state set that matches, so the empty set, which matches
        // anything, must stay last; colours pair with states by index.
        val colors = intArrayOf(ContextCompat.getColor(context, R.color.accent), ContextCompat.getColor(context, R.color.accent), ContextCompat.getColor(context, R.color.accent), ContextCompat.getColor(context, R.color.icon_default))

        return ColorStateList(states, colors)
    }
}

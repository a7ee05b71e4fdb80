/*
 * Does the same row binding as the category filter, but for MediaTypeFilter items keyed by
 * MediaType: each row shows a tinted vector icon and a translated label whose activated state
 * mirrors the item's isActive flag. The tint ColorStateList is built once and applied to each
 * row's drawable. Selection goes through setSelectedFilterItem, which flips the flags and triggers
 * a rebind, and lookups go through getItemByCategory.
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
import eu.weldador.mozabook.beans.MediaTypeFilter
import eu.weldador.mozabook.ui.views.StatefulImageView
import eu.weldador.mozabook.ui.views.TranslatedTextView

class MediaTypeFilterAdapter(val context: Context, private val filterItems: List<MediaTypeFilter>) : BaseAdapter() {

    /**
     * Shared by every icon; the accent colour appears once an icon is pressed, active or
     * activated.
     */
    private val state = createColorStateList()

    override fun getCount(): Int {
        return filterItems.size
    }

    override fun getItem(position: Int): MediaTypeFilter {
        return filterItems[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val filterItem = getItem(position)
        // A recycled row is reused as it is, and its child views are looked up again on each bind.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_medialibrary_filter, parent, false)
        val stateImageFilter = view.findViewById<StatefulImageView>(R.id.filter_icon)
        // The !! turns a null result from create into a NullPointerException at bind time.
        val drawable = VectorDrawableCompat.create(context.resources, filterItem.drawableId, null)!!

        // Tint the image view.
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrappedDrawable, state)

        stateImageFilter?.setImageDrawable(wrappedDrawable)

        val lblName = view.findViewById<TranslatedTextView>(R.id.filter_name)

        //The two tests below are performed to cover both cases for activated state.
        lblName?.isActivated = filterItem.isActive
        // Setting activated on the icon is what switches its tint to the accent colour.
        stateImageFilter?.isActivated = filterItem.isActive

        lblName?.text = filterItem.label

        return view
    }

    @SuppressLint("ResourceAsColor")
    private fun createColorStateList(): ColorStateList {
        // Accent color for pressed, active and activated states, default icon color otherwise
        val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_active), intArrayOf(android.R.attr.state_activated), intArrayOf())
        // Colours pair with states by index and the first matching set wins, so the empty
        // catch-all stays last.
        val colors = intArrayOf(ContextCompat.getColor(context, R.color.accent), ContextCompat.getColor(context, R.color.accent), ContextCompat.getColor(context, R.color.accent), ContextCompat.getColor(context, R.color.icon_default))

        return ColorStateList(states, colors)
    }

    /**
     * Matches on type, not category; with no match it falls back to index 1, which throws if the
     * list has fewer than two items.
     */
    fun getItemByCategory(type: MediaTypeFilter.MediaType): MediaTypeFilter {
        for (i in 0 until filterItems.size) {
            val filter = filterItems[i]
            if (filter.type == type)
                return filter
        }

        return filterItems[1]
    }

    fun setSelectedFilterItem(type: MediaTypeFilter.MediaType) {

        // All flags are cleared before the match is set, so a previously selected type loses its
        // state, and an unknown type leaves nothing active.
        filterItems.forEach { filteritem ->
            filteritem.isActive = false
            if (filteritem.type == type) {
                filteritem.isActive = true
            }
        }
        // Makes getView run again so the activated states reach the views.
        notifyDataSetChanged()
    }
}

/*
 * Feeds a list of DocumentFunction entries into an AdapterView, drawing each one as a label with
 * icons and an optional secondary action button. activePosition tracks the active entry:
 * setFilterItems sets it from the list, and a label click moves it. Clicks are forwarded to a
 * FilterClickListener, and label clicks do nothing when no listener is set.
 */
package eu.weldador.mozabook.ui.adapters

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import androidx.core.content.ContextCompat

import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.DocumentFunction
import eu.weldador.mozabook.managers.DocumentManager
import eu.weldador.mozabook.ui.views.TranslatedTextView

class ItemMenuAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Null until setFilterItems is called; getCount returns 0 then, but getItem and
     * getItemByFilterType need the list.
     */
    private var filterItems: List<DocumentFunction>? = null
    /**
     * Index of the entry whose isActive flag is cleared on the next label click.
     */
    private var activePosition = 0

    private var listener: FilterClickListener? = null

    override fun getCount(): Int {
        return if (filterItems == null) 0 else filterItems!!.size
    }

    override fun getItem(position: Int): DocumentFunction {
        return filterItems!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // A recycled convertView is reused, so every view property, including both click
        // listeners, is set again on each call.
        var view = convertView
        val item = getItem(position)

        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false)

        // Icons are bounded to a square whose side is list_icon_drawable_size.
        val drawableSquare = context.resources.getDimension(R.dimen.list_icon_drawable_size).toInt()
        val drawableBounds = Rect(0, 0, drawableSquare, drawableSquare)

        val nameTextView = view?.findViewById<TranslatedTextView>(R.id.filter_name)

        nameTextView?.text = item.label
        nameTextView?.setTextAppearance(context, R.style.TextViewMediumIcon)

        nameTextView?.gravity = Gravity.CENTER_VERTICAL

        // The RTL flag is passed along so the drawable can be placed for the layout direction.
        val isRTL = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        nameTextView?.setDrawableById(item.drawableId, item.drawableActiveId, drawableBounds, isRTL)
        nameTextView?.compoundDrawablePadding = context.resources.getDimension(R.dimen.label_left_margin).toInt()

        // The activated state mirrors the item's isActive flag.
        nameTextView?.isActivated = item.isActive
        nameTextView?.tag = item

        nameTextView?.setOnClickListener {
            listener?.let {
                // The listener is called first, so it sees the item before its isActive flag is
                // set.
                listener!!.onFilterItemClick(item)
                setFilterItemActive(position)
            }
        }

        val secondaryActionButton = view?.findViewById<ImageView>(R.id.secondary_action)
        if (item.hasSecondaryAction()) {
            secondaryActionButton?.visibility = View.VISIBLE
            secondaryActionButton?.setImageDrawable(ContextCompat.getDrawable(context, item.secondaryActionDrawableId))
            secondaryActionButton?.setOnClickListener { listener?.onSecondaryActionClick(item) }
        } else {
            secondaryActionButton?.visibility = View.GONE
            // Cleared so that a recycled view does not keep a previous item's secondary action.
            secondaryActionButton?.setOnClickListener(null)
        }
        return view
    }

    fun getItemByFilterType(filterType: DocumentManager.FilterType): DocumentFunction {
        for (i in 0 until filterItems!!.size) {
            if (filterItems!![i].getFilterType() == filterType) {
                return filterItems!![i]
            }
        }
        // When nothing matches, the entry at index 1 is returned, so the list must hold at least
        // two items.
        return filterItems!![1]
    }

    private fun setFilterItemActive(position: Int) {
        // Clears the old active entry, marks the new one and redraws the list; clicking the entry
        // that is already active leaves it active.
        getItem(activePosition).isActive = false
        getItem(position).isActive = true
        activePosition = position
        notifyDataSetChanged()
    }

    fun setListener(listener: FilterClickListener?) {
        this.listener = listener
    }

    fun setFilterItems(filterItems: List<DocumentFunction>) {
        this.filterItems = filterItems
        // The first active item wins. If none is active, activePosition is 0.
        activePosition = 0
        for (i in 0 until filterItems.size) {
            if (filterItems[i].isActive) {
                activePosition = i
                break
            }
        }
        notifyDataSetChanged()
    }

    interface FilterClickListener {
        fun onFilterItemClick(documentFunction: DocumentFunction)
        fun onSecondaryActionClick(documentFunction: DocumentFunction)
    }

}

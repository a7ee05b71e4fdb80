/*
 * Shows institutions as rows with name, address and a save button, and tracks at most one selected
 * row by its position. A row click toggles the selection and re-binds both the old and the new
 * row. Binding styles a row as selected (dark background, active text, visible button) or as
 * plain. The button reports the currently selected institution to the listener.
 */
package eu.weldador.mozabook.ui.institutions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import eu.weldador.mozabook.R
import eu.weldador.mozabook.net.entities.Institute
import eu.weldador.mozabook.ui.views.TranslatedButton
import eu.weldador.mozabook.utils.Language

class InstitutesAdapter(
        context: Context,
        private val listener: InstituteClickListener,
        private val institutions: List<Institute>
) : RecyclerView.Adapter<InstitutesAdapter.InstituteViewHolder>() {

    /**
     * Stays true until the last position has been bound once or a row is clicked. Until then, bind skips setItemState,
     * so first-pass rows keep the layout's default look.
     */
    private var isInit = true

    private val itemBackground: Drawable?
    private val itemSelectedBackground: Drawable?

    private val itemTextColor: Int
    private val itemSelectedTextColor: Int

    /**
     * Position of the highlighted row, or NO_POSITION when nothing is selected. Because it is a
     * public var, setting it from outside changes nothing on screen until the affected rows are
     * re-bound.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    init {
        // Loading a color resource as a drawable gives a ColorDrawable. Every row uses the same
        // two drawable instances.
        itemBackground = ContextCompat.getDrawable(context, R.color.transparent)
        itemSelectedBackground = ContextCompat.getDrawable(context, R.color.background_dark)

        itemTextColor = ContextCompat.getColor(context, R.color.text_blue)
        itemSelectedTextColor = ContextCompat.getColor(context, R.color.text_active)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstituteViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_institution, parent, false)
        return InstituteViewHolder(view)
    }

    override fun getItemCount() = institutions.size

    override fun onBindViewHolder(holder: InstituteViewHolder, position: Int) {
        holder.bind(institutions[position], isInit)
        // isInit is cleared only when the last position is bound. With an empty list, nothing is
        // ever bound, so it stays true.
        if (isInit && position == institutions.size - 1) {
            isInit = false
        }
    }

    inner class InstituteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val container: ConstraintLayout = itemView.findViewById(R.id.container)
        val instituteName: TextView = itemView.findViewById(R.id.institute_name)
        val instituteAddress: TextView = itemView.findViewById(R.id.institute_address)
        val instituteOk: TranslatedButton = itemView.findViewById(R.id.institute_ok)

        fun bind(institute: Institute, isInit: Boolean) {
            instituteName.text = institute.name
            instituteAddress.text = institute.address
            instituteOk.text = Language.getLocalizedString("institutes.add.save")

            if (!isInit) {
                setItemState()
            }

            // itemView click
            itemView.setOnClickListener {
                // Ends the initial phase, so the rows re-bound below get styled.
                this@InstitutesAdapter.isInit = false
                // Re-binds the old selection first so it loses its highlight. The new selection is
                // re-bound after selectedPosition changes.
                notifyItemChanged(selectedPosition)
                listener.clearFocus()
                // Toggles the selection. For example, with row 2 selected, clicking row 2 gives
                // NO_POSITION and clicking row 4 gives 4.
                selectedPosition = if (selectedPosition != adapterPosition) adapterPosition else RecyclerView.NO_POSITION
                notifyItemChanged(selectedPosition)
            }

            // OK button click
            instituteOk.setOnClickListener {
                // Uses selectedPosition, not this holder's own row. Once styling is active, the
                // button is visible only on the selected row.
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    listener.onInstituteCheckClicked(institutions[selectedPosition])
                }
            }
        }

        private fun setItemState() {
            // adapterPosition is the holder's current position, so a recycled holder is styled by
            // where it sits now.
            if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition == adapterPosition) {
                container.background = itemSelectedBackground
                instituteName.setTextColor(itemSelectedTextColor)
                instituteAddress.setTextColor(itemSelectedTextColor)
                instituteOk.visibility = View.VISIBLE
            } else {
                container.background = itemBackground
                instituteName.setTextColor(itemTextColor)
                instituteAddress.setTextColor(itemTextColor)
                instituteOk.visibility = View.GONE
            }
        }
    }

    interface InstituteClickListener {
        fun onInstituteCheckClicked(institute: Institute)
        fun clearFocus()
    }
}

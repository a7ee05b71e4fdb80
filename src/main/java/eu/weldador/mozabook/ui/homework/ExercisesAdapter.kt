/*
 * Displays a list of exercise items in a RecyclerView, with one inflated item_exercise row per
 * entry. The items sit in a nullable property that callers assign, and a null list shows no rows.
 * Each row's holder turns an item's title, warning flag, last-item flag, type string and status
 * into its text colour, separator visibility, type icon and status icon.
 */
package eu.weldador.mozabook.ui.homework

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.homework.HwStatus.*
import eu.weldador.mozabook.utils.extensions.bindView

internal class ExercisesAdapter : RecyclerView.Adapter<ExercisesAdapter.ExerciseVH>() {

	var exercises: List<ListItem.ExerciseItem>? = null

	override fun onBindViewHolder(holder: ExerciseVH, position: Int) {
		// getOrNull skips binding when the list is null or the position is out of range, so the
		// holder keeps whatever it showed before.
		exercises?.getOrNull(position)?.let {
			holder.bind(it)
		}
	}

	/**
	 * A null list counts as zero rows.
	 */
	override fun getItemCount(): Int = exercises?.size ?: 0

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseVH = createExerciseVH(parent)

	private fun createExerciseVH(parent: ViewGroup) = ExerciseVH(
			LayoutInflater.from(parent.context).inflate(R.layout.item_exercise, parent, false)
	)

	inner class ExerciseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

		val icon: ImageView by bindView(R.id.icon)
		val title: TextView by bindView(R.id.title)
		val status: AppCompatImageView by bindView(R.id.status_icon)
		private val separator: View by bindView(R.id.separator)

		fun bind(exercise: ListItem.ExerciseItem) {
			title.text = exercise.title

			// Holders are recycled, so the colour is set on both branches; otherwise a warning
			// colour could carry over to another row.
			val titleColor = if (exercise.displayWarning)
				ContextCompat.getColor(itemView.context, R.color.warning)
			else
				ContextCompat.getColor(itemView.context, R.color.text_blue)

			title.setTextColor(titleColor)

			// The separator is shown only on the item flagged as last; setting GONE otherwise
			// resets recycled rows.
			separator.visibility = if (exercise.lastItem)
				View.VISIBLE
			else
				View.GONE

			// display type icon (collection, essay or default homework)
			val iconDrawable: Drawable? = when (exercise.type) {
				"ESSAY" -> ContextCompat.getDrawable(
						itemView.context,
						R.drawable.ic_essay
				)
				"COLLECTION" -> ContextCompat.getDrawable(
						itemView.context,
						R.drawable.ic_hw_collection
				)
				else -> ContextCompat.getDrawable(itemView.context, R.drawable.homeworks)

			}
			icon.setImageDrawable(iconDrawable)

			// display status icon
			val statusDrawable: Drawable? = when (exercise.status) {
				// NEW and NOT_STARTED share the same not-started icon.
				NEW, NOT_STARTED ->
					ContextCompat.getDrawable(
							itemView.context,
							R.drawable.ic_task_notstarted
					)
				IN_PROGRESS ->
					ContextCompat.getDrawable(
							itemView.context,
							R.drawable.ic_task_inprogress
					)
				CLOSED ->
					ContextCompat.getDrawable(itemView.context, R.drawable.ic_task_closed)
				EXPIRED ->
					ContextCompat.getDrawable(itemView.context, R.drawable.ic_task_expired)
			}

			// If no drawable is returned, the status view keeps its previous image.
			statusDrawable?.apply {
				// Closed exercises are drawn at half opacity (128 of 255), all others fully
				// opaque.
				alpha = if (exercise.status == CLOSED) 128 else 255
				status.setImageDrawable(this)
			}
		}

	}
}

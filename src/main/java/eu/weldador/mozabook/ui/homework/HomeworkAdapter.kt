/*
 * Shows a mixed list of homework header rows and exercise rows in a RecyclerView. Each
 * HomeworkListItem carries a view type number and a wrapped ListItem: type 0 gives a HomeworkVH
 * and any other number gives an ExerciseVH. On bind the payload is cast to the subtype that
 * matches its holder, so type and payload must agree. setHomeworkItems swaps in the whole list and
 * redraws it. Clicks are reported only for exercise rows, to the single listener given to
 * setListener.
 */
package eu.weldador.mozabook.ui.homework

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.extensions.bindView

/**
 * When onlyClosedTasks is true, every exercise row hides its status icon.
 */
class HomeworkAdapter(val onlyClosedTasks: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list stays null until setHomeworkItems is called; meanwhile getItemCount reports 0, so
     * nothing is bound.
     */
    private var items: List<HomeworkListItem>? = null
    private var listener: HomeworkItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The mapper marks exercise rows with type 1, so they reach the else branch.
        return if (viewType == 0) {
            createHomeworkVH(parent)
        } else {
            createExerciseVH(parent)
        }

    }

    private fun createHomeworkVH(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_homework, parent, false)
        return HomeworkVH(view)
    }

    private fun createExerciseVH(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exercise, parent, false)
        return ExerciseVH(view).apply {
            // The click listener is attached once per holder and reads the row position only when
            // clicked, so it still finds the right item after rows are recycled or moved.
            itemView.setOnClickListener {
                if (listener == null)
                    return@setOnClickListener
                val position = adapterPosition
                // NO_POSITION comes up while the row is being removed or the layout is pending;
                // such clicks are dropped.
                if (position == RecyclerView.NO_POSITION)
                    return@setOnClickListener
                // The cast holds as long as rows of exercise type carry an ExerciseItem payload.
                listener?.onItemClick(items?.get(position)?.item as ListItem.ExerciseItem)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position) ?: return
        if (holder is HomeworkVH) {
            holder.bind(item.item as ListItem.HomeworkItem)
        } else if (holder is ExerciseVH) {
            holder.bind(item.item as ListItem.ExerciseItem)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The non-null assertion holds because RecyclerView asks for view types only at positions
        // below getItemCount, which is 0 while the list is null.
        return items!![position].type
    }

    fun setHomeworkItems(homeworkItems: List<HomeworkListItem>) {
        this.items = homeworkItems
        // A full data change rebinds every visible row, because no finer change information is
        // kept.
        notifyDataSetChanged()
    }


    fun setListener(listener: HomeworkItemClickListener) {
        // Later calls replace the earlier listener; clicks made before any call are ignored.
        this.listener = listener
    }

    inner class HomeworkVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title by bindView<TextView>(R.id.title)
        val description by bindView<TextView>(R.id.description)
        val date by bindView<TextView>(R.id.deadline)
        fun bind(homework: ListItem.HomeworkItem) {
            title.text = homework.title
            // An empty description hides the text view. Any other description is parsed as HTML in
            // compact mode.
            if (homework.description.isEmpty()) {
                description.visibility = View.GONE
            } else {
                description.text = Html.fromHtml(homework.description, Html.FROM_HTML_MODE_COMPACT)
                // Visibility is set back to visible because a recycled holder may still be hidden
                // from an earlier row.
                description.visibility = View.VISIBLE
            }
            date.text = homework.remainingTime
        }
    }

    inner class ExerciseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon by bindView<ImageView>(R.id.icon)
        val title by bindView<TextView>(R.id.title)
        val status by bindView<AppCompatImageView>(R.id.status_icon)
        private val separator by bindView<View>(R.id.separator)
        fun bind(exercise: ListItem.ExerciseItem) {
            title.text = exercise.title
            // Rows flagged with displayWarning get the warning color; all others get the blue text
            // color.
            val color = if (exercise.displayWarning) {
                ContextCompat.getColor(itemView.context, R.color.warning)
            } else {
                ContextCompat.getColor(itemView.context, R.color.text_blue)
            }
            title.setTextColor(color)

            // The separator shows only on a row whose lastItem flag is true.
            separator.isVisible = exercise.lastItem

            // The icon comes from the homework type string; "ESSAY" and "COLLECTION" have their
            // own drawables and any other type uses the generic homework drawable.
            icon.setImageDrawable(
                when(exercise.type) {
                    "ESSAY" -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_essay)
                    "COLLECTION" -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_hw_collection)
                    else -> ContextCompat.getDrawable(itemView.context, R.drawable.homeworks)
                }
            )

            if (onlyClosedTasks) {
                status.visibility = View.GONE
            } else {
                status.visibility = View.VISIBLE
                // NEW and NOT_STARTED share the not-started icon.
                val drawable = when (exercise.status) {
                    HwStatus.NEW -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_task_notstarted)
                    HwStatus.NOT_STARTED -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_task_notstarted)
                    HwStatus.IN_PROGRESS -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_task_inprogress)
                    HwStatus.CLOSED -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_task_closed)
                    HwStatus.EXPIRED -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_task_expired)
                }
                drawable?.apply {
                    // Closed tasks get a dimmed status icon
                    if (exercise.status == HwStatus.CLOSED) {
                        // An alpha of 128 out of 255 draws the icon at about half opacity.
                        drawable.alpha = 128
                    } else {
                        // Other statuses set full opacity again, so a holder reused from a closed
                        // row does not stay dimmed.
                        drawable.alpha = 255
                    }
                    status.setImageDrawable(drawable)
                }
            }
        }
    }

    /**
     * Receives the ExerciseItem of the clicked exercise row.
     */
    interface HomeworkItemClickListener {
        fun onItemClick(exercise: ListItem.ExerciseItem)
    }
}

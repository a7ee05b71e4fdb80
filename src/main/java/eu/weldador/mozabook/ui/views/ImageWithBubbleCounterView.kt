/*
 * Builds a compound icon widget. The init block inflates a layout into this FrameLayout and reads
 * the icon drawable, tint and bubble gravity from XML attributes. It then looks up the icon,
 * bubble container and counter views by id. The bubble is pinned to a bottom corner, on the start
 * or end side. After construction, showCounter and hideCounter only set the counter text and
 * toggle the container's visibility.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import eu.weldador.mozabook.R
import timber.log.Timber

/**
 * [FrameLayout] with an image (icon) view and a bubble layout in its bottom start or bottom end corner.
 * The bubble can display a numeric counter which can be turned on/off.
 */
class ImageWithBubbleCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val icon: AppCompatImageView

    private val counter: TextView

    private val bubbleContainer: FrameLayout


    init {
        // The inflate must run before the findViewById calls below, otherwise they return null and
        // the !! throws.
        LinearLayoutCompat.inflate(context, R.layout.icon_with_image_bubble_counter, this)

        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.ImageWithBubbleCounterView)
        val iconDrawable = attributes.getDrawable(R.styleable.ImageWithBubbleCounterView_iconSrc)
        // -1 is the default returned when no tint attribute is set; it skips the tinting below.
        val iconTintColor =
            attributes.getResourceId(R.styleable.ImageWithBubbleCounterView_tint, -1)

        // bubble position
        val bubbleGravity =
            attributes.getInt(R.styleable.ImageWithBubbleCounterView_bubbleGravity, 0)
        Timber.d("bubble gravity: $bubbleGravity")

        // All attribute reads happen before this; the TypedArray must not be read after recycle.
        attributes.recycle()

        icon = findViewById(R.id.icon)!!

        iconDrawable?.let {
            icon.setImageDrawable(iconDrawable)
            if (iconTintColor != -1) {
                DrawableCompat.setTintList(
                    iconDrawable,
                    ContextCompat.getColorStateList(
                        context,
                        iconTintColor
                    )
                )
            }
        }

        // bubble position
        val gravity = when (bubbleGravity) {
            // A value of 0, which is also the default when the attribute is absent, maps to START;
            // every other value maps to END.
            0 -> Gravity.START // left
            else -> Gravity.END
        }

        // set the bubble position to left or to right of the icon
        bubbleContainer = findViewById(R.id.bubble_container)!!
        (bubbleContainer.layoutParams as FrameLayout.LayoutParams).apply {
            // The container's existing layout params are changed in place, so the bubble sits at
            // the bottom start or bottom end of this frame.
            this.gravity = (gravity or Gravity.BOTTOM)
        }

        counter = findViewById(R.id.bubble_counter)!!

    }

    fun showCounter(number: Int) {
        bubbleContainer.visibility = View.VISIBLE
        // Values up to 99 are shown as is, including negatives such as -3; 100 and above collapse
        // to "99+".
        counter.text = if (number < 100) "$number" else "99+"
    }

    fun hideCounter() {
        bubbleContainer.visibility = View.GONE
    }
}

/*
 * Builds a compound icon widget with a second image as a bubble. The init block inflates a layout
 * into this FrameLayout, reads the icon drawable, tint and bubble image from XML attributes, and
 * binds the icon and bubble views by id. Both views are public, and the bubble is toggled with
 * showBubble and hideBubble.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import eu.weldador.mozabook.R

/**
 * [FrameLayout] with an image (icon) view and a bubble image view.
 * The bubble can display another image which can be turned on/off.
 */
class ImageWithBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val icon: AppCompatImageView
    val bubble: AppCompatImageView

    init {
        LinearLayoutCompat.inflate(context, R.layout.icon_with_image_bubble, this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ImageWithBubbleView)
        val iconDrawable = attributes.getDrawable(R.styleable.ImageWithBubbleView_iconSrc)
        // The bubble image is kept as a resource id and loaded only once the bubble view is found;
        // -1 means none, so the layout's own image stays.
        val bubbleIcon = attributes.getResourceId(R.styleable.ImageWithBubbleView_bubbleIconSrc, -1)

        // -1 means no tint attribute; in that case the icon keeps its own colors.
        val iconTintColor = attributes.getResourceId(R.styleable.ImageWithBubbleView_tint, -1)

        attributes.recycle()

        icon = findViewById(R.id.icon)!!

        iconDrawable?.let {
            icon.setImageDrawable(iconDrawable)
            if (iconTintColor != -1) {
                DrawableCompat.setTintList(
                    iconDrawable,
                    ContextCompat.getColorStateList(context, iconTintColor)
                )
            }
        }

        bubble = findViewById(R.id.bubble_icon)!!
        if (bubbleIcon != -1) {
            bubble.setImageDrawable(ContextCompat.getDrawable(context, bubbleIcon))
        }
    }

    fun showBubble() {
        bubble.visibility = View.VISIBLE
    }

    fun hideBubble() {
        // GONE hides the bubble and also removes it from layout; showBubble brings it back without
        // changing its image.
        bubble.visibility = View.GONE
    }
}

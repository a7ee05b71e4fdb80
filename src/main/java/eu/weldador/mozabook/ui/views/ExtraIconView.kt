/*
 * Shows an extra's icon. With no icon URL, it uses a bundled image picked from the extra's type
 * and subtype over a background drawable; otherwise it shows the image Picasso loads from the URL.
 */
package eu.weldador.mozabook.ui.views

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Picasso
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.models.ExtraWithIcon
import eu.weldador.mozabook.utils.IconUtils

class ExtraIconView(context: Context?, private val extraWithIcon: ExtraWithIcon) : AppCompatImageView(context!!) {

    init {
        init()
    }

    private fun init() {
        adjustViewBounds = true
        // The icon keeps its aspect ratio and sits at the end of the view.
        scaleType = ImageView.ScaleType.FIT_END

        val extra = extraWithIcon.extra
        val iconUrl = extraWithIcon.icon
        if (null == iconUrl) {
            if (null != extra) {
                val resId = IconUtils.getIconWithShadow(extra.type, extra.subtype)
                setImageResource(resId)
            }
            setBackgroundResource(R.drawable.icon_bg)
        } else
            Picasso.get().load(iconUrl).into(this)
    }
}

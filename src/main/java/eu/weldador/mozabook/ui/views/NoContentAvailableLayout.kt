package eu.weldador.mozabook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.NoContentLayoutBinding
import eu.weldador.mozabook.utils.Language

/**
 * Placeholder shown instead of an empty list: an icon and a message. The layout attributes
 * no_contentIcon and no_contentMessageLangKey (a translation key) set them; callers may change
 * both later through [icon] and [message].
 */
class NoContentAvailableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = NoContentLayoutBinding.inflate(LayoutInflater.from(context), this)

    val icon: ImageView = binding.emptyListImage

    val message: TranslatedTextView = binding.emptyListText

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.NoContentAvailableLayout)
        attributes.getDrawable(R.styleable.NoContentAvailableLayout_no_contentIcon)?.let {
            icon.setImageDrawable(it)
        }
        attributes.getString(R.styleable.NoContentAvailableLayout_no_contentMessageLangKey)?.let {
            message.text = Language.getLocalizedString(it)
        }
        attributes.recycle()
    }
}

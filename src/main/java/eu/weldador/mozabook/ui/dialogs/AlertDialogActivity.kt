/*
 * Shows an alert screen built from intent extras, with a title, a message, an OK button and an
 * optional secondary action button. Callers build the intent with the companion's getStarterIntent
 * overloads. onCreate reads the extras through initParams before it fills in the views. OK and
 * back only close the screen. The secondary button appears only when the four-argument starter was
 * used, and it opens premium activation only for TYPE_BUY_PREMIUM.
 */
package eu.weldador.mozabook.ui.dialogs

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.ActivityAlertDialogBinding
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.ui.activate.ActivateActivity
import eu.weldador.mozabook.utils.Language

class AlertDialogActivity : BaseActivity() {

    private lateinit var binding: ActivityAlertDialogBinding

    private val screenName = "AlertDialog"

    var title: String? = null

    var message: String? = null

    private var hasSecondaryAction = false

    private var actionType = TYPE_NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlertDialogBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Must run before the views are filled, because it sets title, message and the
        // secondary-action flag; with no extras they stay null and false.
        initParams(intent.extras)

        binding.include.title.text = title
        binding.alertMessage.text = message
        binding.positive.text = Language.getLocalizedString("globals.ok")

        if (hasSecondaryAction) {
            initActionButton()
            binding.secondaryAction.visibility = View.VISIBLE
        }
        else binding.secondaryAction.visibility = View.GONE

        binding.positive.setOnClickListener {
            onPositiveButtonClick()
        }

        binding.include.back.setOnClickListener {
            onCloseButtonClick()
        }

        binding.secondaryAction.setOnClickListener {
            onActionButtonClick()
        }
    }

    override fun getScreenName(): String {
        return screenName
    }

    /**
     * A missing title or message key leaves that field null. The action type is read only when the
     * secondary flag is present and true, so a false flag keeps TYPE_NONE.
     */
    private fun initParams(extras: Bundle?) {
        if (extras == null) return
        title = extras.getString(EXTRA_TITLE)
        message = extras.getString(EXTRA_MESSAGE)

        if (!extras.containsKey(EXTRA_SECONDARY_ACTION)) return;
        hasSecondaryAction = extras.getBoolean(EXTRA_SECONDARY_ACTION)
        if (hasSecondaryAction) actionType = extras.getInt(EXTRA_ACTION_TYPE, TYPE_NONE)
    }

    /**
     * Only TYPE_BUY_PREMIUM gets a label and a square icon sized from the extra-big icon
     * dimension; any other type leaves the button as laid out.
     */
    private fun initActionButton() {
        if (actionType == TYPE_BUY_PREMIUM) {
            binding.secondaryAction.text = Language.getLocalizedString("dialogs.demo.pages.buy")
            val iconSize = resources.getDimension(R.dimen.icon_drawable_extra_big_size).toInt()
            val rect = Rect(0, 0, iconSize, iconSize)

            binding.secondaryAction.setLeftDrawableById(R.drawable.big_webshop, R.drawable.big_webshop_on, rect)
        }
    }

    private fun onPositiveButtonClick() {
        finish()
    }

    private fun onCloseButtonClick() {
        finish()
    }

    /**
     * For any type other than TYPE_BUY_PREMIUM the click does nothing and the screen stays open.
     */
    private fun onActionButtonClick() {
        if (actionType == TYPE_BUY_PREMIUM) {
            ActivateActivity.startForPremium(this, true)
            finish()
        }
    }

    companion object {

        const val TYPE_NONE = 0
        const val TYPE_BUY_PREMIUM = 1

        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_MESSAGE = "extra_message"
        private const val EXTRA_SECONDARY_ACTION = "extra_has_secondary_action"
        private const val EXTRA_ACTION_TYPE = "extra_action_type"

        fun getStarterIntent(context: Context?, title: String?, message: String?): Intent {
            val intent = Intent(context, AlertDialogActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_MESSAGE, message)
            return intent
        }

        /**
         * Adds to the three-argument intent and always sets the secondary flag to true, so
         * initParams then reads the given type.
         */
        fun getStarterIntent(context: Context?, title: String?, message: String?, type: Int): Intent {
            val intent = getStarterIntent(context, title, message)
            intent.putExtra(EXTRA_SECONDARY_ACTION, true)
            intent.putExtra(EXTRA_ACTION_TYPE, type)
            return intent
        }
    }
}

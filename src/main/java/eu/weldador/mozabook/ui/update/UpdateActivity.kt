/*
 * Shows an update prompt whose outcome goes back to the caller as an activity result, and lets the
 * user switch the app language while it is open. onCreate reads the two boolean extras before
 * building the layout, because the layout uses the mandatory flag to decide whether the later
 * button appears. The flag button opens a dialog backed by a LanguageItemAdapter. Picking an item
 * saves the locale, relabels the screen and closes the dialog. The update button either hands off
 * to the store or returns RESULT_OK, while back and later both return RESULT_CANCELED.
 */
package eu.weldador.mozabook.ui.update

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window

import androidx.core.content.ContextCompat

import dagger.android.support.DaggerAppCompatActivity

import eu.weldador.mozabook.databinding.ActivityUpdateBinding
import eu.weldador.mozabook.ui.adapters.LanguageItemAdapter
import eu.weldador.mozabook.utils.ActivityUtils
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.analytics.MbAnalytics
import eu.weldador.mozabook.utils.extensions.getReadableOrientation

import java.util.Locale

import javax.inject.Inject

class UpdateActivity : DaggerAppCompatActivity(),
		LanguageItemAdapter.LanguageItemClickListener {

	@Inject
	lateinit var mozaBookLogger: MozaBookLogger

	@Inject
	lateinit var analyticsUtil: MbAnalytics

	lateinit var binding: ActivityUpdateBinding
	private var languageItemAdapter: LanguageItemAdapter? = null
	private var languageSelectDialog: Dialog? = null
	/**
	 * When true, the later button is never made visible, so the user can only update or go back.
	 */
	private var isUpdateMandatory : Boolean = false
	/**
	 * Decides what the update button does: open the store, or just return RESULT_OK.
	 */
	private var openStore = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityUpdateBinding.inflate(layoutInflater)
		val root = binding.root

		// Must run before setContentView, since a window feature can't be requested once content
		// is set.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
		setContentView(root)
		// Must come before initLayout, which reads isUpdateMandatory.
		initParams(intent.extras)
		initLayout()

		binding.languageSelector.setOnClickListener { onLanguageSelectorClick(root) }
		binding.updateBtn.setOnClickListener { onUpdateClicked() }
		binding.laterBtn.setOnClickListener { onLaterClicked() }
	}

	override fun onStart() {
		super.onStart()
		analyticsUtil.sendScreenName(this, "Update")
		mozaBookLogger.logActivity(this, "start", getReadableOrientation())
	}

	override fun onStop() {
		super.onStop()
		// The language dialog is closed whenever the activity stops, and it reopens only on
		// another tap on the flag.
		languageSelectDialog?.dismiss()
		mozaBookLogger.logActivity(this, "stop", getReadableOrientation())
	}

	override fun onBackPressed() {
		super.onBackPressed()
		// Both back and later end here, so the caller sees RESULT_CANCELED for either.
		setResult(Activity.RESULT_CANCELED, Intent())
		finish()
	}

	/**
	 * The adapter calls this through the listener set in initLayout. The locale is saved before
	 * changeLanguage runs, and changeLanguage then re-reads every label and the flag.
	 */
	override fun onLanguageItemClick(locale: Locale) {
		if (locale != null)
			(applicationContext as ContextProvider).saveLocale(locale)
		changeLanguage()
		languageSelectDialog?.dismiss()
		mozaBookLogger.logAction("change_language", "new_lang::%s", locale?.language)
	}

	private fun initParams(extras: Bundle?) {
		// With no extras, both flags keep their false defaults, so the update is optional and the
		// update button just returns RESULT_OK.
		if (extras == null) return
		isUpdateMandatory = extras.getBoolean(IS_UPDATE_MANDATORY, false)
		openStore = extras.getBoolean("open_store_from_update_activity", false)
	}

	private fun initLayout() {
		languageItemAdapter = LanguageItemAdapter(this, Language.getSupportedLanguages())
		languageItemAdapter?.listener = this
		languageSelectDialog = Dialog(this)
		languageSelectDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

		// The flag is taken from Language's current instance; changeLanguage repeats this call
		// after a switch.
		binding.languageSelector.setImageDrawable(ContextCompat.getDrawable(this, Language.getInstance()!!.getFlagResId(this)))

		if(!isUpdateMandatory)
			binding.laterBtn.visibility = View.VISIBLE
	}

	private fun changeLanguage() {
		// Each label is fetched again by key, so the screen changes language without the activity
		// being recreated.
		binding.updateInfo.text = Language.getLocalizedString("dialogs.update")
		binding.updateBtn.text = Language.getLocalizedString("books.update")
		binding.laterBtn.text = Language.getLocalizedString("globals.later")
		binding.languageSelector.setImageDrawable(ContextCompat.getDrawable(this, Language.getInstance()!!.getFlagResId(this)))
	}

	fun onLanguageSelectorClick(view: View) {
		// get screen height
		val displayMetrics = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(displayMetrics)
		val screenHeight = displayMetrics.heightPixels

		// The dialog and adapter are built in initLayout, which runs in onCreate before this click
		// listener is set, so the non-null assertions hold.
		Utils.openPopUpDialog(
				languageSelectDialog!!,
				"langselect",
				null,
				this,
				view,
				languageItemAdapter!!,
				null,
				null,
				0
		)

		// Log the interaction
		mozaBookLogger.logInteraction("click_button", this, "lang_selector")
	}

	fun onUpdateClicked() {
		// In the store case no result is set before finish, so the caller gets Android's default
		// RESULT_CANCELED.
		if(openStore)
			ActivityUtils.openInStore(this,"eu.weldador.mozabook")
		else
			setResult(Activity.RESULT_OK, Intent())
		finish()
	}

	fun onLaterClicked() {
		onBackPressed()
	}

	companion object {
		/**
		 * Extra key read by initParams as a boolean.
		 */
		const val IS_UPDATE_MANDATORY = "IsUpdateMandatory"
	}
}

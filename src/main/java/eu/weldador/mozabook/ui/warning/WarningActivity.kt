/*
 * Shows a warning before old 3D scenes are deleted, with a language picker that re-translates the
 * screen in place. The Next button hands the deletion to the presenter, which reaches back through
 * WarningView.finishActivity to restart the splash and close this screen. Choosing a language
 * saves the locale, then re-applies each text key and the flag icon. The presenter is attached in
 * onCreate and detached in onDestroy. Start and stop events go to analytics and the logger.
 */
package eu.weldador.mozabook.ui.warning

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.content.ContextCompat
import dagger.android.support.DaggerAppCompatActivity
import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.adapters.LanguageItemAdapter
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.ui.views.TranslatedButton
import eu.weldador.mozabook.ui.views.TranslatedTextView
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.analytics.MbAnalytics
import eu.weldador.mozabook.utils.extensions.getReadableOrientation
import eu.weldador.mozabook.utils.extensions.localizedText
import java.util.Locale
import javax.inject.Inject

class WarningActivity : DaggerAppCompatActivity(), WarningView, LanguageItemAdapter.LanguageItemClickListener {

    @Inject
    lateinit var analyticsUtil: MbAnalytics

    @Inject
    lateinit var mozaBookLogger: MozaBookLogger

    @Inject
    lateinit var presenter: WarningPresenter

    lateinit var logo: ImageView
    lateinit var languageSelector: ImageView
    lateinit var warningTitle: TranslatedTextView
    lateinit var warningText: TranslatedTextView
    lateinit var nextBtn: TranslatedButton

    /**
     * Built once in onCreate and reused for every tap on the selector, so it can be dismissed in
     * onStop.
     */
    private lateinit var languageSelectDialog: Dialog
    private lateinit var languageItemAdapter: LanguageItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warning)
        // Must come after super.onCreate, which runs the Dagger injection that sets presenter.
        presenter.attachView(this)

        (findViewById<View>(R.id.logo) as ImageView).setOnClickListener { startActivity(Intent(this, SplashActivity::class.java)) }

        languageSelectDialog = Dialog(this)
        languageSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Setting this activity as the listener routes each picked language to
        // onLanguageItemClick.
        languageItemAdapter = LanguageItemAdapter(this, Language.supportedLanguages)
        languageItemAdapter.listener = this

        languageSelector = findViewById(R.id.language_selector)
        languageSelector.setOnClickListener { v ->
            val displaymetrics = DisplayMetrics()

            // TODO: why deprecated. find alternative
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displaymetrics)
            val height = displaymetrics.heightPixels

            // Shows the shared dialog anchored to the tapped selector view, listing the adapter's
            // supported languages.
            Utils.openPopUpDialog(languageSelectDialog, "langselect", null, this, v, languageItemAdapter, null, null, 0)
            mozaBookLogger.logInteraction("click_button", this, "lang_selector")
        }

        warningTitle = findViewById(R.id.warning_title)
        warningText = findViewById(R.id.warning_text)
        nextBtn = findViewById(R.id.next_btn)
        // Leaving the screen happens only when the presenter calls finishActivity.
        nextBtn.setOnClickListener { presenter.deleteOld3DScenes() }
    }

    override fun onStart() {
        super.onStart()
        analyticsUtil.sendScreenName(this, "Warning")
        mozaBookLogger.logActivity(this, "start", getReadableOrientation())
    }

    override fun onStop() {
        super.onStop()
        // Closes any open language popup so its window does not outlive the visible activity.
        languageSelectDialog.dismiss()
        mozaBookLogger.logActivity(this, "stop", getReadableOrientation())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the presenter's reference to this view so it does not hold a destroyed activity.
        presenter.detachView()
    }

    override fun onLanguageItemClick(locale: Locale) {
        if (locale != null) {
            // The application object must implement ContextProvider, or this cast throws.
            val contextProvider = applicationContext as ContextProvider
            contextProvider.saveLocale(locale)
        }
        // Re-applies each key so the texts switch to the saved language without recreating the
        // activity.
        warningTitle.localizedText("globals.attention")
        warningText.localizedText("warning.old.3d.scenes.delete")
        nextBtn.localizedText("registration.next")
        // Language.instance must already exist here; the !! throws if it is null.
        languageSelector.setImageDrawable(ContextCompat.getDrawable(this, Language.instance!!.getFlagResId(this)))
    }

    override fun finishActivity() {
        // The splash closed when it opened this screen, so the app goes on from the splash again.
        startActivity(Intent(this, SplashActivity::class.java))
        // Removes this screen from the back stack, so going back from the splash does not return
        // here.
        this.finish()
    }

}

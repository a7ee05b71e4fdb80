/*
 * Base for download confirmation dialogs. onCreateDialog requires arguments, calls initParams
 * before createViewForDialog so subclasses can store ids first, and wraps the returned view in an
 * AlertDialog. The title switches to a mobile-network message on mobile data. The positive button
 * reads cb_extras from the subclass view and passes its checked state to onStartDownload. The
 * negative button only logs the cancel.
 */
package eu.weldador.mozabook.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox

import androidx.appcompat.app.AlertDialog

import dagger.android.support.DaggerAppCompatDialogFragment

import eu.weldador.mozabook.R
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger

import javax.inject.Inject

abstract class DownloadDialogFragment : DaggerAppCompatDialogFragment() {

    companion object {

        /**
         * 50 MB
         */
        val EXTRA_SIZE_LIMIT = 52428800L
        /**
         * Argument keys shared by subclasses; written in their newInstance and read back in
         * initParams and createViewForDialog.
         */
        const val ARG_SIZE = "size"
        const val ARG_EXTRA_SIZE = "extra_size"
        const val ARG_TITLE = "title"
        const val ARG_MS_CODE = "ms_code"
        const val ARG_EXTRA_DEMO = "is_demo"
    }

    /**
     * Injected by DaggerAppCompatDialogFragment when the fragment attaches, before onCreateDialog
     * uses it.
     */
    @Inject
    lateinit var mozaBookLogger: MozaBookLogger

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A fragment created without arguments fails here before any subclass hook runs.
        val args = arguments ?: throw IllegalArgumentException("arguments cannot be null")
        initParams(args)

        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val dialogView = createViewForDialog(inflater, args)

        // On mobile data the mobile message replaces any getDialogTitle override.
        var dialogTitle = getDialogTitle()
        if (NetworkConnectivity().isConnectedMobile(requireActivity())) {
            dialogTitle = Language.getLocalizedString("dialogs.download.mobile.network")
        }

        builder.setView(dialogView)
                .setTitle(dialogTitle)
                .setPositiveButton(getActionButtonText()) { _, _ ->
                    val extraCheckBox = dialogView.findViewById<CheckBox>(R.id.cb_extras)!!
                    onStartDownload(extraCheckBox.isChecked)
                }
                .setNegativeButton(Language.getLocalizedString("globals.cancel")) { _, _ -> mozaBookLogger.logInteraction("click_button", activity, "dialog_cancel_btn") }

        with(builder.create()) {
            // Tapping outside cancels the dialog without calling either button callback, so no
            // cancel interaction is logged then.
            this.setCanceledOnTouchOutside(true)
            return this
        }
    }

    abstract fun createViewForDialog(inflater: LayoutInflater, args: Bundle): View

    /**
     * Invoke when user clicks Download button in dialog
     */
    abstract fun onStartDownload(downloadExtras: Boolean)

    /**
     * Initialize data based on passed arguments
     */
    abstract fun initParams(args: Bundle)

    /**
     * Both the title and the button text default to the same localized string; subclasses may
     * override either.
     */
    protected open fun getDialogTitle(): String {
        return Language.getLocalizedString("dialogs.download")
    }

    protected open fun getActionButtonText(): String {
        return Language.getLocalizedString("dialogs.download")
    }
}

/*
 * Book variant of the download dialog. newInstance packs the book code, title, sizes and an
 * inverted licence flag into arguments. The base onCreateDialog calls initParams and then
 * createViewForDialog, and its positive button calls onStartDownload. onStartDownload forwards
 * bookId and the extras checkbox state to the host context, which onAttach requires to implement
 * BookDownloadDialogListener. The view shows the title and readable sizes. Whether the extras
 * checkbox is shown, enabled, checked and how it is worded depends on the extras size, licensing,
 * rooted state and mobile connection.
 */
package eu.weldador.mozabook.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import eu.weldador.mozabook.R
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.RootUtils
import eu.weldador.mozabook.utils.Utils

/**
 * Dialog fragment for downloading a book
 */
class BookDownloadDialogFragment : DownloadDialogFragment() {

    /**
     * Set in onAttach from the host context.
     */
    lateinit var listener: BookDownloadDialogListener
    /**
     * Set in initParams from ARG_MS_CODE; it is an empty string if the argument is absent.
     */
    lateinit var bookId: String

    companion object {
        fun newInstance(msCode: String, title: String, size: Long, extraSize: Long, isLicensed: Boolean): BookDownloadDialogFragment {
            return BookDownloadDialogFragment().apply {
                arguments = Bundle().apply {
                    this.putString(ARG_MS_CODE, msCode)
                    this.putString(ARG_TITLE, title)
                    this.putLong(ARG_SIZE, size)
                    this.putLong(ARG_EXTRA_SIZE, extraSize)
                    // Stored as a demo flag, so an unlicensed book gives true.
                    this.putBoolean(ARG_EXTRA_DEMO, !isLicensed)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time with a message naming
        // the context.
        try {
            listener = context as BookDownloadDialogListener
        } catch (castException: ClassCastException) {
            throw ClassCastException("$context must implement BookDownloadDialogListener")
        }
    }

    override fun onStartDownload(downloadExtras: Boolean) {
        listener.onBookDownloadClick(bookId, downloadExtras)
    }

    override fun initParams(args: Bundle) {
        this.bookId = args.getString(ARG_MS_CODE, "")
    }

    override fun createViewForDialog(inflater: LayoutInflater, args: Bundle): View {
        val title = args.getString(ARG_TITLE)
        val bookSize = args.getLong(ARG_SIZE)
        val extraSize = args.getLong(ARG_EXTRA_SIZE)
        val isExtraDemo = args.getBoolean(ARG_EXTRA_DEMO)

        // The layout must include cb_extras, since the base class's positive button looks it up by
        // that id.
        val dialogView = inflater.inflate(R.layout.download_dialog, null)
        val infoView = dialogView.findViewById<TextView>(R.id.info)!!
        val sizeInfoView = dialogView.findViewById<TextView>(R.id.size_text)!!
        val extraInfoView = dialogView.findViewById<TextView>(R.id.extra_info)!!
        val extraSizeInfoView = dialogView.findViewById<TextView>(R.id.extra_size_info)!!
        val extraCheckBox = dialogView.findViewById<CheckBox>(R.id.cb_extras)!!.apply {
            // This text only survives on rooted devices; otherwise the non-rooted branch below
            // always replaces it.
            text = Language.getLocalizedString("dialogs.download.extras.checkbox")
        }

        val infoString = Language.getLocalizedString("dialogs.download.book.title")
        infoView.text = String.format(infoString, title)

        val sizeInfoString = Language.getLocalizedString("dialogs.download.book.size")
        sizeInfoView.text = String.format(sizeInfoString, Utils.getReadableSize(bookSize))

        extraInfoView.visibility = View.GONE

        // With extraSize 0, the size line and checkbox are hidden and unchecked, so
        // onStartDownload receives false. With a positive size, only a licensed book shows the
        // extras size line.
        if (extraSize > 0) {
            if (isExtraDemo) {
                extraInfoView.visibility = View.GONE
            } else {
                val extraSizeInfoString = Language.getLocalizedString("dialogs.download.book.extra.size")
                extraSizeInfoView.text = String.format(extraSizeInfoString, Utils.getReadableSize(extraSize))
                extraSizeInfoView.visibility = View.VISIBLE
            }
        } else {
            extraSizeInfoView.visibility = View.GONE
            extraCheckBox.visibility = View.GONE
            extraCheckBox.isChecked = false
        }

        // On a rooted device the extras are never offered: the checkbox is hidden and unchecked,
        // overriding the size branch above.
        if (RootUtils.isDeviceRooted()) {
            extraSizeInfoView.visibility = View.GONE
            extraCheckBox.visibility = View.GONE
            extraCheckBox.isChecked = false
        } else {
            var checkBoxInfoString = Language.getLocalizedString("dialogs.download.extras.checkbox")
            // On mobile data, extras above EXTRA_SIZE_LIMIT (52428800 bytes) disable the checkbox
            // with an explanatory text. For example, 60,000,000 bytes disables it, while
            // 30,000,000 bytes leaves it enabled with the mobile-network wording.
            if (NetworkConnectivity().isConnectedMobile(requireActivity())) {
                if (extraSize > DownloadDialogFragment.EXTRA_SIZE_LIMIT) {
                    checkBoxInfoString = Language.getLocalizedString("dialogs.download.extras.checkbox.mobile.network.disabled")
                    extraCheckBox.isEnabled = false
                } else {
                    checkBoxInfoString = Language.getLocalizedString("dialogs.download.extras.checkbox.mobile.network")
                    extraCheckBox.isEnabled = true
                }
            } else {
                extraCheckBox.isEnabled = true
            }
            extraCheckBox.text = checkBoxInfoString
        }
        return dialogView
    }

    /**
     * Implemented by the hosting context and reached through onStartDownload when the positive
     * button is pressed.
     */
    interface BookDownloadDialogListener {
        fun onBookDownloadClick(bookId: String, downloadExtras: Boolean)
    }
}

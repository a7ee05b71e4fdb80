/*
 * Builds the confirmation dialog for updating a book, including an optional extras download.
 * newInstance stores the book id under "ms_code", plus the title, zip size and extra size. Because
 * initParams is empty, createViewForDialog is where bookId is set and every argument is read. It
 * then decides the extras line and checkbox from the extra size, the device's rooted state and
 * whether the connection is mobile. onStartDownload sends bookId and the downloadExtras flag it
 * receives to the host, which onAttach requires to implement UpdateBookDialogListener.
 */
package eu.weldador.mozabook.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import eu.weldador.mozabook.R
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.RootUtils
import eu.weldador.mozabook.utils.Utils

class UpdateBookDialogFragment : DownloadDialogFragment() {

    /**
     * Assigned in onAttach; onStartDownload would throw if called before attachment.
     */
    lateinit var listener: UpdateBookDialogListener

    /**
     * Set only in createViewForDialog, so onStartDownload before the view is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookId: String
    /**
     * Both strings use the same key and are resolved once when the fragment object is constructed.
     */
    private val dialogTitle = Language.getLocalizedString("books.update")
    private val actionButtonText = Language.getLocalizedString("books.update")

    override fun initParams(args: Bundle) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is UpdateBookDialogListener) {
            listener = context
        } else {
            throw ClassCastException(
                context.javaClass.simpleName +
                    " must implement UpdateBookDialogListener"
            )
        }
    }

    override fun onStartDownload(downloadExtras: Boolean) {
        listener.onUpdateBookClick(bookId, downloadExtras)
    }

    override fun createViewForDialog(inflater: LayoutInflater, args: Bundle): View {
        bookId = args.getString("ms_code", "")
        val title = args.getString("title")
        // getLong yields 0 for a missing key, which sends the extras check below into its hide
        // branch.
        val size = args.getLong("size")
        val extraSize = args.getLong("extra_size")

        val dialogView: View? = inflater.inflate(R.layout.download_dialog, null)

        val tvTitle: TextView = dialogView!!.findViewById(R.id.info)!!
        val tvSize: TextView = dialogView.findViewById(R.id.size_text)!!
        val tvExtraInfo: TextView = dialogView.findViewById(R.id.extra_info)!!
        val tvExtraSize: TextView = dialogView.findViewById(R.id.extra_size_info)!!
        val cbDownloadExtras: CheckBox = dialogView.findViewById(R.id.cb_extras)!!
        cbDownloadExtras.text = Language.getLocalizedString("dialogs.download.extras.checkbox")

        tvTitle.text = String.format(
            Language.getLocalizedString("dialogs.download.book.title"),
            title
        )

        tvSize.text = String.format(
            Language.getLocalizedString("dialogs.download.book.size"),
            Utils.getReadableSize(size)
        )

        tvExtraInfo.visibility = View.GONE

        // Example: extraSize 0 hides the extras size line and the checkbox and unchecks it, so no
        // extras can be requested; any positive value shows the size line.
        if (extraSize > 0) {
            tvExtraSize.text = String.format(
                Language.getLocalizedString("dialogs.download.book.extra.size"),
                Utils.getReadableSize(extraSize)
            )

            tvExtraSize.visibility = View.VISIBLE

            tvExtraInfo.visibility = View.GONE
        } else {
            tvExtraSize.visibility = View.GONE
            cbDownloadExtras.visibility = View.GONE
            cbDownloadExtras.isChecked = false
        }

        // Check rooted state
        if (RootUtils.isDeviceRooted()) {
            // On a rooted device, extras are always hidden and unchecked, overriding the
            // visibility chosen by the extraSize branch above.
            tvExtraSize.visibility = View.GONE
            cbDownloadExtras.visibility = View.GONE
            cbDownloadExtras.isChecked = false
        } else {
            // This branch runs even when the checkbox was hidden for a zero extraSize; it then
            // only changes the label and enabled state of an invisible checkbox.
            var extraDescription = Language.getLocalizedString("dialogs.download.extras.checkbox")

            // Check network state
            val connectivity = NetworkConnectivity()
            // On mobile data, an extraSize above EXTRA_SIZE_LIMIT disables the checkbox with the
            // disabled-on-mobile label. At or below the limit, it stays enabled with the
            // mobile-network label. Other connections keep the default label.
            if (connectivity.isConnectedMobile(requireActivity())) {
                if (extraSize > EXTRA_SIZE_LIMIT) {
                    cbDownloadExtras.isEnabled = false
                    extraDescription = Language.getLocalizedString(
                        "dialogs.download.extras.checkbox.mobile.network.disabled"
                    )
                } else {
                    cbDownloadExtras.isEnabled = true
                    extraDescription = Language.getLocalizedString(
                        "dialogs.download.extras.checkbox.mobile.network"
                    )
                }
            } else {
                cbDownloadExtras.isEnabled = true
            }

            // Replaces the label set right after inflation, so the text chosen here is the one
            // displayed.
            cbDownloadExtras.text = extraDescription
        }

        return dialogView
    }

    /**
     * Both overrides supply the base dialog with the same localized "books.update" text for the
     * title and the action button.
     */
    override fun getDialogTitle(): String = dialogTitle

    override fun getActionButtonText(): String = actionButtonText

    interface UpdateBookDialogListener {
        fun onUpdateBookClick(bookId: String, downloadExtras: Boolean)
    }

    companion object {
        fun newInstance(book: MbBookWithLicenseAndDownloadData): UpdateBookDialogFragment {
            val args = Bundle()
            // Keys must match those read at the start of createViewForDialog: "ms_code", "title",
            // "size" and "extra_size".
            args.putString("ms_code", book.bookId())
            args.putString("title", book.title())
            args.putLong("size", book.zipFileSize())
            args.putLong("extra_size", book.extraSize())

            val fragment = UpdateBookDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

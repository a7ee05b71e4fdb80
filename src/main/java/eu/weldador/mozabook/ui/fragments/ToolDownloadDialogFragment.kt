/*
 * Builds the confirmation dialog for downloading a single tool on top of DownloadDialogFragment.
 * newInstance packs the tool name, title and package size into the arguments bundle, and
 * initParams copies them into the fields. createViewForDialog reads toolTitle and size, so
 * initParams must run before it, or the lateinit access throws
 * UninitializedPropertyAccessException. On confirmation, onStartDownload hands name and title to
 * the hosting context, which onAttach requires to implement ToolDownloadClickListener.
 */
package eu.weldador.mozabook.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils

class ToolDownloadDialogFragment : DownloadDialogFragment() {
    /**
     * Set only in onAttach from the host context, so onStartDownload works only after attachment.
     */
    lateinit var listener: ToolDownloadClickListener

    lateinit var toolName: String
    lateinit var toolTitle: String
    var size: Long = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any host that does not implement the listener fails fast here with ClassCastException
        // rather than later on click.
        if (context is ToolDownloadClickListener) {
            listener = context
        } else {
            throw ClassCastException(
                context.javaClass.simpleName +
                    " must implement ToolDownloadListener"
            )
        }
    }

    override fun initParams(args: Bundle) {
        // Absent keys fall back to an empty string or 0, so both lateinit strings are always
        // initialized once this runs.
        toolName = args.getString(ARG_TOOL_NAME, "")
        toolTitle = args.getString("title", "")
        size = args.getLong("size", 0)
    }

    /**
     * The downloadExtras flag is ignored because this dialog hides the extras checkbox.
     */
    override fun onStartDownload(downloadExtras: Boolean) {
        listener.onToolDownloadClick(toolName, toolTitle)
    }

    override fun createViewForDialog(inflater: LayoutInflater, args: Bundle): View {
        val dialogView: View? = inflater.inflate(R.layout.download_dialog, null)

        val tvTitle: TextView = dialogView!!.findViewById(R.id.info)!!
        val tvSize: TextView = dialogView.findViewById(R.id.size_text)!!
        val tvExtraInfo: TextView = dialogView.findViewById(R.id.extra_info)!!
        val tvExtraSize: TextView = dialogView.findViewById(R.id.extra_size_info)!!
        val cbDownloadExtras: CheckBox = dialogView.findViewById(R.id.cb_extras)!!

        // The shared layout carries book-extras widgets; a tool has only a title and size, so all
        // three are removed from layout with GONE.
        tvExtraInfo.visibility = View.GONE
        tvExtraSize.visibility = View.GONE
        cbDownloadExtras.visibility = View.GONE

        tvTitle.text = String.format(
            Language.getLocalizedString("dialogs.download.tool.title"),
            toolTitle
        )

        // The book size format string is reused for the tool package size, rendered through
        // Utils.getReadableSize.
        tvSize.text = String.format(
            Language.getLocalizedString("dialogs.download.book.size"),
            Utils.getReadableSize(size)
        )

        return dialogView
    }

    interface ToolDownloadClickListener {
        fun onToolDownloadClick(toolName: String?, toolTitle: String?)
    }

    companion object {
        const val ARG_TOOL_NAME = "tool_name"

        fun newInstance(localizedTool: MbToolWithTranslate): ToolDownloadDialogFragment {
            val args = Bundle()
            // Keys must match those read back in initParams: ARG_TOOL_NAME, "title" and "size".
            args.putString(ARG_TOOL_NAME, localizedTool.toolName())
            args.putString("title", localizedTool.title())
            args.putLong("size", localizedTool.tool.packageSize)

            val fragment = ToolDownloadDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

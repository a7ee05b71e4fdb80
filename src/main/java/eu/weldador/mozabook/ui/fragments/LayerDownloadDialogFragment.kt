/*
 * Layer variant of the download dialog. newInstance stores only the layer id and title, and
 * initParams reads the id back. The view shows an offline-download message with the title and
 * offers the extras checkbox unless the device is rooted. onStartDownload forwards layerId and the
 * checkbox state to the host, which onAttach requires to implement
 * LayerDownloadDialogClickListener. There is no size or mobile-limit check here, though the base
 * class still swaps the title on mobile data.
 */
package eu.weldador.mozabook.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.RootUtils

/**
 * Dialog fragment for downloading a layer
 */
class LayerDownloadDialogFragment : DownloadDialogFragment() {

    /**
     * Set in onAttach from the host context.
     */
    lateinit var listener: LayerDownloadDialogClickListener
    lateinit var layerId: String

    override fun initParams(args: Bundle) {
        // The key comes from this class's companion; a missing argument yields an empty string.
        layerId = args.getString(ARG_LAYER_ID, "")
    }

    override fun onStartDownload(downloadExtras: Boolean) {
        listener.onLayerDownloadClick(layerId, downloadExtras)
    }

    override fun createViewForDialog(inflater: LayoutInflater, args: Bundle): View {
        // The literal matches ARG_TITLE, which newInstance uses when writing the title.
        val title = args.getString("title")
        val dialogView = inflater.inflate(R.layout.download_dialog, null)
        val infoView = dialogView.findViewById<TextView>(R.id.info)!!
        val extraInfoView = dialogView.findViewById<TextView>(R.id.extra_info)!!
        val extraSizeInfoView = dialogView.findViewById<TextView>(R.id.extra_size_info)!!
        val extraCheckBox = dialogView.findViewById<CheckBox>(R.id.cb_extras)!!

        val infoString = Language.getLocalizedString("dialogs.layer.download.extras.offline")
        infoView.text = String.format(infoString, title)

        extraInfoView.visibility = View.GONE

        // On a rooted device the checkbox is hidden and unchecked, so onStartDownload receives
        // false.
        if (RootUtils.isDeviceRooted()) {
            extraSizeInfoView.visibility = View.GONE
            extraCheckBox.visibility = View.GONE
            extraCheckBox.isChecked = false
        } else {
            val checkBoxInfoString = Language.getLocalizedString("dialogs.download.extras.checkbox")
            extraCheckBox.isEnabled = true
            extraCheckBox.text = checkBoxInfoString
        }
        return dialogView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time with a message naming
        // the context.
        try {
            listener = context as LayerDownloadDialogClickListener
        } catch (castException: ClassCastException) {
            throw ClassCastException("$context must implement LayerDownloadDialogClickListener")
        }
    }

    interface LayerDownloadDialogClickListener {
        fun onLayerDownloadClick(layerId: String, downloadExtras: Boolean)
    }

    companion object {

        const val ARG_LAYER_ID = "layer_id"

        /**
         * No size or demo arguments are stored, and createViewForDialog reads none.
         */
        fun newInstance(layerId: String, title: String): LayerDownloadDialogFragment {
            return LayerDownloadDialogFragment().apply {
                arguments = Bundle().apply {
                    this.putString(ARG_LAYER_ID, layerId)
                    this.putString(ARG_TITLE, title)
                }
            }
        }
    }
}

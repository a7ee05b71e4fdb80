/*
 * Builds three localized AlertDialogs on the receiver builder, taking every string from
 * Language.getLocalizedString. The two warning dialogs inflate a labelled checkbox and, on Yes,
 * pass its checked state to the listener, while No closes them without a callback. The update
 * dialog sends each button to its own callback. Each function changes the receiver before create,
 * so a reused builder keeps earlier settings.
 */
@file:JvmName("DialogExtensions")

package eu.weldador.mozabook.utils.extensions

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language

fun AlertDialog.Builder.createDeletePublicationWarningDialog(listener: (Boolean) -> Unit): AlertDialog {
    val view = View.inflate(context, R.layout.checkbox, null)
    // The !! throws if the layout has no CheckBox with this id; the closure reads isChecked when
    // Yes is clicked, not when the dialog is built.
    val checkBox = view.findViewById<CheckBox>(R.id.checkbox)!!.apply {
        text = Language.getLocalizedString("dialogs.dont.show.next.time")
    }

    return this.apply {
        setMessage(Language.getLocalizedString("book.delete.alert"))
        // Back press and outside touches cannot dismiss it, so only a button closes it.
        setCancelable(false)
        setNegativeButton(Language.getLocalizedString("globals.no"), null)
        setPositiveButton(Language.getLocalizedString("globals.yes"), { _, _ ->
            listener.invoke(checkBox.isChecked)
        })
        setView(view)
    }.create()
}

fun AlertDialog.Builder.createStopDownloadWarningDialog(listener: (Boolean) -> Unit): AlertDialog {
    val view = View.inflate(context, R.layout.checkbox, null)
    val checkBox = view.findViewById<CheckBox>(R.id.checkbox)!!.apply {
        text = Language.getLocalizedString("dialogs.dont.show.next.time")
    }

    return this.apply {
        setMessage(Language.getLocalizedString("book.download.stop.warning"))
        setCancelable(false)
        setNegativeButton(Language.getLocalizedString("globals.no"), null)
        setPositiveButton(Language.getLocalizedString("globals.yes"), { _, _ ->
            listener.invoke(checkBox.isChecked)
        })
        setView(view)
    }.create()
}

fun AlertDialog.Builder.createBookUpdateDialog(
    positiveClickListener: () -> Unit,
    negativeClickListener: () -> Unit
): AlertDialog {
    this.apply {
        setMessage(Language.getLocalizedString("dialogs.update.download.extras"))
        setPositiveButton(Language.getLocalizedString("globals.yes")) { _, _ ->
            positiveClickListener.invoke()
        }
        setNegativeButton(Language.getLocalizedString("globals.no")) { _, _ ->
            negativeClickListener.invoke()
        }
    }

    // An outside touch cancels the dialog without calling either callback.
    return this.create().apply {
        setCanceledOnTouchOutside(true)
    }
}

/*
 * Builds AlertDialogs with a message and optional buttons, and supplies the fixed item lists for
 * the media library's category and type filter dialogs. The builders only create dialogs, and
 * callers must show them. Every builder needs a non-null context because of the !! on it. The
 * filter lists pair each enum value with a localization key and a drawable, in the order they are
 * added.
 */
package eu.weldador.mozabook.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.MediaCategoryFilter
import eu.weldador.mozabook.beans.MediaTypeFilter

object DialogUtils {

    /**
     * The positive button is always set; the negative one is added only when its text is non-null,
     * so a null text gives a single-button dialog even if a listener is passed.
     */
    fun getDialogWithAction(
        context: Context?, message: String?,
        positiveBtnText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeBtnText: String?, negativeListener: DialogInterface.OnClickListener?
    ): Dialog {
        // context!! throws NullPointerException for a null context, as it does in every builder
        // here.
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage(message)
        builder.setPositiveButton(positiveBtnText, positiveListener)
        if (negativeBtnText != null)
            builder.setNegativeButton(negativeBtnText, negativeListener)

        return builder.create()
    }


    /**
     * Works like getDialogWithAction but adds an optional neutral button; the negative and neutral
     * buttons each appear only when their text is non-null.
     */
    fun getDialogWithNeutralButton(
        context: Context?, message: String?,
        positiveBtnText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeBtnText: String?,
        negativeListener: DialogInterface.OnClickListener?,
        neutralButtonText: String?,
        neutralButtonListener: DialogInterface.OnClickListener?
    ): Dialog {
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage(message)
        builder.setPositiveButton(positiveBtnText, positiveListener)
        if (negativeBtnText != null) {
            builder.setNegativeButton(negativeBtnText, negativeListener)
        }
        if (neutralButtonText != null) {
            builder.setNeutralButton(
                neutralButtonText,
                neutralButtonListener
            )
        }

        return builder.create()
    }

    /**
     * Delegates with a null listener; AlertDialog buttons dismiss the dialog after a click, so OK
     * then only closes it.
     */
    fun getInfoDialog(context: Context?, message: String?): Dialog {
        return getInfoDialog(context, message, null)
    }

    fun getInfoDialog(
        context: Context?,
        message: String?,
        listener: DialogInterface.OnClickListener?
    ): Dialog {
        // Only this builder applies R.style.MozaBookDialogTheme; the others use the context's
        // default dialog theme.
        val builder = AlertDialog.Builder(context!!, R.style.MozaBookDialogTheme)
        builder.setMessage(message)
        // The OK label is looked up through Language with the "globals.ok" key each time a dialog
        // is built.
        builder.setPositiveButton(Language.getLocalizedString("globals.ok"), listener)
        return builder.create()
    }

    /**
     * This public entry point passes no cancel listener, so cancelling only dismisses the dialog.
     */
    fun getCancelableDialog(
        context: Context?, message: String?,
        positiveButtonText: String?,
        positiveButtonListener: DialogInterface.OnClickListener?,
        negativeButtonText: String?,
        negativeButtonListener: DialogInterface.OnClickListener?
    ): Dialog {
        return getCancelableDialog(
            context,
            message,
            positiveButtonText,
            positiveButtonListener,
            negativeButtonText,
            negativeButtonListener,
            null
        )
    }

    private fun getCancelableDialog(
        context: Context?, message: String?,
        positiveButtonText: String?,
        positiveButtonListener: DialogInterface.OnClickListener?,
        negativeButtonText: String?,
        negativeButtonListener: DialogInterface.OnClickListener?,
        onCancelListener: DialogInterface.OnCancelListener?
    ): Dialog {
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage(message)
        builder.setPositiveButton(positiveButtonText, positiveButtonListener)
        // Unlike in the other builders, the negative button is set even when its text is null.
        builder.setNegativeButton(negativeButtonText, negativeButtonListener)
        builder.setOnCancelListener(onCancelListener)
        val dialog = builder.create()
        // Touching outside the dialog cancels it, which fires onCancelListener rather than either
        // button listener.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Builds a new mutable list on each call, with ALL first, then NEW, then the subject
     * categories.
     */
    fun getMediaLibraryCategoryFilterDialogItems(): ArrayList<MediaCategoryFilter> {
        val filters = ArrayList<MediaCategoryFilter>()
        // Each entry carries the category, its localization key, its icon resource and -1 as the
        // last argument.
        filters.add(
            MediaCategoryFilter(
                MediaCategoryFilter.MediaCategory.ALL, "medialibrary.category.filter.all",
                R.drawable.ic_all, -1
            )
        )
        filters.add(
            MediaCategoryFilter(
                MediaCategoryFilter.MediaCategory.NEW, "medialibrary.category.filter.new",
                R.drawable.ic_new, -1
            )
        )
        filters.add(
            MediaCategoryFilter(
                MediaCategoryFilter.MediaCategory.GEOGRAPHY,
                "medialibrary.category.filter.geography", R.drawable.ic_geography, -1
            )
        )
        filters.add(
            MediaCategoryFilter(
                MediaCategoryFilter.MediaCategory.CHEMISTRY,
                "medialibrary.category.filter.chemistry", R.drawable.ic_chemistry, -1
            )
        )
        filters.add(
            MediaCategoryFilter(
                MediaCategoryFilter.MediaCategory.BIOLOGY,
                "medialibrary.category.filter.biology", R.drawable.ic_biology, -1
            )
        )
        filters.add(
            MediaCategoryFilter(
                MediaCategoryFilter.MediaCategory.MATHEMATICS,
                "medialibrary.category.filter.mathematics", R.drawable.ic_math, -1
            )
        )
        filters.add(
            MediaCategoryFilter(
                MediaCategoryFilter.MediaCategory.PHYSICS,
                "medialibrary.category.filter.physics", R.drawable.ic_physics, -1
            )
        )
        filters.add(
            MediaCategoryFilter(
                MediaCategoryFilter.MediaCategory.TECHNOLOGY,
                "medialibrary.category.filter.technology", R.drawable.ic_technology, -1
            )
        )
        filters.add(
            MediaCategoryFilter(
                MediaCategoryFilter.MediaCategory.HISTORY,
                "medialibrary.category.filter.history", R.drawable.ic_history, -1
            )
        )
        filters.add(
            MediaCategoryFilter(
                MediaCategoryFilter.MediaCategory.ART, "medialibrary.category.filter.art",
                R.drawable.ic_art, -1
            )
        )

        // The list holds ten entries.
        return filters
    }

    /**
     * Builds a new list on each call in the same shape as the category list: type, localization
     * key, icon and -1.
     */
    fun getMediaLibraryTypeFilterDialogItems(): ArrayList<MediaTypeFilter> {
        val itemList = ArrayList<MediaTypeFilter>()
        itemList.add(
            MediaTypeFilter(
                MediaTypeFilter.MediaType.ALL, "medialibrary.type.filter.all",
                R.drawable.ic_all, -1
            )
        )
        itemList.add(
            MediaTypeFilter(
                MediaTypeFilter.MediaType.HISTORY, "medialibrary.type.filter.history",
                R.drawable.ic_recents, -1
            )
        )
        itemList.add(
            MediaTypeFilter(
                MediaTypeFilter.MediaType.FAVORITE, "medialibrary.type.filter.favorite",
                R.drawable.ic_star_44dp, -1
            )
        )
        itemList.add(
            MediaTypeFilter(
                MediaTypeFilter.MediaType.TYPE_3D, "medialibrary.type.filter.3d",
                R.drawable.ic_3d, -1
            )
        )
        itemList.add(
            MediaTypeFilter(
                MediaTypeFilter.MediaType.VIDEO, "medialibrary.type.filter.video",
                R.drawable.ic_video, -1
            )
        )
        itemList.add(
            MediaTypeFilter(
                MediaTypeFilter.MediaType.IMAGE, "medialibrary.type.filter.image",
                R.drawable.ic_image, -1
            )
        )
        itemList.add(
            MediaTypeFilter(
                MediaTypeFilter.MediaType.SOUND, "medialibrary.type.filter.sound",
                R.drawable.ic_sound, -1
            )
        )
        itemList.add(
            MediaTypeFilter(
                MediaTypeFilter.MediaType.MICRO_CURRICULUM, "medialibrary.type.filter.micro",
                R.drawable.ic_micro_curriculum, -1
            )
        )
        // TOOLS takes its label from the "offline.extras.tools" key, while the other entries use
        // "medialibrary.type.filter." keys.
        itemList.add(
            MediaTypeFilter(
                MediaTypeFilter.MediaType.TOOLS, "offline.extras.tools",
                R.drawable.ic_tools, -1
            )
        )

        // The list holds nine entries, with ALL first.
        return itemList
    }
}

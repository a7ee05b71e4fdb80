/*
 * Maps a resource type string, and for the tool type also a subtype string, to a drawable resource
 * ID. The two lookups cover the same types with different icon sets but differ at the edges:
 * getIconWithShadow returns -1 for an unknown type, while getExtraIcon returns 0.
 */
package eu.weldador.mozabook.utils

import android.text.TextUtils
import androidx.annotation.DrawableRes
import eu.weldador.mozabook.R

object IconUtils {
    /**
     * Returns with the icon according the board type
     * @param type resource type
     * @param subType resource subtype used with tool type
     */
    @JvmOverloads
    @DrawableRes
    fun getIconWithShadow(
        type: String?,
        subType: String? = null
    ): Int {
        // A null type falls to else and yields -1; for tool, a null or unlisted subtype gives the
        // generic tool icon.
        return when (type) {
            "presentation" -> R.drawable.extra_icon_presentation
            "3d" -> R.drawable.extra_icon_3d
            "game" -> R.drawable.extras_game
            "html5" -> R.drawable.extra_icon_html5
            "image" -> R.drawable.extra_icon_image
            "imagegallery" -> R.drawable.extra_icon_imagegallery
            "microcurriculum" -> R.drawable.ic_micro
            "pdf" -> R.drawable.extra_icon_pdf
            "soundgallery" -> R.drawable.extra_icon_soundgallery
            "sound" -> R.drawable.extra_icon_sound
            "tool" -> when (subType) {
                "feladatlejatszo",
                "feladatszerkeszto" -> R.drawable.extra_icon_worksheet
                "kepgaleria" -> R.drawable.extra_icon_imagegallery
                else -> R.drawable.extra_icon_tool
            }
            "video",
            "videogallery" -> R.drawable.extra_icon_video
            "weblink" -> R.drawable.extra_icon_weblink
            else -> -1
        }
    }


    /**
     * Returns with the icon according the board type
     * @param type resource type
     * @param subType resource subtype used with tool type
     */
    @JvmOverloads
    @DrawableRes
    fun getExtraIcon(
        type: String?,
        subType: String? = ""
    ): Int {
        // An unknown or null type yields 0 here, not -1 as in getIconWithShadow, so callers must
        // test for the right sentinel.
        return when (type) {
            "presentation" -> R.drawable.extra_presentation
            "3d" -> R.drawable.extra_3d
            "game" -> R.drawable.extra_game
            "html5" -> R.drawable.extra_html5
            "image" -> R.drawable.extra_image
            "imagegallery" -> R.drawable.extra_imagegallery
            "microcurriculum" -> R.drawable.ic_micro
            "pdf" -> R.drawable.extra_pdf
            "soundgallery" -> R.drawable.extra_soundgallery
            "sound" -> R.drawable.extra_sound
            "tool" -> when {
                // TextUtils.isEmpty is true for both null and an empty string, so either default
                // gives the plain tool icon; a non-empty subtype not matched below gets the html5
                // icon, unlike getIconWithShadow, which uses the tool icon.
                TextUtils.isEmpty(subType) -> R.drawable.extra_tool
                subType == "feladatlejatszo" || subType == "feladatszerkeszto" -> R.drawable.extra_test
                subType == "kepgaleria" -> R.drawable.extra_imagegallery
                else -> R.drawable.extra_html5
            }
            "video",
            "videogallery" -> R.drawable.extra_video
            "weblink" -> R.drawable.extra_weblink
            else -> 0
        }
    }

}

/*
 * Describes one media-type filter option: its type, a localized label, drawables for the idle and
 * active states, and a mutable active flag. filterValue gives the filter string for each
 * MediaType, and ALL maps to null. The companion maps an item's type string back to a white vector
 * icon.
 */
package eu.weldador.mozabook.beans

import eu.weldador.mozabook.R
import eu.weldador.mozabook.utils.Language

class MediaTypeFilter(val type: MediaType, labelKey: String, var drawableId: Int, private var drawableActiveId: Int) {

    /**
     * Resolved once at construction and stored, so it is not looked up again later.
     */
    val label: CharSequence = Language.getLocalizedString(labelKey)

    var isActive: Boolean = false

    val filterValue: String? get() {
        return when (type) {
            MediaType.ALL -> FILTER_ALL
            MediaType.RECOMMENDED -> FILTER_RECOMMENDED
            MediaType.HISTORY -> FILTER_HISTORY
            MediaType.FAVORITE -> FILTER_FAVORITE
            MediaType.TYPE_3D -> FILTER_3D
            MediaType.VIDEO -> FILTER_VIDEO
            MediaType.IMAGE -> FILTER_IMAGE
            MediaType.SOUND -> FILTER_SOUND
            MediaType.MICRO_CURRICULUM -> FILTER_MICRO
            MediaType.TOOLS -> FILTER_TOOLS
        }
    }

    companion object {
        /**
         * Null stands for no type restriction; filterValue returns it for ALL.
         */
        val FILTER_ALL: String? = null
        const val FILTER_RECOMMENDED = "recommended"
        const val FILTER_HISTORY = "history"
        const val FILTER_FAVORITE = "favorite"
        const val FILTER_VIDEO = "VIDEO"
        const val FILTER_SOUND = "SOUND"
        const val FILTER_IMAGE = "IMAGE"
        const val FILTER_MICRO = "MICROCURRICULUM"
        const val FILTER_TOOLS = "TOOLS"
        const val FILTER_3D_AS_7 = "7" // alternative type value for 3D items
        const val FILTER_3D = "3D"

        /**
         * Both 3D spellings share one icon; TOOLS, the list filters and unknown types give -1, for
         * example "recommended" gives -1.
         */
        fun getVectorDrawableByType(type: String) : Int = when (type) {
            MediaTypeFilter.FILTER_3D, MediaTypeFilter.FILTER_3D_AS_7 -> R.drawable.ic_3d_white

            MediaTypeFilter.FILTER_IMAGE -> R.drawable.ic_image_white

            MediaTypeFilter.FILTER_SOUND -> R.drawable.ic_sound_white

            MediaTypeFilter.FILTER_VIDEO -> R.drawable.ic_video_white

            MediaTypeFilter.FILTER_MICRO -> R.drawable.ic_micro_curriculum_white

            else -> {
                -1
            }
        }
    }

    enum class MediaType {
        ALL,
        RECOMMENDED,
        HISTORY,
        FAVORITE,
        TYPE_3D,
        VIDEO,
        IMAGE,
        SOUND,
        MICRO_CURRICULUM,
        TOOLS
    }

}

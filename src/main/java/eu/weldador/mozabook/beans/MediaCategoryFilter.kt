/*
 * Describes one media category filter button with its category, label, icons and active state, and
 * turns the category into the value used for filtering. The label is looked up once through
 * Language.getLocalizedString when the object is created, so a later language change does not
 * alter it.
 */
package eu.weldador.mozabook.beans

import eu.weldador.mozabook.utils.Language

class MediaCategoryFilter(
    val category: MediaCategory,
    labelKey: String,
    var drawableId: Int,
    private var drawableActiveId: Int
) {
    enum class MediaCategory {
        ALL,
        NEW,
        GEOGRAPHY,
        CHEMISTRY,
        BIOLOGY,
        MATHEMATICS,
        PHYSICS,
        TECHNOLOGY,
        HISTORY,
        ART
    }

    companion object {

        const val FILTER_NEW = "new"

        private const val FILTER_GEOGRAPHY = "FOL"
        private const val FILTER_CHEMISTRY = "KEM"
        private const val FILTER_BIOLOGY = "BIO"
        private const val FILTER_MATHEMATICS = "MAT"
        private const val FILTER_PHYSICS = "FIZ"
        private const val FILTER_TECHNOLOGY = "TCH"
        private const val FILTER_HISTORY = "TOR"
        private const val FILTER_ART = "VIZ"

        /**
         * ALL maps to this null value rather than to a code string.
         */
        val FILTER_ALL: String? = null
    }

    val label: CharSequence = Language.getLocalizedString(labelKey)

    var isActive: Boolean = false

    /**
     * The when is exhaustive over MediaCategory, so a new enum value needs a branch here. For
     * example, PHYSICS gives "FIZ" and NEW gives "new".
     */
    fun getFilterValue(): String? {
        return when (category) {
            MediaCategory.ALL -> FILTER_ALL
            MediaCategory.NEW -> FILTER_NEW
            MediaCategory.GEOGRAPHY -> FILTER_GEOGRAPHY
            MediaCategory.CHEMISTRY -> FILTER_CHEMISTRY
            MediaCategory.BIOLOGY -> FILTER_BIOLOGY
            MediaCategory.MATHEMATICS -> FILTER_MATHEMATICS
            MediaCategory.PHYSICS -> FILTER_PHYSICS
            MediaCategory.TECHNOLOGY -> FILTER_TECHNOLOGY
            MediaCategory.HISTORY -> FILTER_HISTORY
            MediaCategory.ART -> FILTER_ART
        }
    }
}

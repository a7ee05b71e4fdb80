/*
 * Defines the library filter categories and a comparator that orders publications. Books
 * (MbBookWithLicenseAndDownloadData) are ranked by getBookPriority, booklets sit at a fixed
 * priority of 3, and lower values sort first. Equal priorities are ordered by book id or booklet
 * code, except that two booklets are compared by modification date.
 */
package eu.weldador.mozabook.managers

import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.data.models.Publication
import eu.weldador.mozabook.data.publications.getBookPriority
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.utils.DateUtils

import java.util.Comparator

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DocumentManager @Inject
constructor() {

    enum class FilterType {
        RECENTLY_OPENED,
        RECENTLY_SEARCHED,
        ALL,
        MY_BOOKS,
        PRIVATE_BOOKLETS,
        INSTITUTE_BOOKLETS,
        GUIDE,
        UPDATE,
        DOWNLOADING,
        DEMO,
        DOWNLOADED
    }

    class PublicationComparator : Comparator<Publication> {

        /**
         * Every argument must be either MbBookWithLicenseAndDownloadData or MbBooklet, because
         * anything else reaches the MbBooklet cast and throws ClassCastException. For example, a
         * book with priority 1 compared against a booklet (3) returns -1, so the book sorts first.
         */
        override fun compare(lhs: Publication, rhs: Publication): Int {
            // Booklets never get a computed priority, so they keep 3.
            var lhsPriority = 3
            var rhsPriority = 3
            val lhsOrder: String
            val rhsOrder: String

            if (lhs is MbBookWithLicenseAndDownloadData) {
                val data = lhs as MbBookWithLicenseAndDownloadData?
                lhsPriority = getBookPriority(data!!)
                lhsOrder = data.bookId()
            } else lhsOrder = (lhs as MbBooklet).bookletCode

            if (rhs is MbBookWithLicenseAndDownloadData) {
                val data = rhs as MbBookWithLicenseAndDownloadData?
                rhsPriority = getBookPriority(data!!)
                rhsOrder = data.bookId()
            } else rhsOrder = (rhs as MbBooklet).bookletCode

            if (lhsPriority < rhsPriority)
                return -1
            else if (lhsPriority > rhsPriority)
                return 1

            // Same priority: booklets go by modification date (newest first), everything else by code
            if (lhsPriority == 1)
                // Equal priority 1 is settled by code before the booklet check, so the date rule
                // applies only at other priorities.
                return lhsOrder.compareTo(rhsOrder)
            else if (lhs is MbBooklet && rhs is MbBooklet) {
                val lhsBooklet = lhs as MbBooklet?
                val rhsBooklet = rhs as MbBooklet?
                return if (DateUtils.isDateAfter(lhsBooklet!!.modifiedAt, rhsBooklet!!.modifiedAt)) -1
                else if (DateUtils.isDateAfter(rhsBooklet.modifiedAt, lhsBooklet.modifiedAt)) 1 else 0
            }

            return lhsOrder.compareTo(rhsOrder)
        }
    }
}

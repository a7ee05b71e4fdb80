package eu.weldador.mozabook.data.publications

import javax.inject.Inject

/**
 * Converts between 0-based internal indexes and 1-based external page numbers, in single-page or
 * two-page (spread) layout, left-to-right or right-to-left.
 */
class PageHelper @Inject constructor() {

    /**
     * @param pageIndex - pageindex used internally from mozaBook
     * @param nmbOfPages - number of pages of the book
     * @param twoPageMode - use or not two page mode
     * @param isRtl - use or not right to left mode
     * @return - pagenumber for mozaBook external code
     */
    fun getPage(pageIndex: Int, nmbOfPages: Int, twoPageMode: Boolean, isRtl: Boolean): Int {
        // Clamped into [0, nmbOfPages - 1]; with nmbOfPages 0 this ends at -1.
        var pageIndex = pageIndex
        if (pageIndex < 0) {
            pageIndex = 0
        }
        if (pageIndex > nmbOfPages - 1) {
            pageIndex = nmbOfPages - 1
        }

        val resultPageNumber: Int
        if (twoPageMode) {
            // In two-page mode an index past the last spread, nmbOfPages / 2, is pulled back to
            // it.
            if (pageIndex > nmbOfPages / 2) {
                pageIndex = nmbOfPages / 2
            }
            if (isRtl) {
                resultPageNumber = when {
                    // The last spread maps to page 1. With 10 pages, index 5 gives 1 and index 1
                    // gives 10 - 2 - 0 = 8; with 11 pages, index 1 gives 11 - 2 - 1 = 8.
                    nmbOfPages == pageIndex * 2 || nmbOfPages == pageIndex * 2 + 1 -> 1
                    else -> nmbOfPages - pageIndex * 2 - (nmbOfPages % 2)
                }
            } else if (pageIndex == 0) {
                resultPageNumber = 1
            } else {
                // Spread i shows pages 2i and 2i+1 and is reported by the even page, e.g. index 2
                // gives 4.
                resultPageNumber = pageIndex * 2
            }
        } else {
            resultPageNumber = if (isRtl) {
                nmbOfPages - pageIndex
            } else {
                pageIndex + 1
            }
        }
        return resultPageNumber
    }

    /**
     * @param page - page number from external code
     * @param nmbOfPages - number of pages of the book
     * @param twoPageMode - use or not two page mode
     * @param isRtl - use or not right to left mode
     * @return - page index for mozaBook internal code
     */
    fun getPageIndex(page: Int, nmbOfPages: Int, twoPageMode: Boolean, isRtl: Boolean): Int {
        var page = page

        // Clamped into [1, nmbOfPages].
        if (page < 1) {
            page = 1
        }
        if (page > nmbOfPages) {
            page = nmbOfPages
        }

        val resultPageIndex: Int
        if (twoPageMode) {
            if (isRtl) {
                resultPageIndex = when (page) {
                    // Page 1 lies on the last spread in RTL. With 10 pages, pages 8 and 9 give 1;
                    // with 11 pages, page 8 gives 1. This inverts getPage.
                    1 -> nmbOfPages / 2
                    else -> {
                        val p = nmbOfPages - page
                        when {
                            nmbOfPages % 2 == 1 -> p / 2
                            else -> p / 2 + p % 2
                        }
                    }
                }
            } else if (page == 1) {
                resultPageIndex = 0
            } else {
                // Pages 2i and 2i+1 share spread i, e.g. pages 4 and 5 give 2.
                resultPageIndex = page / 2
            }
        } else {
            resultPageIndex = if (isRtl) {
                // With 10 pages, page 10 gives 0 and page 1 gives 9.
                nmbOfPages - page
            } else {
                page - 1
            }
        }
        return resultPageIndex
    }

    /**
     * @param pageIndex - pageIndex to be adjusted. be carefull: it is from one page list
     * @param nmbOfPages - number of pages of the book
     * @param twoPageMode - use or not two page mode
     * @param isRtl - use or not right to left mode
     * @return - page index for mozaBook internal code
     */
    fun getAdjustedPageIndex(pageIndex: Int, nmbOfPages: Int, twoPageMode: Boolean, isRtl: Boolean):
            Int {

        // Maps a single-page index to its spread using ceil(i / 2): 0 gives 0, 1 and 2 give 1, 3
        // and 4 give 2. RTL books with an odd page count round down instead, except for the last
        // page.
        if (twoPageMode) {
            if (isRtl) {
                if (pageIndex == nmbOfPages - 1) {
                    return pageIndex / 2 + pageIndex % 2
                }
                if (nmbOfPages % 2 == 1) {
                    return pageIndex / 2
                }
            }
            return pageIndex / 2 + pageIndex % 2
        } else {
            return pageIndex
        }
    }

    /**
     * @param twoPageIndex - pageIndex to be adjusted. be carefull: it is from two page list
     * @param nmbOfPages - number of pages of the book
     * @param isRtl - use or not right to left mode
     * @return - page index for mozaBook internal code
     */
    fun convertToOnePageModeIndex(twoPageIndex: Int, nmbOfPages: Int, isRtl: Boolean): Int {
        // Returns the first single-page index of a spread. In LTR, spread 0 gives 0 and spread 2
        // gives 3.
        if (isRtl) {
            return when {
                twoPageIndex * 2 == nmbOfPages || twoPageIndex * 2 == nmbOfPages - 1 -> when {
                    nmbOfPages % 2 == 0 -> twoPageIndex * 2 - 1
                    else -> twoPageIndex * 2
                }
                else -> {
                    when {
                        nmbOfPages % 2 == 1 -> twoPageIndex * 2 + 1
                        else -> twoPageIndex * 2
                    }
                }
            }
        } else {
            return when (twoPageIndex) {
                0 -> 0
                else -> twoPageIndex * 2 - 1
            }
        }
    }


}

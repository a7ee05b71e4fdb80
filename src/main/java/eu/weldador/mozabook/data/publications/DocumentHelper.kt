/*
 * Parses demo page specs such as "1-3,5" into page lists, finds the table-of-contents title for a
 * page, and maps a page index to a page number. The two spec parsers share the same comma, range
 * and single-number branches, but one returns 0-based indexes and the other 1-based page numbers.
 */
package eu.weldador.mozabook.data.publications

import eu.weldador.mozabook.beans.TocItem
import eu.weldador.mozabook.utils.Utils

object DocumentHelper {

    /**
     * Turns a 1-based page spec into 0-based indexes, e.g. "1-3,5" gives [0, 1, 2, 4]. A lone
     * number gives its one index, e.g. "1" gives [0], and an unparsable one an empty list. Other
     * parse failures from toInt are not caught here.
     */
    @JvmStatic
    fun getDemoPageIndexesList(demoPagesString: String?): List<Int> {
        val demoPagesIntList = mutableListOf<Int>()
        if (demoPagesString == null) return demoPagesIntList

        when {
            // The comma branch is checked first, so a mixed spec such as "1-3,5" is split on
            // commas before each part is tested for a range.
            demoPagesString.contains(",") -> {
                val indexList = demoPagesString
                    .split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                for (string in indexList) {
                    if (string.contains("-")) {
                        val list = string.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                        val start = Utils.clearWhitespace(list[0]).toInt()
                        val end = Utils.clearWhitespace(list[1]).toInt()
                        // Range ends are inclusive 1-based pages, so start - 1 until end gives
                        // 0-based indexes, and "2-4" gives 1, 2, 3. Indexes already present are
                        // skipped, so overlapping parts add no duplicates.
                        for (i in start - 1 until end) {
                            if (!demoPagesIntList.contains(i)) {
                                demoPagesIntList.add(i)
                            }
                        }
                    } else {
                        val value = Utils.clearWhitespace(string).toInt() - 1
                        if (!demoPagesIntList.contains(value)) {
                            demoPagesIntList.add(value)
                        }
                    }
                }
            }
            demoPagesString.contains("-") -> {
                val list = demoPagesString.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                val start = Utils.clearWhitespace(list[0]).toInt()
                val stop = Utils.clearWhitespace(list[1]).toInt()
                for (i in start - 1 until stop) {
                    demoPagesIntList.add(i)
                }
            }
            else -> {
                try {
                    demoPagesIntList.add(Utils.clearWhitespace(demoPagesString).toInt() - 1)
                } catch (_: NumberFormatException) {
                }
            }
        }
        return demoPagesIntList
    }

    /**
     * Same parsing as getDemoPageIndexesList but keeps 1-based page numbers, so "1-3,5" gives [1,
     * 2, 3, 5]. Only a lone unparsable number is caught, giving an empty list.
     */
    fun getDemoPagesIntList(demoPagesString: String?): List<Int> {
        val demoPagesIntList = mutableListOf<Int>()
        if (demoPagesString == null) return demoPagesIntList

        when {
            demoPagesString.contains(",") -> {
                val indexList = demoPagesString.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                for (string in indexList) {
                    if (string.contains("-")) {
                        val list = string.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                        val start = Utils.clearWhitespace(list[0]).toInt()
                        val stop = Utils.clearWhitespace(list[1]).toInt()
                        // Both range ends are inclusive here, and duplicates across parts are
                        // skipped.
                        for (i in start..stop) {
                            if (!demoPagesIntList.contains(i)) {
                                demoPagesIntList.add(i)
                            }
                        }
                    } else {
                        val value = Utils.clearWhitespace(string).toInt()
                        if (!demoPagesIntList.contains(value)) {
                            demoPagesIntList.add(value)
                        }
                    }
                }
            }
            demoPagesString.contains("-") -> {
                val list = demoPagesString.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                val start = Utils.clearWhitespace(list[0]).toInt()
                val stop = Utils.clearWhitespace(list[1]).toInt()
                // Stepping from start - 1 until stop and adding one covers start through stop, so
                // "2-4" gives 2, 3, 4.
                for (i in start - 1 until stop) {
                    demoPagesIntList.add(i + 1)
                }
            }
            else -> {
                try {
                    demoPagesIntList.add(Utils.clearWhitespace(demoPagesString).toInt())
                } catch (_: NumberFormatException) {
                }
            }
        }
        return demoPagesIntList
    }

    /**
     * Walks down from the page one key at a time until an entry is found or key 0 has been
     * checked, so entries at 0 and 5 give page 7 the title of entry 5. With no map or no match it
     * returns defaultTitle, or an empty string if that is null.
     */
    fun getTocTitleForPage(tocMap: Map<Int, TocItem>?, page: Int, defaultTitle: String?): String {
        if (tocMap == null) return defaultTitle ?: ""
        var p: Int = page
        var tocItem = tocMap[p]
        while (tocItem == null && p > 0) {
            tocItem = tocMap[--p]
        }
        tocItem?.let { return it.title }

        return defaultTitle ?: ""
    }

    /**
     * Turns a 0-based index into a 1-based page. Direction 0 reverses the order, so with 10 pages
     * index 0 gives page 10; direction 1 and any other value keep the order, so index 0 gives page
     * 1.
     */
    fun getPageFromPageIndex(pageIndex: Int, readDirection: Int, nmbOfPages: Int): Int {
        val page: Int = when (readDirection) {
            1 -> pageIndex
            0 -> nmbOfPages - pageIndex - 1
            else -> pageIndex
        }
        return page + 1
    }
}

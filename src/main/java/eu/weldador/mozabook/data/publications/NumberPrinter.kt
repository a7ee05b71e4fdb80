/*
 * Base for page number printers: it formats numbers with the given NumberFormat and builds
 * "current/total" or "current - next / last" labels. When shifting by firstPageNumber leaves a
 * page number that is not positive, the unshifted page is shown as a Roman numeral. Under the ar,
 * fa and ja languages it is shown as a formatted plain number instead.
 */
package eu.weldador.mozabook.data.publications

import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.extensions.toRomanNumeral
import java.text.NumberFormat

abstract class NumberPrinter(private val numberFormatter: NumberFormat) {

    protected fun formattedPageNumbers(currentPageNum: Int, nmbOfPages: Int): String {
        return formattedPageNumber(currentPageNum) + "/" + formattedPageNumber(nmbOfPages)
    }

    protected fun formattedPageNumber(number: Int): String {
        return numberFormatter.format(number)
    }

    /**
     * The Language singleton is read on each access, and a null instance counts as not disabled.
     */
    protected val isRomanNumeralDisabled: Boolean
        get() = (Language.getInstance()?.currentLanguage == "ar"
                || Language.getInstance()?.currentLanguage == "fa"
                || Language.getInstance()?.currentLanguage == "ja")

    protected fun convertToPrintablePageNumber(
        pageNumber: Int, nextPageNumber: Int, firstPageNumber: Int,
        formattedLastPageNumber: String
    ): String {
        // For example, with firstPageNumber -3, page 2 gives -1, which is not positive, so page 2
        // itself is printed as a Roman numeral or as a plain number.
        val currentPageNumber = pageNumber + firstPageNumber
        val followingPageNumber = nextPageNumber + firstPageNumber

        val formattedCurrentPageNumber = if (currentPageNumber > 0) {
            formattedPageNumber(currentPageNumber)
        } else {
            if (this.isRomanNumeralDisabled) {
                formattedPageNumber(pageNumber)
            } else {
                pageNumber.toRomanNumeral()
            }
        }

        val formattedNextPageNumber = if (followingPageNumber > 0) {
            formattedPageNumber(followingPageNumber)
        } else {
            if (this.isRomanNumeralDisabled) {
                formattedPageNumber(nextPageNumber)
            } else {
                nextPageNumber.toRomanNumeral()
            }
        }

        val currentPageNumberInBook: String
        // Page 1 stands alone, showing one number before the last page; every other page shows a
        // pair such as "4 - 5 / 120".
        if (pageNumber == 1) {
            currentPageNumberInBook = "$formattedCurrentPageNumber / $formattedLastPageNumber"
        } else {
            currentPageNumberInBook =
                "$formattedCurrentPageNumber - $formattedNextPageNumber / $formattedLastPageNumber"
        }
        return currentPageNumberInBook
    }
}

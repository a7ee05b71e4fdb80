/*
 * Builds the page label for a two-page spread from one start page, taking start + 1 as its
 * partner. getCurrentPagePairInBook picks the path by firstPageNumber. At 1 the numbers are kept,
 * above 1 they are shifted by firstPageNumber - 1, and below 1 they go to the inherited
 * convertToPrintablePageNumber. The first and last pages print alone as "n/last", while other
 * spreads print as "start - end / last". An odd last page is moved back one, so it shows inside
 * the preceding pair.
 */
package eu.weldador.mozabook.data.publications

import java.text.NumberFormat

/**
 * Should be used only in 2 page layout
 *
 * @param numberOfPages : the overall number of pages in the document
 * @param firstPageNumber : the number of the very first page in the document
 */
class TwoPageLayoutNumberPrinter @JvmOverloads constructor(private val numberOfPages: Int, private val firstPageNumber: Int = 1, numberFormatter: NumberFormat) : NumberPrinter(numberFormatter) {


    fun getCurrentPagePairInBook(pageNumber: Int): String {
        return when {
            firstPageNumber == 1 -> getDefaultPageNumber(pageNumber)
            firstPageNumber > 1 -> getCorrectedPageNumber(pageNumber)
            else -> convertToPrintablePageNumber(pageNumber, this.formattedPageNumber(numberOfPages + firstPageNumber))
        }
    }

    private fun getDefaultPageNumber(start: Int): String {
        // With 9 pages and start 9, the odd last page drops to 8 and prints "8 - 9 / 9".
        var startPageNum = start
        val numberOfPages = numberOfPages
        if (startPageNum == numberOfPages && startPageNum % 2 == 1) {
            // the last page was odd - only one page left in book as next spread
            startPageNum--
        }

        // An even last page prints alone, e.g. 10 pages and start 10 give "10/10", while start 4
        // gives "4 - 5 / 10".
        return if (startPageNum == 1 || startPageNum == numberOfPages) {
            // no reason to display pair for cover
            val formattedCurrentPageNumber = this.formattedPageNumber(startPageNum)
            val formattedLastPageNumber = this.formattedPageNumber(numberOfPages)
            "$formattedCurrentPageNumber/$formattedLastPageNumber"
        } else {
            val formattedStartPage = this.formattedPageNumber(startPageNum)
            // The pre-increment makes the end page start + 1; startPageNum is not read again.
            val formattedEndPageNumber = this.formattedPageNumber(++startPageNum)
            val formattedLastPageNumber = this.formattedPageNumber(this.numberOfPages)
            "$formattedStartPage - $formattedEndPageNumber / $formattedLastPageNumber"
        }
    }

    private fun getCorrectedPageNumber(start: Int): String {
        // With numberOfPages 9 and firstPageNumber 3 the last number is 11. Start 9 maps to 11,
        // which is odd, so it drops to 10 and prints "10 - 11 / 11".
        val lastPageNumberForDocument = numberOfPages + firstPageNumber - 1
        var correctedStartPage = start + firstPageNumber - 1
        if (correctedStartPage == lastPageNumberForDocument && correctedStartPage % 2 == 1) {
            correctedStartPage--
        }

        // Start 1 maps to firstPageNumber and prints alone, e.g. "3/11" for the numbers above.
        return if (correctedStartPage == firstPageNumber || correctedStartPage == lastPageNumberForDocument) {
            // no reason to display pair for cover
            val formattedCurrentPageNumber = this.formattedPageNumber(correctedStartPage)
            val formattedLastPageNumber = this.formattedPageNumber(lastPageNumberForDocument)
            "$formattedCurrentPageNumber/$formattedLastPageNumber"
        } else {
            val formattedStartPage = this.formattedPageNumber(correctedStartPage)
            val formattedEndPageNumber = this.formattedPageNumber(correctedStartPage + 1)
            val formattedLastPageNumber = this.formattedPageNumber(lastPageNumberForDocument)
            "$formattedStartPage - $formattedEndPageNumber / $formattedLastPageNumber"
        }
    }

    private fun convertToPrintablePageNumber(start: Int, formattedLastPageNumber: String): String {
        // The partner page is always start + 1; firstPageNumber goes along to the inherited
        // overload.
        return convertToPrintablePageNumber(start, start + 1, this.firstPageNumber, formattedLastPageNumber)
    }
}

/*
 * Builds the "start - end / last" label for a two-page spread, with both page numbers of the pair
 * supplied by the caller. getCurrentPagePairInBook picks the path by pdfFirstPageNumber. At 1 the
 * numbers print as given, and above 1 they are shifted by pdfFirstPageNumber - 1. Below 1 they go
 * to the inherited convertToPrintablePageNumber, with a last-page label made from numberOfPages +
 * pdfFirstPageNumber.
 */
package eu.weldador.mozabook.data.publications

import java.text.NumberFormat

class TwoPageLayoutDemoNumberPrinter @JvmOverloads constructor(private val numberOfPages: Int, private val pdfFirstPageNumber: Int = 1, numberFormatter: NumberFormat) : NumberPrinter(numberFormatter) {

    fun getCurrentPagePairInBook(pageNumber: Int, nextPageNumber: Int): String {
        return when {
            pdfFirstPageNumber == 1 -> getDefaultPageNumber(pageNumber, nextPageNumber)
            pdfFirstPageNumber > 1 -> getCorrectedPageNumber(pageNumber, nextPageNumber)
            else -> convertToPrintablePageNumber(pageNumber, nextPageNumber, this.formattedPageNumber(numberOfPages + pdfFirstPageNumber))
        }
    }

    /**
     * Prints both numbers and numberOfPages unshifted, each passed through the inherited
     * formatter.
     */
    private fun getDefaultPageNumber(start: Int, end: Int): String {
        val startPage = formattedPageNumber(start)
        val endPage = formattedPageNumber(end)
        val lastPage = formattedPageNumber(numberOfPages)
        return "$startPage - $endPage / $lastPage"
    }

    private fun getCorrectedPageNumber(start: Int, end: Int): String {
        // Page 1 of the document reads as pdfFirstPageNumber; e.g. numberOfPages 10 and
        // pdfFirstPageNumber 3 turn the pair 4, 5 into "6 - 7 / 12".
        val lastPageNumberForDocument = numberOfPages + pdfFirstPageNumber - 1
        val correctedStartPage = start + pdfFirstPageNumber - 1
        val correctedEndPage = end + pdfFirstPageNumber - 1
        if (correctedStartPage == lastPageNumberForDocument) {
            correctedStartPage % 2
        }
        val formattedStartPage = formattedPageNumber(correctedStartPage)
        val formattedEndPage = formattedPageNumber(correctedEndPage)
        val lastFormattedPageNumber = formattedPageNumber(lastPageNumberForDocument)
        return "$formattedStartPage - $formattedEndPage / $lastFormattedPageNumber"
    }

    private fun convertToPrintablePageNumber(start: Int, end: Int, formattedLastPageNumber: String): String {
        // Adds pdfFirstPageNumber and hands everything to the inherited four-argument overload.
        return convertToPrintablePageNumber(start, end, this.pdfFirstPageNumber, formattedLastPageNumber)
    }
}

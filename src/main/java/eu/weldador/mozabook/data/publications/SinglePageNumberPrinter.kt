/*
 * Builds the "page/total" label for a one-page view, shifting numbers by the book's first page
 * number. With a first page number of 1 the page prints as given. Above 1, both page and total
 * move up by firstPageNumber - 1. Below 1, the page is shifted by firstPageNumber and shown
 * through the inherited Roman numeral rule while its shifted value is not positive.
 */
package eu.weldador.mozabook.data.publications

import eu.weldador.mozabook.utils.extensions.toRomanNumeral
import java.text.NumberFormat

class SinglePageNumberPrinter : NumberPrinter {

    private val firstPageNumber: Int
    private val numberOfPages: Int

    constructor(
        numberOfPages: Int,
        firstPageNumber: Int = 1,
        numberFormatter: NumberFormat
    ) : super(numberFormatter) {
        this.numberOfPages = numberOfPages
        this.firstPageNumber = firstPageNumber
    }

    constructor(numberOfPages: Int, numberFormatter: NumberFormat) :
            this(numberOfPages, 1, numberFormatter)

    fun getCurrentPageInBook(pageNumber: Int): String {
        if (firstPageNumber == 1) {
            return formattedPageNumbers(pageNumber, numberOfPages)
        }
        if (firstPageNumber > 1) {
            return formattedPageNumbers(
                pageNumber + firstPageNumber - 1,
                numberOfPages + firstPageNumber - 1
            )
        }
        // For example, with firstPageNumber -2 and 10 pages the total shows 8 and page 4 reads 2,
        // while page 1 shifts to -1 and is printed as the Roman numeral for 1.
        val formattedLastPageNumber = formattedPageNumber(numberOfPages + firstPageNumber)
        return convertToPrintablePageNumber(pageNumber) + "/" + formattedLastPageNumber
    }

    private fun convertToPrintablePageNumber(pageNumber: Int): String {
        val currentPageNumber = pageNumber + firstPageNumber
        val formattedCurrentPageNumber: String
        formattedCurrentPageNumber = when {
            currentPageNumber > 0 -> {
                formattedPageNumber(currentPageNumber)
            }
            isRomanNumeralDisabled -> {
                formattedPageNumber(pageNumber)
            }
            else -> {
                pageNumber.toRomanNumeral()
            }
        }
        return formattedCurrentPageNumber
    }
}

/*
 * Pairs a text run's start index and length with its rectangles.
 */
package eu.weldador.mozabook.pdfrenderer

import android.graphics.RectF

class PDFBoundedSegment(
        val charIndex: Int,
        val length: Int,
        val rects: Array<RectF>)

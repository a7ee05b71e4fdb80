/*
 * Manages one page's SVG file and its backup copy on disk. initWithPage picks the PAGE_<n>.svg
 * path, and if that file exists it copies it to a "_old" backup. openSvg parses the current file.
 * saveImage rewrites the file from an image's elements, and it copies the backup back over the
 * file if writing fails or the thread is interrupted. removeUserBookPageSVG deletes both files.
 * Each saved element is written as a path tag nested inside mbook, painter and svg tags, with its
 * geometry turned into M/L path data.
 */
package eu.weldador.mozabook.svg.parser

import android.util.Xml
import eu.weldador.mozabook.svg.SvgImage
import eu.weldador.mozabook.svg.SvgNode
import eu.weldador.mozabook.svg.SvgPathElement
import eu.weldador.mozabook.svg.SvgPathSeg
import eu.weldador.mozabook.svg.SvgPathSeg.Type
import eu.weldador.mozabook.svg.SvgPathSegLineTo
import eu.weldador.mozabook.svg.SvgPathSegMoveTo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.apache.commons.io.FileUtils
import org.xmlpull.v1.XmlSerializer
import timber.log.Timber

class SvgXmlHandler {

    /**
     * Holds a snapshot of the image's elements, taken at the start of each save.
     */
    private var nodesToSave: MutableList<SvgNode>? = null
    /**
     * Stays -1 until initWithPage is called. In that case no page attribute is written.
     */
    private var page = -1
    private var svgFile: File? = null
    /**
     * The backup that restoreOldFile copies back when a save does not complete.
     */
    private var oldFile: File? = null

    /**
     * Returns null when no file is set, the file is missing, or parsing throws. The exception is
     * only logged.
     */
    fun openSvg(): SvgImage? {
        if (svgFile != null && (svgFile as File).exists()) {
            try {
                val fileInputStream = FileInputStream((svgFile!!))
                val svgImage = fileInputStream.use { SvgParser.parse(it) }
                return svgImage
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return null
    }

    fun initWithPage(internalDocsDir: File, page: Int) {
        this.page = page

        if (!internalDocsDir.exists()) {
            internalDocsDir.mkdirs()
        }

        this.svgFile = File(internalDocsDir, "/PAGE_$page.svg")
        this.oldFile = File(internalDocsDir, "/PAGE_" + page + "_old.svg")

        val svgFile = this.svgFile

        if (svgFile != null) {
            if (svgFile.exists()) {
                Timber.d("XML fileURL: %s exist", svgFile.absolutePath)
            }

            try {
                if (svgFile.exists()) {
                    // The backup is refreshed on every init, so it holds the file as it was when
                    // the page was opened.
                    FileUtils.copyFile(svgFile, oldFile)
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Changes only the target file. The page number and backup path stay as they are.
     */
    fun setSvgFile(svgFile: File?) {
        this.svgFile = svgFile
    }

    fun saveImage(image: SvgImage) {
        // Iterating over a copy means later changes to the image's list do not affect this write.
        nodesToSave = image.getElements().toMutableList()
        var fileOutputStream: FileOutputStream? = null
        try {
            val startTime = System.currentTimeMillis()
            // Opening the stream truncates the file, so from here on the backup is the only intact
            // copy.
            fileOutputStream = FileOutputStream(svgFile)
            val serializer = Xml.newSerializer()
            serializer.setOutput(fileOutputStream, "utf-8")
            serializer.startDocument("utf-8", false)
            serializer.startTag("", "mbook")
            serializer.attribute("", "version", "1.0")
            serializer.attribute("", "device", "Android")
            serializer.attribute("", "file_version", "1")
            serializer.startTag("", "painter")
            if (page != -1) {
                serializer.attribute("", "page", page.toString() + "")
            }
            serializer.setPrefix("mozabook", "http://www.painter.example/svg")
            serializer.startTag("", "svg")
            serializer.attribute("", "xmlns", "http://www.w3.org/2000/svg")
            for (node in nodesToSave!!) {
                // The interrupt flag is checked before each element, so a cancelled save stops
                // between elements and restores the backup.
                if (Thread.currentThread().isInterrupted) {
                    fileOutputStream.close()
                    restoreOldFile()
                    return
                }
                writeSvgNode(serializer, node)
            }
            serializer.endTag("", "svg")
            serializer.endTag("", "painter")
            serializer.endTag("", "mbook")
            serializer.endDocument()
            serializer.flush()
            fileOutputStream.close()
            Timber.d("Saving document finished " + (System.currentTimeMillis() - startTime) + " ms")
        } catch (e: Exception) {
            Timber.e("SVG saving failed: %s", e.message)
            restoreOldFile()
        } finally {
            // The stream may already be closed at this point, because the success path and the
            // interrupt path both close it. Closing it again has no effect.
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                Timber.e(e, "Error closing FileOutputStream")
            }
        }
    }

    private fun restoreOldFile() {
        try {
            if (oldFile != null && svgFile != null) {
                FileUtils.copyFile(oldFile, svgFile)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * A failed delete is only logged. The backup is still attempted afterwards.
     */
    fun removeUserBookPageSVG() {
        if (svgFile == null) {
            return
        }
        if (svgFile!!.delete()) {
            Timber.d("#PAINTER XML WRITER# - remove page xml, path: %s", svgFile!!.path)
        } else {
            Timber.d("Unable to delete file: ")
        }

        if (oldFile != null) {
            if (oldFile!!.delete()) {
                Timber.d("#PAINTER XML WRITER# - remove page xml, path: %s", oldFile!!.path)
            } else {
                Timber.d("Unable to delete file: ")
            }
        }
    }

    companion object {
        /**
         * Writes the stroke and fill styling first, then the path data. An IOException is logged
         * and the save moves on to the next element.
         */
        private fun writeSvgNode(serializer: XmlSerializer, node: SvgNode) {
            try {
                serializer.startTag("", "path")
                serializer.attribute("", "stroke", getHEXColor(node.strokeColor))
                serializer.attribute("", "stroke-width", node.strokeWidth.toString() + "")
                serializer.attribute("", "stroke-opacity", node.strokeOpacity.toString() + "")

                // When the element is not filled, "none" is written so that no default fill is
                // applied.
                if (node.isFilled) {
                    serializer.attribute("", "fill", getHEXColor(node.fillColor))
                } else {
                    serializer.attribute("", "fill", "none")
                }

                serializer.attribute("", "view-mode", node.viewMode)

                val elementNode = node as SvgPathElement

                // Segments are joined with no separator because each piece already ends with a
                // space. A path with no segments gets no d attribute.
                if (!elementNode.segments.isEmpty()) {
                    val stringBuffer = StringBuilder()
                    for (pathSeg in elementNode.segments) {
                        stringBuffer.append(createPointXMLbyPoint(pathSeg))
                    }

                    serializer.attribute("", "d", stringBuffer.toString())
                }

                serializer.endTag("", "path")
            } catch (e: IOException) {
                Timber.e(e)
            }
        }

        /**
         * Produces "M x,y " for move-to and "L x,y " for line-to. Every other segment type returns
         * an empty string and adds nothing to the d attribute.
         */
        private fun createPointXMLbyPoint(point: SvgPathSeg): String {
            Timber.d("XML Save: %s", point.toString())
            var str = ""
            when (point.type) {
                Type.moveTo -> {
                    val moveToPoint = point as SvgPathSegMoveTo
                    str = "M " + moveToPoint.x + "," + moveToPoint.y
                    str += " "
                }

                Type.lineTo -> {
                    val moveToPoint = point as SvgPathSegLineTo
                    str = "L " + moveToPoint.x + "," + moveToPoint.y + ""
                    str += " "
                }

                else -> {}
            }

            return str
        }

        /**
         * Alpha is dropped and the RGB bits are zero-padded to six hex digits. For example,
         * 0xFF336699 becomes #336699, and 0x0000FF becomes #0000FF.
         */
        private fun getHEXColor(color: Int): String {
            return String.format("#%06X", color and 0xFFFFFF)
        }
    }
}

/*
 * Holds a book's metadata, with a default for every field. getBookInfoFromCursor builds an
 * instance from a map of column names to text. Each known key sets one field, unknown keys are
 * ignored, and missing keys keep their defaults. Numeric fields fall back to their default when
 * the text is empty or not a number. Read direction and solution are stored as ints and read
 * through isRtl and hasSolution.
 */
package eu.weldador.mozabook.database.entities

import eu.weldador.mozabook.utils.extensions.toInt

class BookInfo {
  var msCode = ""
  var edition = ""
  var title = ""
  var shortTitle = ""
  var subtitle = ""
  var author = ""
  var gradeFrom = -1
  var gradeTo = -1
  /**
   * Defaults to left-to-right, which is 1; right-to-left is 0.
   */
  var readDirection = READ_DIRECTION_LTR
  /**
   * Private, so it is read only through hasSolution, which is true for exactly 1; values such as 2
   * or -1 count as no solution.
   */
  private var solution = 0
  var minVersion = "1.0.5"
  var pdfFirstPageNum = 1
  var packageVersion = 1

  fun hasSolution(): Boolean = solution == 1

  val isRtl: Boolean
    get() = readDirection == READ_DIRECTION_RTL

  /**
   * Leaves out pdfFirstPageNum and packageVersion.
   */
  override fun toString(): String {
    return "BookInfo{" +
            "msCode='" + msCode + '\''.toString() +
            ", edition='" + edition + '\''.toString() +
            ", title='" + title + '\''.toString() +
            ", shortTitle='" + shortTitle + '\''.toString() +
            ", subtitle='" + subtitle + '\''.toString() +
            ", author='" + author + '\''.toString() +
            ", gradeFrom=" + gradeFrom +
            ", gradeTo=" + gradeTo +
            ", readDirection=" + readDirection +
            ", solution=" + solution +
            ", minVersion='" + minVersion + '\''.toString() +
            '}'.toString()
  }

  companion object {

    @get:JvmName("NO_BOOK_INFO")
    val NO_BOOK_INFO = BookInfo()

    const val READ_DIRECTION_RTL = 0
    const val READ_DIRECTION_LTR = 1

    fun getBookInfoFromCursor(infoMap: Map<String, String>): BookInfo {
      val bookInfo = BookInfo()
      for (column in infoMap.keys) {
        // A null value is treated as empty text, so the per-column fallbacks below apply to it.
        var value = infoMap[column] ?: ""
        when (column) {
          "mscode" -> bookInfo.msCode = value
          "edition" -> bookInfo.edition = value
          "title" -> bookInfo.title = value
          "subtitle" -> bookInfo.subtitle = value
          "author" -> bookInfo.author = value
          "grade_from" -> {
            // Empty text becomes "-1" and parses to -1; text such as "abc" throws
            // NumberFormatException, and the catch also gives -1.
            value = if (value.isEmpty()) "-1" else value
            try {
              bookInfo.gradeFrom = value.toInt()
            } catch (e: NumberFormatException) {
              bookInfo.gradeFrom = -1
            }

          }
          "grade_to" -> {
            value = if (value.isEmpty()) "-1" else value
            try {
              bookInfo.gradeTo = value.toInt()
            } catch (e: NumberFormatException) {
              bookInfo.gradeTo = -1
            }

          }
          "read_direction" -> bookInfo.readDirection = if (value == "RTL") READ_DIRECTION_RTL else READ_DIRECTION_LTR
          "solution" -> {
            // Empty or non-numeric text leaves solution at 0, so hasSolution returns false.
            value = if (value.isEmpty()) "0" else value
            try {
              bookInfo.solution = value.toInt()
            } catch (e: NumberFormatException) {
              bookInfo.solution = 0
            }

          }
          "package_version" -> {
            // Empty text is replaced by "1" before the conversion.
            value = if (value.isEmpty()) "1" else value
            bookInfo.packageVersion = value.toInt(1)
          }
          "short_title" -> bookInfo.shortTitle = value
          "min_version_android" -> {
            // Kept as text and never parsed; empty text becomes "1.0.5", the same as the field
            // default.
            value = if (value.isEmpty()) "1.0.5" else value
            bookInfo.minVersion = value
          }
          "pdf_first_page_num" -> {
            // Empty or non-numeric text gives 1, the same as the field default.
            value = if (value.isEmpty()) "1" else value
            try {
              bookInfo.pdfFirstPageNum = value.toInt()
            } catch (e: NumberFormatException) {
              bookInfo.pdfFirstPageNum = 1
            }

          }
        }
      }
      return bookInfo
    }
  }
}

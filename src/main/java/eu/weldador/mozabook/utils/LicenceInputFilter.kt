/*
 * Restricts typed or pasted text to letters, digits, hyphens and spaces, acting as an Android
 * InputFilter.
 */
package eu.weldador.mozabook.utils

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

class LicenceInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (source is SpannableStringBuilder) {
            // Walking backwards keeps lower indices valid after each delete; the editable source
            // is changed in place and returned, e.g. "AB#1-2" becomes "AB1-2".
            for (i in end - 1 downTo start) {
                val currentChar = source[i]
                if (!Character.isLetterOrDigit(currentChar) && currentChar != '-' && currentChar != ' ') {
                    source.delete(i, i + 1)
                }
            }
            return source
        } else {
            // Any other source gets a new string holding only the allowed characters from start to
            // end.
            val filteredStringBuilder = StringBuilder()
            for (i in start until end) {
                val currentChar = source[i]
                if (Character.isLetterOrDigit(currentChar) || currentChar == '-' || currentChar == ' ') {
                    filteredStringBuilder.append(currentChar)
                }
            }
            return filteredStringBuilder.toString()
        }
    }
}

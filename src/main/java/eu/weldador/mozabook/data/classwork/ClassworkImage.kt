/*
 * Holds a titled image as raw bytes with an optional extra id. equals and hashCode are overridden
 * so that byte content, not array identity, decides equality. extraId takes no part in either.
 */
package eu.weldador.mozabook.data.classwork

import java.util.Arrays

data class ClassworkImage(val title: String,
                     val imageBytes: ByteArray,
                     val extraId: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClassworkImage

        if (title != other.title) return false
        if (!Arrays.equals(imageBytes, other.imageBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Only the low five bits of the array hash are kept, adding a value from 0 to 31. Equal
        // images still hash alike because both parts come from the compared fields.
        result = 32 * result + (Arrays.hashCode(imageBytes) and 0x1f)
        return result
    }
}

/*
 * Holds a title with raw screenshot bytes, overriding equality and hashing so two instances with
 * the same title and byte content count as equal.
 */
package eu.weldador.mozabook.data.classwork

data class ClassworkScreenshot(
    val title: String,
    val screenshotBytes: ByteArray
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClassworkScreenshot

        if (title != other.title) return false
        if (!screenshotBytes.contentEquals(other.screenshotBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the array's content hash, so instances that are equal also hash alike.
        return title.hashCode() * 31 + screenshotBytes.contentHashCode()
    }
}

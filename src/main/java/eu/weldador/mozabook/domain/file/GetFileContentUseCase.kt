/*
 * Reads a text file line by line when subscribed and ends every line with a newline, so a\r\nb
 * comes back as a\nb\n; a missing file yields INVALID_CONTENT instead of an error.
 */
package eu.weldador.mozabook.domain.file

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

class GetFileContentUseCase @Inject constructor() {

    companion object {
        const val INVALID_CONTENT = "invalid_content"
    }

    fun invoke(file: File): Single<String> {
        return Single.fromCallable {
            if (!file.exists()) return@fromCallable INVALID_CONTENT
            val b = StringBuilder("")
            file.forEachLine { b.append("$it\n") }
            b.toString()
        }
    }

}

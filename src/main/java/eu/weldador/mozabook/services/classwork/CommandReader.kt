/*
 * Reassembles newline-delimited commands from stream chunks, keeping any partial command in
 * bufferContent between calls until its newline arrives.
 */
package eu.weldador.mozabook.services.classwork

import javax.inject.Inject

class CommandReader @Inject constructor() {
    private var bufferContent: String = ""

    // Splits the buffered data into newline-terminated commands; an unterminated tail stays buffered.
    fun getCommandFromBuffer(bufferData: String): List<String> {
        // An empty chunk returns nothing and leaves the buffer untouched.
        if (bufferData.isNotEmpty()) {
            bufferContent += bufferData
        } else {
            return emptyList()
        }
        val messages = ArrayList<String>()
        val content = bufferContent
        var commandStart = 0
        var commandStartNext = false
        var endPos: Int = 0
        for (currentPos in 0 until content.length) {
            if (commandStartNext == true) {
                commandStart = currentPos
                bufferContent = content.substring(currentPos, content.length)
                commandStartNext = false
            }
            if (content[currentPos] == '\n') {
                endPos = currentPos
                messages.add(content.substring(commandStart, currentPos))
                commandStartNext = true
            }
        }
        // Clears the buffer when the final character was a newline. For example, buffer "a\nb"
        // yields ["a"] and keeps "b", while "a\n" yields ["a"] and empties the buffer.
        if (endPos - 1 == content.length - 2 && content[endPos] == '\n')
            bufferContent = ""
        return messages
    }

    fun clearBufferContent() {
        bufferContent = ""
    }

    fun getRemainingBufferContent() = bufferContent
}

/*
 * Callbacks that report a reader's running byte total and its completion.
 */
package eu.weldador.mozabook.services.classwork

interface StreamReaderFinishListener {
    fun onFinish()
    fun onRead(bytesRead: Int)
}

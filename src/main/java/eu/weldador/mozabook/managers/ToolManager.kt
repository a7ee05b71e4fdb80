/*
 * Unpacks a tool archive and rewrites its state.xml in decoded form. extractMsToolData extracts
 * source into dest, reads state.xml whole and passes it through Encrypt.decrypt. If the result
 * starts with a zip signature, as checked by isBufferZip, it saves it as state.xml.zip and takes
 * the content of its first entry instead. The final bytes overwrite state.xml, and the method
 * returns false when extraction fails or any IOException occurs.
 */
package eu.weldador.mozabook.managers

import eu.weldador.mozabook.utils.Encrypt
import eu.weldador.mozabook.utils.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.zip.ZipFile
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ToolManager @Inject constructor() {

    // Extraction msTool from zip archive
    fun extractMsToolData(source: String?, dest: String?): Boolean {
        // dest must be non-null, as the !! throws before any extraction.
        if (Utils.extractFolder(source, dest!!)) {
            return try {
                val stateXmlFile = File(dest, "state.xml")
                var bytes: ByteArray?
                ByteArrayOutputStream().use { os ->
                    FileInputStream(stateXmlFile).use { `is` ->
                        val buffer = ByteArray(4096)
                        var read: Int
                        while (`is`.read(buffer).also { read = it } > 0) {
                            os.write(buffer, 0, read)
                        }
                        bytes = os.toByteArray()
                        bytes = Encrypt.decrypt(bytes)
                        var buf = ByteBuffer.wrap(bytes)
                        if (isBufferZip(bytes!!)) {
                            val zipFile = File(dest, "state.xml.zip")
                            // Reset drops the encrypted bytes so the same stream collects the
                            // unzipped content.
                            os.reset()
                            FileOutputStream(zipFile).use { fos -> fos.write(bytes) }
                            ZipFile(zipFile).use { zipFile ->
                                val enu = zipFile.entries()
                                // Only the first entry is read, and any others in the archive are
                                // ignored.
                                zipFile.getInputStream(enu.nextElement()).use { zin ->
                                    while (zin.read(buffer).also { read = it } > 0) {
                                        os.write(buffer, 0, read)
                                    }
                                    os.flush()
                                    buf = ByteBuffer.wrap(os.toByteArray())
                                }
                            }
                        }
                        // write the decrypted content back to state.xml
                        FileOutputStream(stateXmlFile).use { fos -> fos.write(buf.array()) }
                    }
                }
                true
            } catch (e: IOException) {
                Timber.e(e)
                false
            }
        }
        // Reached only when extraction fails.
        return false
    }

    // Check buffer for zip header
    fun isBufferZip(buffer: ByteArray): Boolean {
        // The size test guards the four index reads, so buffers of up to three bytes return false.
        return buffer.size > 3 &&
                buffer[0] == 0x50.toByte() &&//P
                buffer[1] == 0x4B.toByte() &&//K
                buffer[2] == 0x03.toByte() &&
                buffer[3] == 0x04.toByte()
    }
}

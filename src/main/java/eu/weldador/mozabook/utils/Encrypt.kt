/*
 * Wraps a native library's encrypt and decrypt calls, and can deflate large input into a
 * single-entry zip archive before encrypting it.
 */
package eu.weldador.mozabook.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object Encrypt {
    /**
     * Runs once when the object is first used, so the native library is loaded before any external
     * call.
     */
    init {
        System.loadLibrary("encrypt")
    }

    // Larger buffers are zipped before being encrypted, if allowed
    @Throws(IOException::class)
    fun encrypt(allowZip: Boolean, inBuffer: ByteArray): ByteArray? {
        var buffer: ByteArray? = null
        // With allowZip, input of 2001 bytes or more becomes a zip with one entry named "text" at
        // BEST_SPEED; smaller input reaches the native call unchanged.
        if (allowZip && inBuffer.size > 2000) {
            val baos = ByteArrayOutputStream()
            val zos = ZipOutputStream(baos)
            zos.setLevel(Deflater.BEST_SPEED)
            zos.putNextEntry(ZipEntry("text"))
            zos.write(inBuffer)
            zos.close()
            buffer = baos.toByteArray()
        }
        return if (buffer != null) {
            encrypt(buffer)
        } else {
            encrypt(inBuffer)
        }
    }

    external fun decrypt(inBuffer: ByteArray?): ByteArray?

    external fun encrypt(inBuffer: ByteArray?): ByteArray?
}

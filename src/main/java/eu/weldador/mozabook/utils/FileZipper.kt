/*
 * Packs a list of files into one flat ZIP archive at dest, returning false and deleting dest when
 * any IOException occurs.
 */
package eu.weldador.mozabook.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class FileZipper @Inject constructor() {
    fun createZip(files: List<File>, dest: File): Boolean {
        try {
            //utworzenie paczki
            var fos = FileOutputStream(dest)
            ZipOutputStream(fos).use { zop ->

            val buffer = ByteArray(8192)

            //tworzenie wewnetrznych plików
            for(file in files) {
                // Entries use only the file name, so two files with the same name in different
                // folders collide and fail the whole archive, and a missing file still gets an
                // empty entry.
                zop.putNextEntry(ZipEntry(file.name))

                if (file.exists()){
                    FileInputStream(file).use { fis ->
                    var length = fis.read(buffer)
                    while (length > 0) {
                        zop.write(buffer, 0, length)
                        length = fis.read(buffer)
                    }
                    fis.close()
                    }
                }
            }
            zop.closeEntry()
            zop.close()
            }
        } catch (e: IOException) {
            Timber.e(e)
            // Removes the partly written archive so no broken ZIP is left behind.
            dest.delete()
            return false
        }
        return true
    }
}

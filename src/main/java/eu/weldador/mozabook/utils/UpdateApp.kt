/*
 * Downloads params[0] into the public Downloads folder as params[1], replacing any file of that
 * name, and then opens the system downloads view. setContext must be called before execute,
 * because the context is dereferenced after the copy. Any failure, including a missing context, is
 * logged and swallowed, and the task always returns null.
 */
package eu.weldador.mozabook.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Environment
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class UpdateApp : AsyncTask<String, Void?, Void?>() {

    private var context: Context? = null
    fun setContext(context: Context?) {
        this.context = context
    }

    protected override fun doInBackground(vararg params: String): Void? {
        try {
            val path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString()
            val url = URL(params[0])
            val fileName = params[1]
            val c = url.openConnection() as HttpURLConnection
            c.setRequestMethod("GET")
            // A plain GET with no request body.
            c.setDoOutput(false)
            c.connect()
            try {
                val file = File(path)
                file.mkdirs()
                val outFile = File(file, fileName)
                // An existing file of that name is removed first, so the new download replaces it.
                if (outFile.exists()) {
                    outFile.delete()
                }
                FileOutputStream(outFile).use { fos ->
                    c.inputStream.use { `is` ->
                        val buffer = ByteArray(1024)
                        var len1 = 0
                        // Copies in 1 KiB chunks until read returns -1 at end of stream.
                        while (`is`.read(buffer).also { len1 = it } != -1) {
                            fos.write(buffer, 0, len1)
                        }
                    }
                }
            } finally {
                // Runs even if the file write throws, so the connection is always released.
                c.disconnect()
            }
            val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            // NEW_TASK lets a non-activity context start the activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context!!.startActivity(intent)
        } catch (e: Exception) {
            Log.e("UpdateAPP", "Update error! " + e.message)
        }
        return null
    }
}

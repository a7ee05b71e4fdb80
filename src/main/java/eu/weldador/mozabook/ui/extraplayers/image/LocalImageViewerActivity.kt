/*
 * Image viewer for a file on local storage: the path comes from the path extra, Picasso shows the
 * file and also loads it synchronously for the drawing overlay.
 */
package eu.weldador.mozabook.ui.extraplayers.image

import android.graphics.Bitmap
import android.os.Bundle
import com.squareup.picasso.Picasso
import java.io.File

class LocalImageViewerActivity : ImageViewerActivity() {

    var path: String = ""

    override fun initParams(extras: Bundle) {
        super.initParams(extras)
        path = extras.getString(EXTRA_PATH, "")
    }

    override fun loadImage() {
        Picasso.get()
            .load(File(path))
            .into(binding.image)
    }

    override fun getBitmap(): Bitmap {
        // Picasso's get() blocks the calling thread, so this must not run on the main thread.
        return Picasso.get()
            .load(File(path))
            .get()
    }
}

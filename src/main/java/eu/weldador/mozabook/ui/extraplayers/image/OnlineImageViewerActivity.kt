/*
 * Image viewer for a remote image: the url extra is always read, even when is_online is false, and
 * Picasso both shows the image and fetches it synchronously.
 */
package eu.weldador.mozabook.ui.extraplayers.image

import android.graphics.Bitmap
import android.os.Bundle
import com.squareup.picasso.Picasso

class OnlineImageViewerActivity : ImageViewerActivity() {

    override fun initParams(extras: Bundle) {
        super.initParams(extras)
        url = extras.getString("url", "")
    }

    override fun loadImage() {
        Picasso.get()
            .load(url)
            .into(binding.image)
    }

    override fun getBitmap(): Bitmap {
        // Blocks while downloading, so this is called only from the loader thread.
        return Picasso.get()
            .load(url)
            .get()
    }
}

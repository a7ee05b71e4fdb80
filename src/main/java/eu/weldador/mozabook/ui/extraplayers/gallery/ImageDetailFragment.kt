/*
 * Shows one gallery entry as a pager page: either a bitmap carried inside the item, or an image
 * that Picasso loads from a URL or a local file, plus a play/pause button for sound entries.
 * newInstance builds the argument bundle, onCreate reads it, onCreateView binds the views, and
 * onActivityCreated fills them, so it relies on the other two having run. Sound playback uses the
 * MediaPlayer taken from the host GalleryPagerActivity, so every page shares one player.
 * isSoundPlaying holds only this page's play state and is cleared on pause.
 */
package eu.weldador.mozabook.ui.extraplayers.gallery

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso
import dagger.android.support.DaggerFragment
import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.GalleryItem
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.ui.fragments.FragmentLifecycle
import eu.weldador.mozabook.utils.RootUtils
import java.io.File
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class ImageDetailFragment : DaggerFragment(), FragmentLifecycle {
    private var isSoundPlaying = false
    private var mImageView: PhotoView? = null
    var soundPlayPauseButton: ImageView? = null
    private var mediaPlayer: MediaPlayer? = null
    private var galleryItem: GalleryItem? = null
    private var activity: GalleryPagerActivity? = null
    private var playOnline = false

    @Inject
    lateinit var apiHelper: ApiHelper

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var fileManager: FileManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The cast lets a null item through, but onActivityCreated dereferences galleryItem
            // with !!, so a missing item throws there.
            galleryItem = requireArguments().getSerializable(IMAGE_DATA_EXTRA) as GalleryItem?
            playOnline = requireArguments().getBoolean(ARG_PLAY_ONLINE)
        } else {
            galleryItem = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.image_detail_fragment, container, false)
        mImageView = v.findViewById(R.id.imageView)
        soundPlayPauseButton = v.findViewById(R.id.soundPlayPauseButton)
        return v
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity = getActivity() as GalleryPagerActivity?
        mediaPlayer = (requireActivity() as GalleryPagerActivity).mediaPlayer
        if (activity is GalleryPagerActivity) {
            // "imageArray" items carry a ready bitmap in singleImg and skip all URL or file
            // handling.
            if (galleryItem!!.type == "imageArray") {
                mImageView!!.setImageBitmap(galleryItem!!.singleImg)
            } else {
                val imageUrl = galleryItem!!.image
                Timber.d("onActivityCreated - imageUrl: %s", imageUrl)
                var imageUri: Uri
                if (!galleryItem!!.fromClasswork) {
                    if (RootUtils.isDeviceRooted || playOnline) {
                        imageUri = Uri.parse(
                            if (imageUrl!!.startsWith("http://") || imageUrl.startsWith(
                                    "https://"
                                )
                            ) imageUrl else apiHelper.createUrl(
                                imageUrl
                            )
                        )
                        val b = imageUri.buildUpon()
                        // The test looks at the whole URL text, so "SID" anywhere in it skips the
                        // append. Otherwise, for example, ...?id=5 becomes ...?id=5&SID=<session
                        // id>.
                        if (!b.toString().contains("SID")) b.appendQueryParameter(
                            "SID",
                            loginRepository.phpSessionId
                        )
                        imageUri = b.build()
                    } else {
                        imageUri = Uri.fromFile(File(imageUrl!!))
                    }
                } else {
                    imageUri = Uri.fromFile(File(imageUrl!!))
                }
                Timber.d(imageUri.toString())
                // fit() needs the view's measured size, so Picasso waits for layout before
                // decoding the image to that size.
                Picasso.get().load(imageUri).fit().centerInside().into(mImageView)
            }
        }
        if (activity is OnClickListener) {
            mImageView!!.setOnClickListener(activity as OnClickListener?)
        }
        // Non-sound entries hide the button as INVISIBLE, so it still keeps its layout space.
        if (galleryItem!!.type == "soundGallery") {
            soundPlayPauseButton!!.visibility = View.VISIBLE
            soundPlayPauseButton!!.setOnClickListener(PlayPauseClickListener())
            mImageView!!.setOnClickListener(PlayPauseClickListener())
        } else {
            soundPlayPauseButton!!.visibility = View.INVISIBLE
        }
        // A view holds a single click listener, so this one, set last, is what image taps run:
        // they show the activity's header.
        mImageView!!.setOnClickListener {
            val activity = getActivity() as GalleryPagerActivity?
            activity?.displayHeader()
        }
    }

    private inner class PlayPauseClickListener : OnClickListener {

        override fun onClick(view: View) {
            // stop() followed by reset() returns the shared player to Idle, which the next
            // setDataSource call requires.
            if (isSoundPlaying) {
                Timber.d("Stopping sound play")
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
                soundPlayPauseButton!!.setImageResource(R.drawable.media_play)
                isSoundPlaying = false
            } else {
                Timber.d("Starting sound play")
                soundPlayPauseButton!!.setImageResource(R.drawable.media_pause)
                try {
                    // Rooted devices and values starting with "http" are parsed as URIs. Anything
                    // else is treated as a local file path.
                    val soundUri: Uri =
                        if (RootUtils.isDeviceRooted || galleryItem!!.sound!!.startsWith(
                                "http"
                            )
                        ) Uri.parse(galleryItem!!.sound) else Uri.fromFile(
                            File(
                                galleryItem!!.sound!!
                            )
                        )
                    mediaPlayer!!.setDataSource(requireActivity(), soundUri)
                    // prepare() is synchronous. Once it returns, start() is allowed.
                    mediaPlayer!!.prepare()
                } catch (e: IOException) {
                    Timber.e(e)
                    // isSoundPlaying stays false, so the next tap takes the start branch again,
                    // on a player reset to Idle and a button showing play.
                    mediaPlayer!!.reset()
                    soundPlayPauseButton!!.setImageResource(R.drawable.media_play)
                    return
                }
                // This listener is set again on each start. It resets the player and restores the
                // play icon, so the next tap starts from Idle.
                mediaPlayer!!.setOnCompletionListener {
                    mediaPlayer!!.reset()
                    isSoundPlaying = false
                    soundPlayPauseButton!!.setImageResource(R.drawable.media_play)
                }
                mediaPlayer!!.start()
                isSoundPlaying = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        //запоминаем, что песня остановлена: при возобновлении должна показываться
        //кнопка с треугольником
        isSoundPlaying = false
        // Only the flag and icon change here. The player itself is not stopped in this method.
        soundPlayPauseButton!!.setImageResource(R.drawable.media_play)
    }

    override fun onDestroy() {
        super.onDestroy()
        //удаление bitmap, чтоб не было проблем с переполнением памяти
        mImageView?.setImageDrawable(null);
        // Only stops playback, since the player belongs to the activity and may be used by other
        // pages.
        mediaPlayer?.stop()
    }

    override fun onResumeFragment() {
        // Only resets the icon. onPauseFragment clears the flag, so a page that is left and
        // returned to shows play and starts on the next tap.
        soundPlayPauseButton?.setImageResource(R.drawable.media_play)
    }

    override fun onPauseFragment() {
        isSoundPlaying = false
    }

    companion object {
        private const val IMAGE_DATA_EXTRA = "extra_image_data"
        private const val ARG_PLAY_ONLINE = "extra_play_online"

        /**
         * A null item is stored as is and later fails in onActivityCreated.
         */
        fun newInstance(galleryItem: GalleryItem?, playOnline: Boolean): ImageDetailFragment {
            val f = ImageDetailFragment()
            val args = Bundle()
            args.putSerializable(IMAGE_DATA_EXTRA, galleryItem)
            args.putBoolean(ARG_PLAY_ONLINE, playOnline)
            f.arguments = args
            return f
        }
    }
}

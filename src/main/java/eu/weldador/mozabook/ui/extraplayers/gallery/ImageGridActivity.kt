/*
 * Builds the gallery items for a grid screen from intent extras and hosts the fragment that shows
 * them. onCreate reads the extras and rejects missing or unknown types. It then fills contents in
 * one of three ways: classwork items as given, local paths or URLs under the lexicon's extra
 * folder, or, on a rooted device, server URLs built after an asynchronous book lookup. The
 * fragment reads contents directly from this activity.
 */
package eu.weldador.mozabook.ui.extraplayers.gallery

import android.os.Bundle
import dagger.android.AndroidInjection
import eu.weldador.mozabook.beans.GalleryItem
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.utils.FileUtils
import eu.weldador.mozabook.utils.RootUtils
import eu.weldador.mozabook.utils.UrlUtils
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ImageGridActivity : BaseActivity() {

    var type: String? = null
    var lexiconId: String? = null
    var docCode: String? = null
    var title: String? = null
    /**
     * Set only by initParams from the serialized "items" extra; each element is cast to
     * GalleryItem when contents is built.
     */
    lateinit var items: Array<Any>
    private var isDownloaded = false
    var fromClasswork = false
    /**
     * The fragment's adapter reads this list by position, and the whole list is handed to the
     * pager when a cell is tapped.
     */
    val contents = ArrayList<GalleryItem>()
    @Inject
    lateinit var schedulers: BaseSchedulerProvider
    @Inject
    lateinit var getBookUseCase: GetBookUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so schedulers and getBookUseCase are set before
        // any base-class setup.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        intent.extras?.let { initParams(it) }
        // initParams turns a missing "type" extra into "", so a missing type and an empty one both
        // end here; with no extras at all, type stays null.
        if (type == null || type!!.isEmpty()) {
            finish()
            return
        }
        // Only these three types are accepted; "tool" is treated like an image gallery when items
        // are built.
        if (type != "imagegallery" && type != "soundgallery" && type != "tool") {
            finish()
            return
        }

        // Classwork is checked before the root check. On a rooted device contents stays empty
        // until the book lookup returns.
        if (fromClasswork) {
            createClassworkGalleryItems()
        } else if (!RootUtils.isDeviceRooted()) {
            createGalleryItems(savedInstanceState)
        } else {
            getDocumentByBookIdForOnlinePlaying(docCode!!)
        }
        // The tag check keeps a recreated activity from adding a second fragment on top of the one
        // restored by the fragment manager.
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ImageGridFragment(), TAG).commit()
        }
    }

    /**
     * On a fresh start, each item's image, and its sound for a sound gallery, is resolved against
     * the extra folder. A downloaded book gives file paths through FileUtils, and any other book
     * gives URLs through UrlUtils. After recreation, the values from the bundle are kept
     * unchanged.
     */
    private fun createGalleryItems(savedInstanceState: Bundle?) {
        currentExtraDir = fileManager.getExtraFolderPath(lexiconId.toString())
        for (o in items) {
            val item = o as GalleryItem
            item.type = if (type == "soundgallery") "soundGallery" else "imageGallery"

            val galleryImage: String?
            var gallerySound: String? = ""
            if (savedInstanceState == null) {
                if (isDownloaded) {
                    galleryImage = FileUtils.createPath(currentExtraDir, item.image)
                    if (type == "soundgallery") {
                        gallerySound = FileUtils.createPath(currentExtraDir, item.sound)
                    }
                } else {
                    galleryImage = UrlUtils.createUrl(currentExtraDir, item.image)
                    if (type == "soundgallery")
                        gallerySound = UrlUtils.createUrl(currentExtraDir, item.sound)
                }
            } else {
                galleryImage = item.image
                if (type == "soundgallery")
                    gallerySound = item.sound
            }
            item.image = galleryImage
            if (type == "soundgallery")
                item.sound = gallerySound
            Timber.d("gallery item: %s", item)
            contents.add(item)
        }
    }

    /**
     * A relative image path is turned into a URL by apiHelper.createUrl, and "?SID=" plus the
     * session id is appended unless the URL already contains "SID". For an unlicensed book,
     * "&editor_id=%d&page=%d" is also appended; for example, editor 42 and page 7 add
     * "&editor_id=42&page=7". An image starting with "http" is used as is, while sounds are always
     * rebuilt this way.
     */
    private fun createGalleryItemsForOnlinePlaying(book: MbBookWithLicenseAndDownloadData?) {
        for (o in items) {
            val item = o as GalleryItem
            item.type = if (type == "soundgallery") "soundGallery" else "imageGallery"

            var galleryImage: String?
            var gallerySound: String
            if (!item.image!!.startsWith("http")) {
                // A missing or empty book code ends the activity and stops the loop, so items
                // already handled stay in contents.
                if (docCode == null) {
                    finish()
                    return
                }
                if (docCode!!.isEmpty()) {
                    finish()
                    return
                }

                galleryImage = apiHelper.createUrl(item.image!!)!!
                if (!galleryImage.contains("SID"))
                    galleryImage = galleryImage +
                            "?SID=" +
                            loginRepository.phpSessionId
                if (book != null && !book.isLicensed()){
                    val parameters = java.lang.String.format(
                        Locale.getDefault(),
                        "&editor_id=%d&page=%d",
                        book.editorId(),
                        item.page
                    )
                    galleryImage += parameters
                }
            } else {
                galleryImage = item.image
            }

            gallerySound = ""
            if (type == "soundgallery") {
                gallerySound = apiHelper.createUrl(item.sound!!)
                if (!gallerySound.contains("SID"))
                    gallerySound = gallerySound +
                            "?SID=" +
                            loginRepository.phpSessionId
                if (book != null && !book.isLicensed()){
                    val parameters = java.lang.String.format(
                        Locale.getDefault(),
                        "&editor_id=%d&page=%d",
                        book.editorId(),
                        item.page
                    )
                    gallerySound += parameters
                }
            }
            item.image = galleryImage
            if (type == "soundgallery")
                item.sound = gallerySound
            Timber.d("gallery item: %s", item)
            contents.add(item)
        }
    }

    /**
     * Classwork items keep their image as given; in a sound gallery their sound is set to an empty
     * string.
     */
    private fun createClassworkGalleryItems() {
        for (o in items) {
            val item = o as GalleryItem
            item.type = if (type == "soundgallery") "soundGallery" else "imageGallery"
            if (type == "soundgallery") {
                item.sound = ""
            }
            Timber.d("gallery item: %s", item)
            contents.add(item)
        }
    }

    /**
     * The lookup runs on the io scheduler and delivers on the ui scheduler, so contents is changed
     * on the main thread. An INVALID_DATA result is ignored, and errors are only logged.
     */
    private fun getDocumentByBookIdForOnlinePlaying(docCode: String) {
        val single = getBookUseCase.invoke(docCode)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
        val disposable = single.subscribe({ book ->
            if (book != MbBookWithLicenseAndDownloadData.INVALID_DATA) {
                createGalleryItemsForOnlinePlaying(book)
            }
        }) { throwable ->
            Timber.e(throwable)
        }
        if (disposables != null) {
            disposables!!.add(disposable)
        }
    }

    /**
     * Missing string extras default to "", which is why later checks test for emptiness. The items
     * extra is cast unchecked to a non-null array, so the cast fails if that extra is absent.
     */
    private fun initParams(bundle: Bundle) {
        docCode = bundle.getString("bid", "")
        type = bundle.getString("type", "")
        title = bundle.getString("title", "")
        lexiconId = bundle.getString("lexiconId", "")
        fromClasswork = bundle.getBoolean("from_classwork", false)
        val itemsObject = bundle.getSerializable("items") as Array<Any>
        items = itemsObject
        isDownloaded = bundle.getBoolean("isDownloaded", false)
    }

    companion object {
        const val TAG = "ImageGridActivity"
        /**
         * This field lives in the companion, so every instance shares it and it outlives the
         * activity; only createGalleryItems sets it.
         */
        var currentExtraDir: String? = null
    }

    override fun getScreenName(): String = "ImageGrid"

}

/*
 * Runs a feedback form where the user picks a feedback type, writes a description, attaches
 * gallery images or videos, and sends it through the injected use case. onCreate builds the type
 * list according to whether someone is logged in. It then restores the form from the bundle or
 * from a draft kept in default shared preferences, and loads tool titles in the background for the
 * tool subtype spinner. The type spinner listener swaps the subtype controls, and picker results
 * are added both to uploadedFiles and to the grid adapter. Sending locks the inputs until the
 * server reply or error arrives, and leaving with unsent content offers to save the draft to
 * preferences or delete it.
 */
package eu.weldador.mozabook.ui.feedback

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager

import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.Feedback
import eu.weldador.mozabook.data.VersionInfo
import eu.weldador.mozabook.data.downloadedbooks.DownloadedBooksRepository
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.databinding.FeedbackBinding
import eu.weldador.mozabook.domain.SendFeedbackUseCase
import eu.weldador.mozabook.net.entities.FeedbackResponse
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.utils.DialogUtils.getCancelableDialog
import eu.weldador.mozabook.utils.DialogUtils.getInfoDialog
import eu.weldador.mozabook.utils.GridItemDecoration
import eu.weldador.mozabook.utils.Language.Companion.getLocalizedString
import eu.weldador.mozabook.utils.extensions.viewInExternalBrowser

import io.reactivex.disposables.Disposable

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Form state lives in fields filled during onCreate. Spinner positions index typeTranslations for
 * display and feedbackTypes for the key that is saved or sent, so the two lists are read as
 * parallel.
 */
class FeedbackActivity : BaseActivity() {

    private lateinit var binding: FeedbackBinding

    @Inject
    lateinit var downloadedBooksRepository: DownloadedBooksRepository

    @Inject
    lateinit var sendFeedbackUseCase: SendFeedbackUseCase

    @Inject
    lateinit var toolsRepository: ToolsRepository
    /**
     * Display labels for the type spinner, added in onCreate: 13 when a user is logged in and 4
     * otherwise.
     */
    private val typeTranslations = ArrayList<String?>()
    /**
     * Type keys from Feedback.getFeedbackTypes. The list stays null until onCreate, and every
     * later use dereferences it with !!.
     */
    var feedbackTypes: List<String>? = null
    /**
     * Attachment uris of the form image:<path> or video:<path>. The grid adapter holds its own
     * copy, so adds and removes must reach both lists.
     */
    private var uploadedFiles: ArrayList<Uri>? = null
    private var nmbOfColumns = 0
    private var gridItemSize = 0
    /**
     * Tool spinner position read from a draft. -1 means there is nothing to restore, and
     * OnFeedbackTypeSelected applies the value once the tool titles adapter exists.
     */
    private var savedSubtypePosition = -1
    /**
     * A guest must give both name and email, while a logged-in user gives only an email, and only
     * when the account has none. These two flags decide which fields are shown and which checks
     * onFeedbackSendClick runs.
     */
    private var nameRequired = false
    private var emailRequired = false

    @Inject
    @Named("latest_app_version_code")
    lateinit var latestAppVersionCodePreference: IntPreferenceType

    @Inject
    lateinit var versionInfo: VersionInfo
    /**
     * Maps tool name to translated title and is filled asynchronously in onCreate. Until then it
     * is empty, and choosing the tool type hides the subtype spinner.
     */
    var toolTitles: Map<String?, String?> = emptyMap()

    private lateinit var filesAdapter: FeedbackFilesAdapter
    override fun getScreenName(): String = "Feedback"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Column count and item size come from resources, so the attachment grid follows the
        // current configuration.
        nmbOfColumns = resources.getInteger(R.integer.grid_column_number)
        gridItemSize = resources.getDimension(R.dimen.feedback_grid_item_size).toInt()
        // May show the update dialog over the form before the rest of the screen is set up.
        checkAppVersion()
        binding.includedToolbar.toolbar.title = getLocalizedString("feedback.title")
        binding.includedToolbar.toolbar.setNavigationOnClickListener { view: View? ->
            onBackPressed()
        }
        val currentUser: LoggedInUser? = loginRepository.currentUser
        // Logged-in users get the longer type list, and the labels added below follow the same
        // branch.
        feedbackTypes = Feedback.getFeedbackTypes(currentUser != null)
        if (currentUser != null) {
            typeTranslations.add(getLocalizedString("feedback.type.error.publication"))
            typeTranslations.add(getLocalizedString("feedback.type.error.tool"))
            typeTranslations.add(getLocalizedString("feedback.type.error.video"))
            typeTranslations.add(getLocalizedString("feedback.type.error.3d"))
            typeTranslations.add(getLocalizedString("feedback.type.error.mozaBook"))
            typeTranslations.add(getLocalizedString("feedback.type.error.translation"))
            typeTranslations.add(getLocalizedString("feedback.type.error.other"))
            typeTranslations.add(getLocalizedString("feedback.type.propose.tool"))
            typeTranslations.add(getLocalizedString("feedback.type.propose.video"))
            typeTranslations.add(getLocalizedString("feedback.type.propose.3d"))
            typeTranslations.add(getLocalizedString("feedback.type.propose.mozabook"))
            typeTranslations.add(getLocalizedString("feedback.type.propose.other"))
            typeTranslations.add(getLocalizedString("feedback.type.praise"))
        } else {
            typeTranslations.add(getLocalizedString("feedback.type.error.mozaBook"))
            typeTranslations.add(getLocalizedString("feedback.type.error.translation"))
            typeTranslations.add(getLocalizedString("feedback.type.error.other"))
            typeTranslations.add(getLocalizedString("feedback.type.praise"))
        }
        // Create an ArrayAdapter using a simple spinner layout and the type translations
        val aa: ArrayAdapter<String?> = ArrayAdapter<String?>(
            this,
            R.layout.simple_spinner_item_outlined, typeTranslations
        )
        // Set layout to use when the list of choices appear
        aa.setDropDownViewResource(android.R.layout.simple_list_item_1)
        // Set Adapter to Spinner
        binding.feedbackType.adapter = aa
        // The listener is attached before the setSelection calls below, so the selected type goes
        // on to set the subtype controls.
        binding.feedbackType.onItemSelectedListener = OnFeedbackTypeSelected()
        binding.feedbackMessage.hint = getLocalizedString("feedback.text.edit.hint")

        if (currentUser != null) {
            // A logged-in user is only asked for an email when the account email is empty.
            emailRequired = currentUser.email.isEmpty()
        } else {
            emailRequired = true
            nameRequired = true
        }
        if (!emailRequired) {
            binding.feedbackUserEmail.visibility = View.GONE
        } else {
            binding.feedbackUserEmail.visibility = View.VISIBLE
            binding.feedbackUserEmail.hint = getLocalizedString("registration.email")
            // An email passed in the launching intent pre-fills the field.
            val email = this.intent.getStringExtra("email")
            if (email != null) {
                binding.feedbackUserEmail.setText(email)
            }
        }
        if (nameRequired) {
            binding.feedbackUserName.visibility = View.VISIBLE
            binding.feedbackUserName.hint = getLocalizedString("registration.name")
        }
        // Created before any restore, so both the bundle path and loadFeedBack can append to it.
        uploadedFiles = ArrayList()
        if (savedInstanceState != null) {
            // Maps the saved type key back to a position by value. A key missing from
            // feedbackTypes gives -1.
            binding.feedbackType.setSelection(
                feedbackTypes!!.indexOf(
                    savedInstanceState.getString("type")
                )
            )
            binding.feedbackSubTypeEdit.setText(savedInstanceState.getString("subtype_text"))
            binding.feedbackMessage.setText(savedInstanceState.getString("description"))
            // onSaveInstanceState stored the uris as strings, and toUri parses them back in the
            // same order.
            val files = savedInstanceState.getStringArrayList("uploaded_files")
            if (files != null) {
                for (file in files) {
                    uploadedFiles!!.add(file.toUri())
                }
            }
        } else {
            // A fresh start defaults to the app error type.
            binding.feedbackType.setSelection(feedbackTypes!!.indexOf("feedback_error_mozabook"))
        }
        // On a fresh start this runs after uploadedFiles is created and before the adapter copies
        // it, so files from a saved draft are shown. When a draft exists, its type replaces the
        // selection made just above.
        if (savedInstanceState == null) loadFeedBack()
        // The adapter receives a copy, so a file added later must be added to both lists, as
        // onActivityResult does.
        filesAdapter = FeedbackFilesAdapter(
            ArrayList(uploadedFiles!!),
            gridItemSize
        )
        filesAdapter.listener = object : FeedbackFilesAdapter.FeedbackItemClickListener {
            override fun onRemoveItemClick(position: Int) {
                // Removes the same position from the activity's list, so what is saved and sent
                // matches what the grid shows.
                uploadedFiles!!.removeAt(position)
            }
        }
        binding.feedbackFiles.adapter = this.filesAdapter
        binding.feedbackFiles.layoutManager = GridLayoutManager(this, nmbOfColumns)
        binding.feedbackFiles.addItemDecoration(
            GridItemDecoration(
                resources.getDimensionPixelSize(R.dimen.feedback_grid_spacing),
                nmbOfColumns
            )
        )
        // The attachments label is shown only when files came back from the bundle or a draft.
        if (!uploadedFiles!!.isEmpty()) binding.feedbackFilesText.visibility = View.VISIBLE

        binding.feedbackAddImage.setOnClickListener { view: View? ->
            this.onFeedbackImageClick()
        }
        binding.feedbackAddVideo.setOnClickListener { view: View? ->
            this.onFeedbackVideoClick()
        }
        binding.sendButton.setOnClickListener { view: View? ->
            this.onFeedbackSendClick()
        }

        // Map tool names to their translated titles
        val disp: Disposable =
            toolsRepository.getToolsSingle()
                .map { list ->
                    val res: MutableMap<String?, String?> =
                        HashMap<String?, String?>(
                            list.size
                        )
                    // Each entry destructures into a tool and its translation. If a tool name
                    // repeats, the last title wins.
                    for ((tool, translates) in list) {
                        res.put(tool.toolName, translates.title)
                    }
                    res
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ tools: MutableMap<String?, String?> ->
                    toolTitles = tools
                }
                ) { throwable: Throwable? -> Timber.e(throwable) }
        // Kept with the other subscriptions. When disposables is null, this subscription is not
        // tracked.
        disposables?.add(disp)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the type key rather than the position, so the restore in onCreate finds it by
        // value.
        outState.putString("type", feedbackTypes!![binding.feedbackType.selectedItemPosition])
        outState.putString("subtype_text", binding.feedbackSubTypeEdit.text.toString())
        outState.putString("description", binding.feedbackMessage.text.toString())
        // Uris are saved as a string list, which keeps their order, unlike the set used for
        // drafts.
        val uploadedList = ArrayList<String?>(uploadedFiles!!.size)
        for (uri in uploadedFiles!!) {
            uploadedList.add(uri.toString())
        }
        outState.putStringArrayList("uploaded_files", uploadedList)
    }

    /**
     * Handles both picker results, and requestCode tells an image from a video. The returned uri
     * is turned into a file path through the media store DATA column. If that yields nothing, the
     * image is copied into the media store and the path of the copy is used instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            var mediaUrl = data.data
            val filePathColumn = arrayOf<String?>(MediaStore.Images.Media.DATA)
            // A result without a data uri is ignored.
            if (mediaUrl == null) return
            var filePath: String? = getFilePathFromUri(mediaUrl, filePathColumn)
            // The first query gave no path, so the content is decoded into a bitmap and inserted
            // into the media store, and the new uri is queried. If no copy can be made, the result
            // is dropped.
            if (filePath == null) {
                val imageUrl = getImageUrlWithAuthority(this, mediaUrl)
                if (imageUrl == null) {
                    Timber.d("Image not available")
                    return
                }
                mediaUrl = imageUrl.toUri()
                filePath = getFilePathFromUri(mediaUrl, filePathColumn)
            }
            // push the image to list
            val fileUri: Uri
            if (filePath == null) {
                Timber.d("Image not available")
                return
            }
            // Any request code other than RESULT_LOAD_IMAGE is treated as video. For example, path
            // /x/y.mp4 returned for RESULT_LOAD_VIDEO becomes video:/x/y.mp4.
            if (requestCode == RESULT_LOAD_IMAGE) {
                fileUri = "image:$filePath".toUri()
                Timber.d("picturePath=%s", filePath)
            } else {
                fileUri = "video:$filePath".toUri()
                Timber.i("videoPath=%s", filePath)
            }
            // Added to both lists because the adapter holds a separate copy. notifyDataSetChanged
            // then redraws the whole grid.
            uploadedFiles!!.add(fileUri)
            filesAdapter.add(fileUri)
            filesAdapter.notifyDataSetChanged()
            binding.feedbackFilesText.visibility = View.VISIBLE
            if (mediaUrl != null) {
                val cr = contentResolver
                val returnCursor: Cursor?
                returnCursor = cr.query(mediaUrl, filePathColumn, null, null, null)
                returnCursor?.use { cursor ->
                    cursor.moveToFirst()
                    cursor.getString(cursor.getColumnIndex(filePathColumn[0]!!))
                }
            }
        }
    }

    /**
     * Returns the value of the first column named in filePathColumn from the first row of a
     * content resolver query, or null when the query gives no cursor. The uri must not be null
     * because of the !!.
     */
    fun getFilePathFromUri(uri: Uri?, filePathColumn: Array<String?>): String? {
        var filePath: String? = null
        val cursor = contentResolver.query(uri!!, filePathColumn, null, null, null)
        if (cursor != null) {
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(filePathColumn[0]!!)
            filePath = cursor.getString(columnIndex)
            cursor.close()
        }
        return filePath
    }

    /**
     * Opens a picker for images, whose result returns to onActivityResult with RESULT_LOAD_IMAGE.
     * If no app can handle the intent, a toast is shown and the error is logged.
     */
    private fun onFeedbackImageClick() {
        try {
            //Create intent to Open Image applications like Gallery, Google Photos
            val galleryIntent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            //Start Intent
            startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "Activty not found to pick image", Toast.LENGTH_SHORT
            ).show()
            Timber.e(e)
        }
    }

    /**
     * Same as onFeedbackImageClick but for videos, returning with RESULT_LOAD_VIDEO.
     */
    private fun onFeedbackVideoClick() {
        try {
            val galleryIntent =
                Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            //Start Intent
            startActivityForResult(galleryIntent, RESULT_LOAD_VIDEO)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "Activty not found to pick video", Toast.LENGTH_SHORT
            ).show()
            Timber.e(e)
        }
    }

    /**
     * Checks network, description, email and name in that order, and stops at the first failure
     * with an info dialog. After that it builds a Feedback from the form and sends it.
     */
    private fun onFeedbackSendClick() {
        if (!NetworkConnectivity().isInternetAvailable(this)) {
            getInfoDialog(this, getLocalizedString("error.no.network")).show()
            return
        }
        val message = binding.feedbackMessage.text.toString()
        if (message.isEmpty()) {
            getInfoDialog(this, getLocalizedString("feedback.error.no.description")).show()
            return
        }

        val userEmail = binding.feedbackUserEmail.text.toString()
        if (emailRequired) {
            if (userEmail.isEmpty()) {
                getInfoDialog(this, getLocalizedString("registration.error.no.email")).show()
                return
            } else if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
                getInfoDialog(this, getLocalizedString("registration.error.no.email")).show()
                return
            }
        }
        val userName: String
            if (nameRequired) {
                userName = binding.feedbackUserName.text.toString()
                if (userName.isEmpty()) {
                    getInfoDialog(this, getLocalizedString("registration.error.no.name")).show()
                    return
                } else {
            // The name needs at least two space-separated parts. For example, "A" splits into one
            // part and is rejected, while "A B" gives two parts and passes. dropLastWhile removes
            // trailing empty parts, so "A " still counts as one part.
            val parts = userName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            if (parts.toTypedArray().size == 1) {
                getInfoDialog(this, getLocalizedString("registration.error.no.first.last.name")).show()
                return
            }
        }
    }else {
        // Empty when no name is asked for, and then it is left off the feedback.
        userName = ""
    }


    val feedback: Feedback = Feedback()

        // The selected position is mapped through feedbackTypes to the key that is sent.
        feedback.type = (feedbackTypes!![binding.feedbackType.selectedItemPosition])
        feedback.description = (message)
        feedback.uploadedFiles = uploadedFiles!!
        // The logger's current log files are attached to every report.
        feedback.logFiles = mozaBookLogger.currentLogFiles
        // Email and name are set only when the form asked for them.
        if (emailRequired && !userEmail.isEmpty()) feedback.email = userEmail
        if (nameRequired && !userName.isEmpty()) feedback.name = userName
        // Video and 3D error types send the free-text subtype field as the item name.
        if (feedback.type == "feedback_error_video") {
            feedback.videoName = binding.feedbackSubTypeEdit.text.toString()
        }
        if (feedback.type == "feedback_error_3d") {
            feedback.ms3dName = binding.feedbackSubTypeEdit.text.toString()
        }
        // For tool errors, the selected spinner title is used only if it is one of the loaded tool
        // titles. toolName receives that title itself.
        if (feedback.type == "feedback_error_tool") {
            val selectedTitle = binding.feedbackSubTypeSpinner.selectedItem as? String
            if (selectedTitle != null && toolTitles.containsValue(selectedTitle)) {
                for ((_, value) in toolTitles) {
                    if (value == selectedTitle) {
                        feedback.toolName = selectedTitle
                        break
                    }
                }
            }
        }

        // All inputs are locked while the request is in flight. Both callbacks below show the
        // button again and unlock them.
        binding.progressBar.visibility = View.VISIBLE
        binding.sendButton.visibility = View.GONE
        binding.feedbackType.isEnabled = false
        binding.feedbackSubTypeSpinner.isEnabled = false
        binding.feedbackAddImage.isEnabled = false
        binding.feedbackAddVideo.isEnabled = false
        binding.feedbackMessage.isEnabled = false
        binding.feedbackSubTypeEdit.isEnabled = false
        // A local function shared by both callbacks below that reverses the locking above.
        fun unlockInputs() {
            binding.progressBar.visibility = View.GONE
            binding.sendButton.visibility = View.VISIBLE
            binding.feedbackType.isEnabled = true
            binding.feedbackSubTypeSpinner.isEnabled = true
            binding.feedbackAddImage.isEnabled = true
            binding.feedbackAddVideo.isEnabled = true
            binding.feedbackMessage.isEnabled = true
            binding.feedbackSubTypeEdit.isEnabled = true
        }
        // The request runs on the io scheduler, and both callbacks run on the ui scheduler, so
        // they may touch views.
        val disp = sendFeedbackUseCase.sendFeedback(feedback)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ feedbackResponse: FeedbackResponse ->
                if (!feedbackResponse.isSuccess && feedbackResponse.feedbackId == -1) {
                    var message: String? = getLocalizedString("feedback.send.failed")
                    if (!feedbackResponse.message.isNullOrEmpty()) message =
                        if (feedbackResponse.message == "email_not_valid") getLocalizedString("registration.error.no.email") else if (feedbackResponse.message == "email_used") getLocalizedString(
                            "registration.error.used.email"
                        ) else message
                    getInfoDialog(
                        this,
                        message!!
                    ).show()
                } else {
                    // Turn escaped line breaks into format line separators
                    val dialogText = getLocalizedString("feedback.send.success")
                        .replace("\\n", "%n")
                    // The success text receives the feedback id through String.format, with each
                    // escaped \n already turned into %n for a line break. Only dismissing this
                    // dialog clears the draft and closes the screen.
                    getInfoDialog(
                        this,
                        String.format(dialogText, feedbackResponse.feedbackId)
                    ) { dialog: DialogInterface?, which: Int ->
                        deleteSavedFeedBack()
                        finish()
                    }.show()
                    Timber.i("feedback_sent;feedback_id:%d", feedbackResponse.feedbackId)
                }
                unlockInputs()
            }
            ) { throwable: Throwable? ->
                Timber.e(throwable)
                // Any error in the request shows the generic failure and re-enables the form, and
                // the draft is left as it is.
                getInfoDialog(this, getLocalizedString("feedback.send.failed")).show()
                unlockInputs()
            }
        disposables?.add(disp)
    }

    /**
     * With the default type, an empty description and no attachments, back deletes any stored
     * draft and exits. Any other state asks whether to save. Subtype text, name and email are not
     * checked here.
     */
    override fun onBackPressed() {
        val type = feedbackTypes!![binding.feedbackType.selectedItemPosition]
        val message = binding.feedbackMessage.text.toString()
        if (type == "feedback_error_mozabook" && message.length <= 0 && uploadedFiles!!.isEmpty()) {
            deleteSavedFeedBack()
            super.onBackPressed()
        } else displaySaveDialog()
    }

    /**
     * Marks the draft as absent and removes each draft key. apply writes the change
     * asynchronously.
     */
    private fun deleteSavedFeedBack() {
        val editor = PreferenceManager.getDefaultSharedPreferences(
            this
        ).edit()
        editor.putBoolean(PREF_FEEDBACK_SAVED, false) // overwrite prefs values
        editor.remove(PREF_MESSAGE)
        editor.remove(PREF_TYPE)
        editor.remove(PREF_SUBTYPE)
        editor.remove(PREF_EXTRA_TITLE)
        editor.remove(PREF_FILES)
        editor.apply()
    }

    /**
     * Both buttons close the screen, one after saving the draft and the other after deleting it.
     */
    private fun displaySaveDialog() {
        val dialog: AlertDialog =
            AlertDialog.Builder(this, R.style.MozaBookDialogTheme)
                .setMessage(getLocalizedString("feedback.dialog.message"))
                .setPositiveButton(
                    getLocalizedString("feedback.dialog.save")
                ) { dialog, which ->
                    saveFeedBack()
                    finish()
                }
                .setNegativeButton(
                    getLocalizedString("feedback.dialog.delete")
                ) { dialog, which ->
                    deleteSavedFeedBack()
                    finish()
                }
                .create()
        dialog.show()
    }

    /**
     * Writes the current form as the draft. The subtype is stored as text for 3D and video types
     * and as a spinner position for tool errors; other types store no subtype.
     */
    private fun saveFeedBack() {
        val editor = PreferenceManager.getDefaultSharedPreferences(
            this
        ).edit()
        editor.putBoolean(PREF_FEEDBACK_SAVED, true) // overwrite prefs values
        editor.putString(PREF_MESSAGE, binding.feedbackMessage.text.toString())
        val type = feedbackTypes!![binding.feedbackType.selectedItemPosition]
        editor.putString(PREF_TYPE, type)
        when (type) {
            "feedback_error_3d", "feedback_error_video" -> editor.putString(
                PREF_EXTRA_TITLE,
                binding.feedbackSubTypeEdit.text.toString()
            )

            "feedback_error_tool" -> editor.putInt(
                PREF_SUBTYPE,
                binding.feedbackSubTypeSpinner.selectedItemPosition
            )
        }
        // Files go into a string set, so duplicates collapse and their order is not kept when
        // loaded.
        val files: MutableSet<String?> = HashSet<String?>()
        for (uri in uploadedFiles!!) files.add(uri.toString())
        editor.putStringSet(PREF_FILES, files)
        editor.apply()
    }

    /**
     * Reads the draft only when the saved flag is true. It runs only on a fresh start, after
     * uploadedFiles exists and before the grid adapter copies it.
     */
    private fun loadFeedBack() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(
            this
        )
        val dataLoaded = prefs.getBoolean(PREF_FEEDBACK_SAVED, false)
        if (dataLoaded) {
            val message = prefs.getString(PREF_MESSAGE, "")
            val files = prefs.getStringSet(PREF_FILES, emptySet())
            if (!message!!.isEmpty()) binding.feedbackMessage.setText(message)
            // A missing type falls back to the default app error key.
            val type = prefs.getString(PREF_TYPE, "feedback_error_mozabook")
            binding.feedbackType.setSelection(feedbackTypes!!.indexOf(type))
            when (type) {
                "feedback_error_3d", "feedback_error_video" -> binding.feedbackSubTypeEdit.setText(
                    prefs.getString(
                        PREF_EXTRA_TITLE, ""
                    )
                )

                "feedback_error_tool" -> savedSubtypePosition =
                    prefs.getInt(PREF_SUBTYPE, 0) // set the values in onItemSelected
            }
            // Draft files are appended to the list that the grid adapter copies in onCreate.
            for (file in files!!) uploadedFiles!!.add(file.toUri())
        }
    }

    /**
     * Rebuilds the subtype controls whenever a type is picked. The document type gets a spinner of
     * downloaded book codes, the tool type a spinner of sorted tool titles, and the video and 3D
     * types a free-text field; every other type gets neither.
     */
    private inner class OnFeedbackTypeSelected : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // When no row view is given, it returns early and leaves the controls unchanged.
            if (view == null) return

            // Each branch compares against indexOf, so a key absent from feedbackTypes yields -1,
            // which never equals a real position.
            if (position == feedbackTypes!!.indexOf("feedback_error_doc")) {
                val mayBeDrawables =
                    downloadedBooksRepository.getDownloadedBooks().mapTo(mutableListOf()) { it.msCode }

                // With no downloaded books, the spinner is hidden and its adapter cleared.
                if (mayBeDrawables.isEmpty()) {
                    binding.feedbackSubTypeSpinner.visibility = View.GONE
                    binding.feedbackSubTypeSpinner.adapter = null
                } else {
                    val dataAdapter =
                        ArrayAdapter<String?>(
                            this@FeedbackActivity,
                            R.layout.simple_spinner_item_outlined,
                            mayBeDrawables
                        )
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
                    binding.feedbackSubTypeSpinner.visibility = View.VISIBLE
                    binding.feedbackSubTypeSpinner.adapter = dataAdapter
                }
                binding.feedbackSubTypeEdit.visibility = View.GONE
                binding.feedbackSubTypeEdit.setText("")
            } else if (position == feedbackTypes!!.indexOf("feedback_error_tool")) {
                // toolTitles loads asynchronously, so if the tool type is picked before that load
                // finishes, the spinner stays hidden.
                if (toolTitles.isEmpty()) {
                    binding.feedbackSubTypeSpinner.visibility = View.GONE
                    binding.feedbackSubTypeSpinner.adapter = null
                } else {
                    val titles: MutableList<String?> =
                        ArrayList(toolTitles.values)
                    // Titles are sorted with nulls first. A draft's saved position refers to this
                    // sorted order and matches the same title only if the tool list has not
                    // changed.
                    titles.sortWith(nullsFirst())
                    val dataAdapter =
                        ArrayAdapter<String?>(
                            this@FeedbackActivity,
                            R.layout.simple_spinner_item_outlined,
                            titles
                        )
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
                    binding.feedbackSubTypeSpinner.visibility = View.VISIBLE
                    binding.feedbackSubTypeSpinner.adapter = dataAdapter
                    // Restore the saved subtype
                    if (savedSubtypePosition != -1) binding.feedbackSubTypeSpinner.setSelection(
                        savedSubtypePosition
                    )
                }
                // Tool errors use only the spinner, so any typed subtype text is discarded.
                binding.feedbackSubTypeEdit.setText("")
                binding.feedbackSubTypeEdit.visibility = View.GONE
            } else if (position == feedbackTypes!!.indexOf("feedback_error_video")) {
                // Video and 3D keep any text already in the field, so a title set by loadFeedBack
                // survives; only the hint changes.
                binding.feedbackSubTypeSpinner.visibility = View.GONE
                binding.feedbackSubTypeSpinner.adapter = null
                binding.feedbackSubTypeEdit.visibility = View.VISIBLE
                binding.feedbackSubTypeEdit.hint = getLocalizedString("feedback.video.name.hint")
            } else if (position == feedbackTypes!!.indexOf("feedback_error_3d")) {
                binding.feedbackSubTypeSpinner.visibility = View.GONE
                binding.feedbackSubTypeSpinner.adapter = null
                binding.feedbackSubTypeEdit.visibility = View.VISIBLE
                binding.feedbackSubTypeEdit.hint = getLocalizedString("feedback.3d.name.hint")
            } else {
                // Every remaining type hides the spinner and clears and hides the text field.
                binding.feedbackSubTypeSpinner.visibility = View.GONE
                binding.feedbackSubTypeSpinner.adapter = null
                binding.feedbackSubTypeEdit.setText("")
                binding.feedbackSubTypeEdit.visibility = View.GONE
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }


    /**
     * Shows the update dialog only when the stored latest version code is greater than the running
     * build's code. The update button opens the app's store listing and falls back to a browser
     * page when no app can open the store link. The later button is given no action.
     */
    private fun checkAppVersion() {
        if (latestAppVersionCodePreference.get()
            > versionInfo.code
        ) {
            getCancelableDialog(
                this,
                getLocalizedString("dialogs.feedback.update.available"),
                getLocalizedString("books.update"),
                { dialog, which ->
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                "market://details?id=eu.weldador.mozabook".toUri()
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        viewInExternalBrowser(
                            "https://play.google.com/store/apps/details?id=eu.weldador.mozabook"
                        )
                    }
                },
                getLocalizedString("globals.later"),
                null
            ).show()
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell an image result from a video result.
         */
        private const val RESULT_LOAD_IMAGE = 1
        private const val RESULT_LOAD_VIDEO = 2

        /**
         * Keys of the draft in default shared preferences. The saved flag decides whether
         * loadFeedBack reads the other keys.
         */
        const val PREF_FEEDBACK_SAVED: String = "pref_feedback_saved"
        const val PREF_MESSAGE: String = "pref_feedback_message"
        const val PREF_TYPE: String = "pref_feedback_type"
        const val PREF_SUBTYPE: String = "pref_feedback_subtype"
        const val PREF_EXTRA_TITLE: String = "pref_feedback_extra_title"
        const val PREF_FILES: String = "pref_selected_files"

        // Copies the image behind a uri with an authority into the media store and returns the new uri
        private fun getImageUrlWithAuthority(context: Context, uri: Uri): String? {
            // Only uris with an authority are copied. Otherwise it returns null, and the caller
            // logs the image as unavailable.
            if (uri.authority == null) return null
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                // Content that does not decode as a bitmap returns null, and the finally block
                // still closes the stream.
                val mBitmap = BitmapFactory.decodeStream(inputStream) ?: return null
                return writeToTempImageAndGetPathUri(context, mBitmap).toString()
            } catch (e: FileNotFoundException) {
                Timber.e(e)
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    Timber.e(e)
                }
            }
            return null
        }

        /**
         * Inserts the bitmap into the media store as a new image and parses the returned string
         * into a uri.
         */
        private fun writeToTempImageAndGetPathUri(inContext: Context, inImage: Bitmap): Uri {
            val bytes = ByteArrayOutputStream()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
            return Uri.parse(path)
        }
    }
}

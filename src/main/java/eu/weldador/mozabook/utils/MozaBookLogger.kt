package eu.weldador.mozabook.utils

import android.app.Activity
import android.os.Build
import dagger.Lazy
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.services.classwork.models.LogItem
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

/**
 * Helper class for saving user events to the log files
 */
@Singleton
class MozaBookLogger
@Inject constructor(
    private val fileManager: FileManager,
    @Named("app_uuid_preference")
    val appUuidPreference: StringPreferenceType,
    @Named("device_id")
    val deviceId: String,
    @Named("mb_session_id")
    val mbSessionId: String,
    @Named("application_version")
    val versionName: String,
    private val deviceHelper: DeviceHelper,
    private val loginRepository: dagger.Lazy<LoginRepository>,
    private val schedulers: BaseSchedulerProvider
) {

    //used to store info about app
    private var logFile: File? = null

    //used to store events
    private var eventsLogFile: File? = null

    //used to store errors during working with app
    private var errorLogsFile: File? = null

    /**
     * @return list of files that contain user behavior in app.
     */
    val currentLogFiles: List<File>


        get() {
            // Every read of this property copies the files again, so it has a side effect and is
            // not a cheap getter.
            val logFolder = fileManager.logFolder
            return getLogFiles(DateUtils.formatDateToString(2, null), logFolder)
        }

    init {

        // At construction the application log is fetched with true, and the device header is
        // written before any other message.
        logFile = fileManager.getLogFile(true)
        logBaseInfo(logFile)
    }

    /**
     * collect all files(events, other log files) except today events. Then copy every file to create feedback logs
     *
     * @param todayDateString - current date string
     * @param logFolder - folder where all logs are stored
     * @return - list of files with logs
     */
    private fun getLogFiles(todayDateString: String, logFolder: File): List<File> {
        val result = ArrayList<File>()
        if (logFolder.exists()) {
            // listFiles() returns null on an I/O error or when the path is not a directory, and
            // the !! then throws a NullPointerException.
            val allDayLogFiles = logFolder.listFiles()!!
            for (logFile in allDayLogFiles) {
                val fileName = logFile.name
                //feedback logs should not contain today log files and events files
                //if logFile name starts from todayDateString we should continue and not include this file to list
                if (fileName.startsWith(todayDateString)) {
                    continue
                }
                // Event files are never part of the feedback copies.
                if (fileName.startsWith("events")) {
                    continue
                }
                // Feedback copies made by an earlier read are not copied again.
                if (fileName.endsWith("_feedback.log")) {
                    continue
                }

                //copy log (feedback_log) file in the same folder
                val fileNameKeys = fileName.split("\\.".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                val newFileName = fileNameKeys[0] + "_feedback.log"
                val newFile = File(fileManager.logFolder, newFileName)
                // A copy left by an earlier read that was not sent is made again.
                newFile.delete()
                // Only files that were copied successfully are returned. The copies go into the
                // same log folder they came from.
                val status = FileUtils.copyFile(logFile, newFile)
                if (status) {
                    result.add(newFile)
                }
            }
        }
        return result
    }

    /**
     * Log base info about app, version, device etc
     *
     * @param logFile file where to write info
     */
    private fun logBaseInfo(logFile: File?) {
        val gotRoot = RootUtils.isDeviceRooted()
        // Produces text such as "13-SDK_33-<name>". An SDK level missing from the map yields
        // "null" as the last part.
        val osVersion = Build.VERSION.RELEASE + "-SDK_" + Build.VERSION.SDK_INT + "-" + VersionHelper.versionCodeNamesMap[Build.VERSION.SDK_INT].toString()
        val message = MessageBuilder()
            .append(dateTimeString)
            .append("action::application_start")
            .append(String.format("app_version::%s", versionName))
            .append(String.format("mozabook_id::%s", appUuidPreference.get()))
            .append(String.format("mb_session::%s", mbSessionId))
            .append(String.format("device_id::%s", deviceId))
            .append(String.format("model::%s", Build.MODEL))
            .append(String.format("device::%s", deviceHelper.deviceInfo))
            .append(String.format("os_version::%s", osVersion))
            .append(String.format("storage_size::%s", deviceHelper.totalStorageSize))
            .append(String.format(Locale.ENGLISH, "free_storage_size::%dMB", deviceHelper.freeStorageSizeAsMb))
            .append(String.format("ram_size::%s", deviceHelper.ramSize))
            .append(String.format("free_ram_size::%s", deviceHelper.freeRamSize))
            .append(String.format("device_rooted::%s", gotRoot))
            .append(String.format("resolution::%s", deviceHelper.resolution)) // resolution
            .append(String.format("display_dip::%s", deviceHelper.screenSizeInDip)) //dip
            .append(String.format("density_class::%s", deviceHelper.densityClass)) // density class
            .build()
        writeLogInFile(logFile, message)
    }


    /**
     * Save user info in the file when user is logged in.
     * @param user - current logged user
     */
    fun logUserInfo(user: LoggedInUser) {
        val message = MessageBuilder().append(dateTimeString)
            .append(String.format("mozalogin::%s", user.username))
            .append(String.format("user_session::%s", user.userSession))
            .append(String.format("full_name::%s", user.fullName))
            .append(String.format("institute_id::%s", user.instituteId))
            .append(String.format("lang::%s", Language.instance.currentLanguage))
            .append(String.format("mozaweb_premium::%s", user.hasPremium))
            .append(String.format("mozaweb_all_view::%s", user.hasAllView))
            .append(String.format("last_login::%s", user.lastLogin))
            .build()
        writeLogInFile(message)
    }

    /**
     * Save info about user actions in the app when screen, orientation has changed
     *
     * @param activity - filed that contains current page(screen)
     * @param action - user action on the screen
     * @param orientation - current orientation of the screen
     */
    fun logActivity(activity: Activity, action: String?, orientation: String?) {
        val message = MessageBuilder().append(dateTimeString)
            .append(String.format("action::%s", action))
            .append(String.format("screen::%s", activity.javaClass.simpleName))
            .append(String.format("orientation::%s", orientation))
            .build()
        writeLogInFile(message)
    }


    /**
     * Save info about background job in the logs
     *
     * @param className - name of the class
     * @param action - action when log was occurs
     * @param message - message
     */
    fun logBackgroundJob(className: String?, action: String?, message: String?) {
        val message = MessageBuilder().append(dateTimeString)
            .append(String.format("action::%s", action))
            .append(String.format("class::%s", className))
            .append(String.format("message::%s", message))
            .build()
        writeLogInFile(message)
    }

    /**
     * Save info about user actions in the file
     *
     * @param action - action that occurs on the view
     * @param activity - activity where event occurred
     * @param view - view where event occurred
     */
    fun logInteraction(action: String?, activity: Activity?, view: String?) {
        // A null activity is logged as "null_activity".
        logInteraction(action, activity?.javaClass?.simpleName ?: "null_activity", view)
    }

    /**
     * Save info about user actions in the file
     *
     * @param action - taken action
     * @param className - name of the activity user was interacted
     * @param view - name of the view user was interacted
     */
    fun logInteraction(action: String?, className: String?, view: String?) {
        val logMessage = MessageBuilder().append(dateTimeString)
            .append(String.format("action::%s", action))
            .append(String.format("activity::%s", className))
            .append(String.format("view::%s", view))
            .build()
        writeLogInFile(logMessage)
    }

    /**
     * Log for general information
     * ##info::[info]##extraDataKey::extraData
     *
     * @param info information to save
     * @param data map with extra data to save (can be null)
     */
    @JvmOverloads
    fun logInfo(info: String, data: Map<String, String>? = null) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(dateTimeString)
            .append(COLUMN_SEPARATOR)
            .append(String.format("info::%s", info))
        // Extra pairs are written in the map's iteration order, each as "##key::value" after
        // "info::".
        if (data != null) {
            for (key in data.keys) {
                stringBuilder.append(COLUMN_SEPARATOR).append(String.format("%s::%s", key, data[key]))
            }
        }
        stringBuilder.append(LINE_SEPARATOR)
        writeLogInFile(stringBuilder.toString())
    }

    /**
     * Log for general warning
     * ##warning::[info]##extraDataKey::extraData
     *
     * @param info warning to save
     * @param data map with extra data to save (can be null)
     */
    @JvmOverloads
    fun logWarning(info: String?, data: Map<String, String>? = null) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(dateTimeString)
            .append(COLUMN_SEPARATOR)
            .append(String.format("warning::%s", info))
        if (data != null) {
            for (key in data.keys) {
                stringBuilder.append(COLUMN_SEPARATOR).append(String.format("%s::%s", key, data[key]))
            }
        }
        stringBuilder.append(LINE_SEPARATOR)
        writeLogInFile(stringBuilder.toString())
    }


    /**
     * General method for saving log message in the file
     *
     * @param action - logged action
     * @param key - optional key of the extra value
     * @param data - extra value
     */
    @JvmOverloads
    fun log(action: String?, key: String? = null, data: String? = null) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(dateTimeString)
            .append(COLUMN_SEPARATOR)
            .append(String.format("action::%s", action))
        // ACTION -> param -> value
        if (key != null) {
            // When key is set, a null data is written as "key::null". When key is null, data is
            // dropped entirely.
            stringBuilder.append(COLUMN_SEPARATOR)
                .append(String.format("%s::%s", key, data))
            stringBuilder.append(LINE_SEPARATOR)
        } else {
            stringBuilder.append(LINE_SEPARATOR)
        }

        Timber.d(stringBuilder.toString())
        writeLogInFile(stringBuilder.toString())
    }

    /**
     * Save info about user actions in to the log file with some additional arguments
     *
     * @param action - action that occurs on the view
     * @param message - message format
     * @param args - args that can be added to the message
     */
    fun logAction(action: String?, message: String?, vararg args: Any?) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(dateTimeString)
            .append(COLUMN_SEPARATOR)
            .append(String.format("action::%s", action))
            .append(COLUMN_SEPARATOR)
            .append(String.format(message!!, *args))

        stringBuilder.append(LINE_SEPARATOR)
        Timber.d(stringBuilder.toString())
        writeLogInFile(stringBuilder.toString())
    }

    /**
     * Log errors in separate file
     *
     * @param errorSummary - error name
     * @param errorDescription - error message
     */
    fun logError(errorSummary: String?, errorDescription: String?) {
        // Produces "error_<summary>::<description>". A null argument is written as "null".
        val error = String.format("error_%s::%s", errorSummary, errorDescription)
        logError(error)
    }


    /**
     * General error message (store in separate file)
     *
     * @param message error message
     */
    fun logError(message: String?) {
        val errorMessage = MessageBuilder().append(dateTimeString)
            .append(message)
            .build()

        //save also error in the application log file
        writeLogInFile(errorMessage)

        //log errors in the separate file
        if (errorLogsFile == null) {
            //getOrCreate
            errorLogsFile = fileManager.errorLogFile
            if (errorLogsFile == null) {
                errorLogsFile = fileManager.createErrorLogFile()

                //save in file some info about user device
                logBaseInfo(errorLogsFile)
            }
        }
        // Each error therefore appears twice: once in the application log and once in the error
        // file.
        writeLogInFile(errorLogsFile, errorMessage)
    }


    /**
     * Save user event in file, like open book, open extra, install
     *
     * @param eventType is type of event
     * @param data is event specific data
     */
    @JvmOverloads
    fun logEvent(eventType: String?, data: String? = null) {
        // The login repository is resolved only here, on the first event logged without an
        // explicit user.
        logEvent(eventType, data, loginRepository.get().currentUser)
    }

    /**
     * Main method for saving all user events in the events file
     *
     * @param eventType is type of event
     * @param data is event specific data
     * @param currentUser - currently logged user
     */
    fun logEvent(eventType: String?, data: String?, currentUser: LoggedInUser?) {
        // Event lines use "=" rather than "::". With no user they look like
        // "user_id=0##institute_id=0##country_code=<language>##type=X##platform=MOZABOOK_ANDROID##created_at=<date>##data=[]".
        val eventMessageBuilder = MessageBuilder()
            //add data
        if (currentUser != null) {
            // With Locale.ENGLISH, %d prints ASCII digits whatever the device locale is. userId
            // and instituteId must be integer types, or formatting throws.
            eventMessageBuilder.append(String.format(Locale.ENGLISH, "user_id=%d", currentUser.userId)) //user_id
                .append(String.format(Locale.ENGLISH, "institute_id=%d", currentUser.instituteId)) //institute_id
                .append(String.format("country_code=%s", currentUser.countryCode)) //country_code
        } else {
            eventMessageBuilder.append(String.format(Locale.ENGLISH, "user_id=%d", 0)) //user_id
                .append(String.format(Locale.ENGLISH, "institute_id=%d", 0)) //institute_id
                .append(String.format("country_code=%s", Language.instance.currentLanguage)) //country_code
        }

        eventMessageBuilder.append(String.format("type=%s", eventType)) //type
            .append("platform=MOZABOOK_ANDROID") // platform
            .append(String.format("created_at=%s", DateUtils.getCurrentFormattedDate())) //created_at

        //add specific data for different events
        if (data != null) {
            // A null eventType and any type not listed here, for example EVENT_LOGIN_FAIL or
            // "open_quiz", fall to the else branch as "data=[value]".
            when (eventType) {
                EVENT_OPEN_BOOK, EVENT_BOOK_DOWNLOAD -> eventMessageBuilder.append(String.format("data=bid:%s", data))

                EVENT_OPEN_GAME -> eventMessageBuilder.append(String.format("data=game_type:%s", data))

                EVENT_OPEN_TOOL -> eventMessageBuilder.append(String.format("data=tool_type:%s", data))

                EVENT_OPEN_3D, EVENT_OPEN_PDF, EVENT_OPEN_IMAGEGALLERY, EVENT_OPEN_SOUNDGALLERY, EVENT_OPEN_HTML5, EVENT_OPEN_IMAGE, EVENT_OPEN_SOUND, EVENT_OPEN_VIDEO -> eventMessageBuilder.append(String.format("data=lexikon_id:%s", data))

                EVENT_LOGIN_USER -> {
                    //check is serial is available
                    val serial = deviceHelper.serial
                    // part_content is added only when a serial is available. Otherwise the login
                    // data carries just userid and target_id.
                    if (serial.isNotEmpty()) {
                        eventMessageBuilder.append(String.format("data=userid:%s,target_id:%s,part_content:%s", data, Build.MANUFACTURER + "/" + Build.MODEL, serial))
                    } else {
                        eventMessageBuilder.append(String.format("data=userid:%s,target_id:%s", data, Build.MANUFACTURER + "/" + Build.MODEL))
                    }
                }

                EVENT_LOGOUT_USER -> eventMessageBuilder.append(String.format("data=userid:%s", data))

                EVENT_UPDATE -> eventMessageBuilder.append(String.format("data=from_version:%s", data))

                // The value passed in data is ignored for web links.
                EVENT_OPEN_WEBLINK -> eventMessageBuilder.append("data=[]") //no additional data

                else -> eventMessageBuilder.append(String.format("data=[%s]", data))

            }
        } else {
            eventMessageBuilder.append("data=[]")
        }

        writeLogEventsInFile(eventMessageBuilder.build())
    }


    /**
     * Log event that related with classwork.
     * @param logItem holder for different data, like log type, and classworkId
     */
    fun logClassworkEvent(logItem: LogItem) {
        val type = logItem.message
        // An empty message is dropped before any classwork file is looked up.
        if (type.isEmpty()) {
            return
        }

        val file = fileManager.getClassworkLogFile(logItem.id, logItem.classworkName)
        // Classwork lines use "-" between date and message instead of "##", for example
        // "<date>-join".
        val message = dateTimeString + "-" + type + LINE_SEPARATOR
        writeFile(file, message)
    }


    /**
     * Init and write events in the events file
     *
     * @param message - log message
     */
    private fun writeLogEventsInFile(message: String) {
        // The events file is looked up once, on the first non-empty message, and then reused.
        if (message.isNotEmpty() && eventsLogFile == null) {
            eventsLogFile = fileManager.eventsLogFile
        }
        if (message.isNotEmpty()) {
            writeFile(eventsLogFile, message)
        }
    }

    /**
     * Init and write message in to file
     *
     * @param logMessage - log message
     */
    private fun writeLogInFile(logMessage: String) {
        // The application log is looked up with false only when no file is cached, even if the
        // message is empty.
        if (logFile == null) {
            logFile = fileManager.getLogFile(false)
        }
        if (logMessage.isNotEmpty()) {
            writeFile(logFile, logMessage)
        }
    }

    /**
     * Write message in selected file
     *
     * @param logFile - file where to write events
     * @param logMessage - log message
     */
    private fun writeLogInFile(logFile: File?, logMessage: String) {
        if (logMessage.isNotEmpty()) {
            writeFile(logFile, logMessage)
        }
    }

    /**
     * Uses Buffered Writer for appending log message to the file
     *
     * @param logFile - file where to write events
     * @param logMessage - log message
     */
    private fun writeFile(logFile: File?, logMessage: String) {
        // Writes run asynchronously on the io scheduler, so callers never block. Each call opens
        // the file in append mode and closes it again. Lines from separate calls are queued
        // independently, so their order in the file depends on that scheduler.
        val logResultSingle = Single.fromCallable<LogResult> {
            try {
                FileOutputStream(logFile, true).use({ fos ->
                    BufferedWriter(OutputStreamWriter(fos)).use({ writer ->
                        writer.write(logMessage)
                        LogResult(true)
                    })
                })

            } catch (e: IOException) {
                // Only IOException becomes LogResult(false). Any other exception, such as the
                // NullPointerException from a null file, reaches onError instead of the caller.
                Timber.e(e)
                LogResult(false)
            }
        }

        logResultSingle.subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .subscribe(object : SingleObserver<LogResult> {
                // The Disposable is not kept, so a queued write cannot be cancelled.
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(logResult: LogResult) {
                    if (logResult.isSuccess) {
                        Timber.d("event log saved in file")
                    } else {
                        Timber.d("error occurred during saving log file")
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            })
    }


    private val dateTimeString: String
        get() = DateUtils.formatDateToString(4, null)

    /**
     * Log downloaded books
     * @param downloadedBooks
     */
    fun logDownloadedBooks(downloadedBooks: List<MbBookWithLicenseAndDownloadData>) {
        for (downloadedBook in downloadedBooks) {
            // A LinkedHashMap keeps doc_code before release_date in the written line.
            val messageValues = LinkedHashMap<String, String>()

            var docCode = downloadedBook.bookId()
            // A demo book is logged as "<bookId>_demo", for example "abc" becomes "abc_demo".
            if (downloadedBook.isDemo()) {
                docCode += "_demo"
            }
            messageValues["doc_code"] = docCode
            messageValues["release_date"] = downloadedBook.releaseDate() ?: ""

            // Each book is written as its own info line.
            logInfo("downloaded_book", messageValues)
            Timber.d(messageValues.toString())
        }
    }

    // Joins items with "##" and ends the line with the system line separator. A null item is
    // written as "null".
    private class MessageBuilder {

        private val stringBuilder: StringBuilder = StringBuilder()

        fun append(string: String?): MessageBuilder {
            // No separator is placed before the first item, so append("a").append("b").build()
            // gives "a##b" plus a newline.
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(COLUMN_SEPARATOR)
            }
            stringBuilder.append(string)
            return this@MessageBuilder
        }

        fun build(): String {
            stringBuilder.append(LINE_SEPARATOR)
            val result = stringBuilder.toString()
            // Clearing the buffer lets the same builder be reused after build().
            stringBuilder.setLength(0)
            return result
        }
    }




    companion object {

        //file column separator
        private const val COLUMN_SEPARATOR = "##"

        /**
         * On Android this is "\n". It ends every line in all log files.
         */
        private val LINE_SEPARATOR = System.lineSeparator()

        //action types for writing logs
        const val ACTION_START_ACTIVITY = "start_activity"
        const val ACTION_STOP_ACTIVITY = "stop_activity"
        const val ACTION_COVER_CLICK = "click_cover"
        const val ACTION_SWIPE_LEFT = "swipe_left"
        const val ACTION_SWIPE_RIGHT = "swipe_right"
        const val ACTION_RECEIVE_IMAGE = "receive_image"
        const val ACTION_LAYER_EXTRA_CLICK = "click_layer_extra"
        const val ACTION_BUTTON_CLICK = "click_button"
        const val ACTION_EXTRA_CLICK = "click_extra"
        const val ACTION_CHANGE_LANGUAGE = "change_language"
        const val ACTION_CHANGE_LAYER_VISIBILITY = "change_layer_visibility"
        const val ACTION_GO_TO_PAGE = "go_to_page_from_classwork"
        const val ACTION_REQUEST_SCREENSHOT = "request_screenshot"
        const val ACTION_SCROLL = "scroll"
        const val ACTION_PLAY_AUDIO_FROM_CLASSWORK = "open_audio_from_classwork"
        const val ACTION_PLAY_VIDEO_FROM_CLASSWORK = "open_video_from_classwork"
        const val ACTION_OPEN_3D_FROM_CLASSWORK = "open_3d_from_classwork"
        const val ACTION_OPEN_TOOL_FROM_CLASSWORK = "open_tool_from_classwork"
        const val ACTION_CHANGE_SOLUTION_LAYER_VISIBILITY = "change_solution_layer_visibility"
        const val ACTION_JOIN_CLASSWORK = "join_classwork"
        const val ACTION_JOIN_CLASSWORK_QR = "join_classwork_with_qr"
        const val ACTION_OPEN_PUBLICATION_FROM_QR = "open_publication_from_qr"

        //event types written to the events log file
        const val EVENT_LOGIN_USER = "LOGIN_USER"
        const val EVENT_LOGOUT_USER = "LOGOUT_USER"
        const val EVENT_LOGIN_FAIL = "login_fail"
        const val EVENT_INSTALL = "SOFTWARE_INSTALL"
        const val EVENT_UPDATE = "SOFTWARE_UPDATE"
        const val EVENT_BOOK_DOWNLOAD = "BOOK_DOWNLOAD"
        const val EVENT_BOOK_UPDATE = "BOOK_UPDATE"
        const val EVENT_OPEN_BOOK = "OPEN_BOOK"
        const val EVENT_OPEN_GAME = "OPEN_GAME"
        const val EVENT_OPEN_TOOL = "OPEN_TOOL"

        //opening events same as extra_name
        private const val EVENT_OPEN_IMAGEGALLERY = "OPEN_IMAGEGALLERY" //gallery
        private const val EVENT_OPEN_SOUNDGALLERY = "OPEN_SOUNDGALLERY" //gallery
        private const val EVENT_OPEN_3D = "OPEN_3D" //3D
        private const val EVENT_OPEN_PDF = "OPEN_PDF" //pdf
        private const val EVENT_OPEN_HTML5 = "OPEN_HTML5" //html5
        private const val EVENT_OPEN_IMAGE = "OPEN_IMAGE" //image
        private const val EVENT_OPEN_SOUND = "OPEN_SOUND" //sound
        private const val EVENT_OPEN_VIDEO = "OPEN_VIDEO" // video
        private const val EVENT_OPEN_WEBLINK = "OPEN_WEBLINK" //weblink

        /**
         * Converts string to correct event name.
         * @param extra extra type used from server
         * @return string event type for send from log
         */
        fun getExtraEventType(extra: String): String {

            // Unknown extras become "open_" plus the extra itself, for example "quiz" gives
            // "open_quiz". Game and tool map to the public constants, so their data is written as
            // game_type or tool_type.
            return when (extra) {
                "imagegallery" -> EVENT_OPEN_IMAGEGALLERY
                "soundgallery" -> EVENT_OPEN_SOUNDGALLERY
                "3d" -> EVENT_OPEN_3D
                "pdf" -> EVENT_OPEN_PDF
                "game" -> EVENT_OPEN_GAME
                "tool" -> EVENT_OPEN_TOOL
                "html5" -> EVENT_OPEN_HTML5
                "image" -> EVENT_OPEN_IMAGE
                "sound" -> EVENT_OPEN_SOUND
                "video" -> EVENT_OPEN_VIDEO
                "weblink" -> EVENT_OPEN_WEBLINK
                else -> "open_$extra"
            }
        }


    }
}

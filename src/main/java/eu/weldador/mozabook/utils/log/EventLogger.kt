/*
 * Tracks what the user has open (login time, current book and page, last opened extra) and turns
 * each user action into an Event whose common fields come from the current user and server
 * settings. Every event goes through recordEvent, which appends it through EventLogWriter and
 * counts it, and the 50th event triggers parseLogs. Parsing moves the live log into a to-parse
 * file. Then, for each server endpoint, it filters the lines by that endpoint's level, reshapes
 * them into the A, B or C forms, swaps enum names for numbers and writes a per-server file. Book
 * calls should come as open, read, close, because close, end-read and logout read the state that
 * earlier calls leave behind.
 */
package eu.weldador.mozabook.utils.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import eu.weldador.mozabook.data.VersionInfo
import eu.weldador.mozabook.data.log.LogEndpointsRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.entities.LogEndpointsResponse
import eu.weldador.mozabook.utils.DateUtils
import java.io.File
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Number of recorded events after which recordEvent moves and parses the live log.
 */
const val LOG_COUNTER_LIMIT_BEFORE_PARSE = 50

@Singleton
class EventLogger @Inject constructor(
        private val loginRepository: LoginRepository,
        private val serverPreferences: ServerPreferences,
        private val versionInfo: VersionInfo,
        private val logWriter: EventLogWriter,
        private val fileManager: FileManager,
        private val moshi: Moshi,
        logEndpointsRepository: LogEndpointsRepository
) {

    /**
     * Millisecond timestamps from System.currentTimeMillis(); 0 means not yet set in this
     * instance. Durations derived from them are divided by 1000 into whole seconds.
     */
    private var lastLoginTimestamp: Long = 0
    private var lastLogTimestamp: Long = 0
    private var lastReadTimestamp: Long = 0
    private var lastBookOpenTimestamp: Long = 0
    /**
     * Book that is currently open; the empty string means no book, and recordLogout checks for
     * that before closing one.
     */
    private var lastOpenedBookId: String = ""
    private var lastOpenedBookEditorId = 0
    /**
     * Type tag and id of the last opened extra. The tag picks the branch in recordExtraClose and
     * recordToolLog, and an empty id means no extra is waiting to be closed.
     */
    private var lastOpenedType = ""
    private var lastOpenedSimple = ""
    private var lastTwoPageMode: Boolean = false
    /**
     * Page last reported by recordBookRead, or -1 when there is none, in which case a page change
     * writes no END_READ.
     */
    private var lastPageIndex: Int = -1

    private var lastEventType = EVENTTYPE.EVENT_UNKNOWN
    /**
     * Events written since the last parse; seeded in init from the lines already in the user's
     * log, so the count carries over into a new instance.
     */
    private var eventCounter = 0
    private var minEventTime = 0
    private var maxLogNum = 0

    /**
     * Copies the limits from stored endpoint data when it exists, otherwise they stay 0, then
     * restores the counter from the current log file. getNumberOfLogs throws if a logged-in user
     * has no username.
     */
    init {
        logEndpointsRepository.getLogEndpointsData()?.let {
            minEventTime = it.minEventTime
            maxLogNum = it.maxLogEntries
        }
        eventCounter =  logWriter.getNumberOfLogs()
    }

    /**
     * Stamps the login time that recordLogout later subtracts. The target id is the user id as
     * text, which becomes "null" when no user is set, because toString is called on a nullable
     * value.
     */
    fun recordLogin() {
        lastLoginTimestamp = System.currentTimeMillis()
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_USER, EVENTTYPE.EVENT_LOGIN).copy(targetSource = TARGETTYPE.TARGET_USER, targetId = loginRepository.currentUser?.userId.toString()))
    }

    /**
     * Closes any open book first, so its CLOSE event comes before LOGOUT. Then it logs the session
     * length in seconds since recordLogin: for example, 125,400 ms gives 125. When recordLogin was
     * never called on this instance, the time spent stays 0.
     */
    fun recordLogout() {

        if (lastOpenedBookId != "") {
            recordBookClose(lastOpenedBookEditorId)

        }

        if (lastLoginTimestamp != 0L) {
            recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_USER, EVENTTYPE.EVENT_LOGOUT).copy(timeSpent = (System.currentTimeMillis() - lastLoginTimestamp) / 1000, targetSource = TARGETTYPE.TARGET_USER, targetId = loginRepository.currentUser?.userId.toString())
            )
        } else {
            recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_USER, EVENTTYPE.EVENT_LOGOUT).copy(targetSource = TARGETTYPE.TARGET_USER, targetId = loginRepository.currentUser?.userId.toString())
            )
        }
    }

    fun recordBookDownload(bookId: String, editorId: Int) {
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_BOOK, EVENTTYPE.EVENT_DOWNLOAD).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_BOOKS, targetId = editorId.toString())
        )
    }

    /**
     * Remembers the book, its editor id and the open time, which recordBookClose and recordLogout
     * read later. lastPageIndex is left as it is; only recordBookClose clears it.
     */
    fun recordBookOpen(bookId: String, editorId: Int) {
        lastOpenedBookId = bookId
        lastOpenedBookEditorId = editorId
        lastBookOpenTimestamp = System.currentTimeMillis()
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_BOOK, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_BOOKS, targetId = editorId.toString())
        )
    }

    /**
     * Ends the previous page before starting the new one. In two-page mode, moving from page 2 to
     * page 4 first writes END_READ for "page#2#3" with the seconds since the last read, then READ
     * for "page#4#5", and restarts the read clock. Reading the same page again writes only READ
     * and restarts the clock.
     */
    fun recordBookRead(bookId: String, editorId: Int, pageIndex: Int, twoPageMode: Boolean) {
        lastTwoPageMode = twoPageMode
        recordBookEndRead(bookId, editorId, pageIndex, twoPageMode)
        val partContent = if (twoPageMode) {
           "page#${pageIndex}#${pageIndex + 1}"
        } else {
            "page#$pageIndex"
        }
        lastPageIndex = pageIndex
        lastReadTimestamp = System.currentTimeMillis()
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_BOOK, EVENTTYPE.EVENT_READ).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_BOOKS, targetId = editorId.toString(), partContent = partContent)
        )
    }

    /**
     * Writes END_READ for lastPageIndex only when a page was read before and the given page
     * differs from it. The page text uses the caller's two-page flag, and the duration runs from
     * lastReadTimestamp.
     */
    fun recordBookEndRead(bookId: String, editorId: Int, pageIndex: Int, twoPageMode: Boolean) {

        if (lastPageIndex != -1 && lastPageIndex != pageIndex) {
            val partContent = if (twoPageMode) {
                "page#$lastPageIndex#${lastPageIndex + 1}"
            } else {
                "page#$lastPageIndex"
            }
            recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_BOOK, EVENTTYPE.EVENT_END_READ).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_BOOKS, targetId = editorId.toString(), timeSpent = (System.currentTimeMillis() - lastReadTimestamp) / 1000, partContent = partContent)
            )
        }
    }

    /**
     * Closes an open extra first, then logs CLOSE for the remembered book with the seconds since
     * recordBookOpen (90,500 ms gives 90). Finally it clears the book, page, timers and two-page
     * flag so the next book starts fresh. The target id comes from the editorId argument, and
     * lastOpenedBookEditorId is not cleared.
     */
    fun recordBookClose(editorId: Int) {

        if (lastOpenedSimple != "") {
            recordExtraClose()

        }
        recordBookEndRead(lastOpenedBookId, editorId, lastPageIndex, lastTwoPageMode)

        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_BOOK, EVENTTYPE.EVENT_CLOSE).copy(bookId = lastOpenedBookId, targetSource = TARGETTYPE.TARGET_BOOKS, targetId = editorId.toString(), timeSpent = (System.currentTimeMillis() - lastBookOpenTimestamp) / 1000)
        )

        lastOpenedBookId = ""
        lastPageIndex = -1
        lastReadTimestamp = 0
        lastBookOpenTimestamp = 0
        lastTwoPageMode = false
    }

    /**
     * Logs an event reported for the extra opened last, using the caller's time and duration. Only
     * the tags tool, game, 3d, video, image, sound, pdf and microcurriculum map to an object type.
     * Any other tag, including quiz, presentation, weblink or an empty tag, returns without
     * logging. An event name other than OPEN, CLOSE, READ or END_READ is still logged, as
     * EVENT_UNKNOWN.
     */
    fun recordToolLog(eventType: String, partContent: String, createdAt: String, timeSpent: Long) {
        var objectType = OBJECTTYPE.OBJECT_UNKNOWN
        if (lastOpenedType == "tool")
            objectType = OBJECTTYPE.OBJECT_TOOL
        else if (lastOpenedType == "game")
            objectType = OBJECTTYPE.OBJECT_GAME
        else if (lastOpenedType == "3d")
            objectType = OBJECTTYPE.OBJECT_3D
        else if (lastOpenedType == "video")
            objectType = OBJECTTYPE.OBJECT_VIDEO
        else if (lastOpenedType == "image")
            objectType = OBJECTTYPE.OBJECT_IMAGE
        else if (lastOpenedType == "sound")
            objectType = OBJECTTYPE.OBJECT_SOUND
        else if (lastOpenedType == "pdf")
            objectType = OBJECTTYPE.OBJECT_PDF
        else if (lastOpenedType == "microcurriculum")
            objectType = OBJECTTYPE.OBJECT_MICROCURRICULUM

        if (objectType == OBJECTTYPE.OBJECT_UNKNOWN)
            return

        var etype = EVENTTYPE.EVENT_UNKNOWN
        when (eventType) {
            "OPEN" -> etype = EVENTTYPE.EVENT_OPEN
            "CLOSE" -> etype = EVENTTYPE.EVENT_CLOSE
            "READ" -> etype = EVENTTYPE.EVENT_READ
            "END_READ" -> etype = EVENTTYPE.EVENT_END_READ
        }
        recordEvent(
            getEventWithBaseParams(objectType, etype).copy(targetSource = TARGETTYPE.TARGET_TOOLS, targetId = lastOpenedSimple, partContent = partContent, createdAt = createdAt, timeSpent = timeSpent)
        )
    }

    /**
     * Each extra-open method stores the id and a type tag for recordExtraClose and logs OPEN. They
     * differ only in object type and target source, and the bookId given here is not stored.
     */
    fun recordExtraToolOpen(lexikonId: String, bookId: String) {
        lastOpenedSimple = lexikonId
        lastOpenedType = "tool"
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_TOOL, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_TOOLS, targetId = lexikonId)
        )
    }

    fun recordExtraGameOpen(lexikonId: String, bookId: String) {
        lastOpenedSimple = lexikonId
        lastOpenedType = "game"
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_GAME, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_TOOLS, targetId = lexikonId)
        )
    }

    fun recordExtra3DOpen(lexikonId: String, bookId: String) {

    }

    fun recordExtraQuizOpen(lexikonId: String, bookId: String) {
        lastOpenedSimple = lexikonId
        lastOpenedType = "quiz"
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_QUIZ, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_TOOLS, targetId = lexikonId)
        )
    }

    fun recordExtraSoundOpen(lexikonId: String, bookId: String) {
        lastOpenedType = "sound"
        lastOpenedSimple = lexikonId
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_SOUND, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_LEXIKON, targetId = lexikonId)
        )
    }

    fun recordExtraImageOpen(lexikonId: String, bookId: String) {
        lastOpenedType = "image"
        lastOpenedSimple = lexikonId
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_IMAGE, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_LEXIKON, targetId = lexikonId)
        )
    }

    fun recordExtraVideoOpen(lexikonId: String, bookId: String) {
        lastOpenedType = "video"
        lastOpenedSimple = lexikonId
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_VIDEO, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_LEXIKON, targetId = lexikonId)
        )
    }

    fun recordExtraMicroCurriculumOpen(lexikonId: String, bookId: String) {
        lastOpenedType = "microcurriculum"
        lastOpenedSimple = lexikonId
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_MICROCURRICULUM, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_LEXIKON, targetId = lexikonId)
        )
    }

    /**
     * The user-files target source here matches the presentation branch of recordExtraClose, and
     * the two have to be changed together.
     */
    fun recordExtraPresentationOpen(lexikonId: String, bookId: String) {
        lastOpenedType = "presentation"
        lastOpenedSimple = lexikonId
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_PRESENTATION, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_USER_FILES, targetId = lexikonId)
        )
    }

    fun recordExtraPdfOpen(lexikonId: String, bookId: String) {
        lastOpenedType = "pdf"
        lastOpenedSimple = lexikonId
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_PDF, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_DOWNLOAD, targetId = lexikonId)
        )
    }

    /**
     * recordExtraClose has no weblink branch: for this tag it only logs a message, and
     * lastOpenedSimple stays set.
     */
    fun recordExtraWebLinkOpen(lexikonId: String, bookId: String) {
        lastOpenedType = "weblink"
        lastOpenedSimple = lexikonId
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_WEBLINK, EVENTTYPE.EVENT_OPEN).copy(bookId = bookId, targetSource = TARGETTYPE.TARGET_LEXIKON, targetId = lexikonId)
        )
    }

    /**
     * Logs CLOSE for the last opened extra, using the id of the book open now rather than the
     * bookId given at open. Each logging branch clears lastOpenedSimple on the built event before
     * recordEvent runs, while lastOpenedType is kept. The 3d tag returns, and any other unlisted
     * tag only writes a log message and leaves the id set.
     */
    fun recordExtraClose() {

        when(lastOpenedType) {
            "microcurriculum" -> recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_MICROCURRICULUM, EVENTTYPE.EVENT_CLOSE).copy(bookId = lastOpenedBookId, targetSource = TARGETTYPE.TARGET_LEXIKON, targetId = lastOpenedSimple)
                            .also { lastOpenedSimple = "" }
            )
            "3d" -> return
            "pdf" -> recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_PDF, EVENTTYPE.EVENT_CLOSE).copy(bookId = lastOpenedBookId, targetSource = TARGETTYPE.TARGET_DOWNLOAD, targetId = lastOpenedSimple)
                            .also { lastOpenedSimple = "" }
            )
            "game" -> recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_GAME, EVENTTYPE.EVENT_CLOSE).copy(bookId = lastOpenedBookId, targetSource = TARGETTYPE.TARGET_TOOLS, targetId = lastOpenedSimple)
                            .also { lastOpenedSimple = "" }
            )
            "quiz" -> recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_QUIZ, EVENTTYPE.EVENT_CLOSE).copy(bookId = lastOpenedBookId, targetSource = TARGETTYPE.TARGET_TOOLS, targetId = lastOpenedSimple)
                            .also { lastOpenedSimple = "" }
            )
            "tool" -> recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_TOOL, EVENTTYPE.EVENT_CLOSE).copy(bookId = lastOpenedBookId, targetSource = TARGETTYPE.TARGET_TOOLS, targetId = lastOpenedSimple)
                            .also { lastOpenedSimple = "" }
            )
            "image" -> recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_IMAGE, EVENTTYPE.EVENT_CLOSE).copy(bookId = lastOpenedBookId, targetSource = TARGETTYPE.TARGET_LEXIKON, targetId = lastOpenedSimple)
                            .also { lastOpenedSimple = "" }
            )
            "sound" -> recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_SOUND, EVENTTYPE.EVENT_CLOSE).copy(bookId = lastOpenedBookId, targetSource = TARGETTYPE.TARGET_LEXIKON, targetId = lastOpenedSimple)
                            .also { lastOpenedSimple = "" }
            )
            "video" -> recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_VIDEO, EVENTTYPE.EVENT_CLOSE).copy(bookId = lastOpenedBookId, targetSource = TARGETTYPE.TARGET_LEXIKON, targetId = lastOpenedSimple)
                            .also { lastOpenedSimple = "" }
            )
            "presentation" -> recordEvent(
                    getEventWithBaseParams(OBJECTTYPE.OBJECT_PRESENTATION, EVENTTYPE.EVENT_CLOSE).copy(bookId = lastOpenedBookId, targetSource = TARGETTYPE.TARGET_USER_FILES, targetId = lastOpenedSimple)
                            .also { lastOpenedSimple = "" }
            )
            else -> Timber.i("Event log function is not implemented  for: $lastOpenedType" )
        }
    }

    /**
     * Uses the classwork name as the target id and changes none of the stored state.
     */
    fun recordClassworkOpen(classworkName: String) {
        recordEvent(
                getEventWithBaseParams(OBJECTTYPE.OBJECT_CLASSWORK, EVENTTYPE.EVENT_OPEN).copy(targetSource = TARGETTYPE.TARGET_CLASSWORK, targetId = classworkName)
        )
    }

    /**
     * Every record method ends here. The block locks on the shared Unit object, so the append, the
     * counter update and any parse run one at a time across all callers. The event is appended
     * before it is counted, so the 50th event is already in the file that parseLogs moves.
     */
    private fun recordEvent(event: Event) {
        synchronized(Unit) {
            logWriter.recordEvent(event)
            eventCounter += 1
            lastLogTimestamp = System.currentTimeMillis()
            lastEventType = event.eventType
            // The parse runs once the count reaches 50, including a count restored above 50 in
            // init, and the count then starts again for the fresh log file.
            if (eventCounter >= LOG_COUNTER_LIMIT_BEFORE_PARSE) {
                parseLogs()
                eventCounter = 0
            }
        }
    }

    /**
     * Fills the fields every event shares from the current user, or from fallbacks when nobody is
     * logged in: ids 0, user group -1, country "ZZ" and an empty session. The server id uses !!
     * and throws if the preference has no value. Callers override bookId, target, timeSpent,
     * partContent and createdAt with copy.
     */
    private fun getEventWithBaseParams(objectType: OBJECTTYPE, eventType: EVENTTYPE): Event {
        val currentUser = loginRepository.currentUser
        //Create with base params
        return Event(
                userId = currentUser?.userId ?: 0,
                instituteId = currentUser?.instituteId ?: 0,
                userGroup = currentUser?.userGroupAsInt ?: -1,
                countryCode = currentUser?.countryCode ?: "ZZ",
                server = serverPreferences.serverId.get()!!,
                platform = PLATFORM_ANDROID,
                platformVersion = versionInfo.name,
                sessionId = currentUser?.userSession ?: "",
                bookId = null,
                objectType = objectType,
                targetSource = TARGETTYPE.TARGET_UNKNOWN,
                targetId = null,
                eventType = eventType,
                timeSpent = 0L,
                partContent = "",
                createdAt = DateUtils.formatDateToString(3, null)
        )
    }

    /**
     * Public, so a batch can also be forced from outside; it does nothing when no user is logged
     * in. It does not reset eventCounter; only recordEvent does that.
     */
    fun parseLogs() {
        val path = moveAndGetLogFile()
        if (path != null)
            parseFile(path)
        return
    }

    /**
     * Makes the to-parse file the only copy of the pending lines. If a to-parse file is left from
     * a batch that was not parsed, the live lines are added after its lines and the live file is
     * deleted; otherwise the live file is renamed. The path is returned even when neither file
     * exists, and parseFile checks for that.
     */
    private fun moveAndGetLogFile(): String? {
        val username = loginRepository.currentUser?.username ?: return null
        val logFile = fileManager.getEventLogFileForUser(username)
        val logToParse = fileManager.getEventLogFileToParseForUser(username)
        if (logToParse.exists() && logFile.exists()) {
            val pending = logToParse.readLines() + logFile.readLines()
            logToParse.writeText(pending.joinToString("\n"))
            logFile.delete()
        } else {
            logFile.renameTo(logToParse)
        }
        return logToParse.absolutePath
    }

    /**
     * Reads the endpoint list stored on disk and returns null when the file is missing, which
     * makes parseFile stop before writing anything.
     */
    private fun getLogEndPoints(): LogEndpointsResponse? {
        val adapter: JsonAdapter<LogEndpointsResponse> = moshi.adapter(LogEndpointsResponse::class.java)
        val leFile = fileManager.getLogEndpointsFile(true)
        return if (leFile.exists()) {
            adapter.fromJson(leFile.readText())
        } else {
            null
        }
    }

    /**
     * Builds one JSON array per server endpoint from the same input lines and writes it to that
     * server's file. The source file is deleted inside the loop, after the first endpoint's array
     * is built; later endpoints still use the lines read at the start.
     */
    private fun parseFile(logFile: String) {
        val indexFile = File(logFile)
        if (!indexFile.exists()) {
            Timber.d("LOG NOT FOUND: $logFile")
            return
        }

        val inputString = indexFile.readLines()
        val outputString = ArrayList<String>()
        val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")

        // Returning here, before any delete, leaves the to-parse file in place, and the next
        // moveAndGetLogFile adds new lines after it.
        val username = loginRepository.currentUser?.username ?: return
        val endpoints = getLogEndPoints() ?: return

        for (point in endpoints.servers) {
            val targetFile = fileManager.getServerLogPointForUser(username, point.serverId)

            // FilterLog puts "\r\n" before each kept line, so splitting yields an empty first
            // piece that the filter removes.
            val logString = FilterLog(inputString, point.level)
            val logs = logString.split("\r\n")
            val filteredLogs = logs.filter { it.isNotEmpty() }

            outputString.clear()
            // The first kept line becomes the full A form with user and session fields. Later book
            // lines become B when they have a book id and C when they don't, and every other later
            // line becomes B.
            for ((index, log) in filteredLogs.withIndex()) {
                val event: Event = moshi.adapter(Event::class.java).fromJson(log)!!
                // A reading that is too short is dropped together with the last kept entry, which
                // is the matching READ when nothing else was logged between them. With
                // minEventTime 5, an END_READ of 3 seconds removes both. Of the levels shown, only
                // MAX keeps READ and END_READ lines. If the first line is such an END_READ, no
                // entry gets the A form.
                if (event.eventType == EVENTTYPE.EVENT_END_READ && event.timeSpent < endpoints.minEventTime) {
                    // Too short reading: drop the preceding entry and this one
                    if (outputString.isNotEmpty()) {
                        outputString.removeAt(outputString.lastIndex)
                    }
                } else if (index == 0) {
                    outputString.add(GetATypeLog(log))

                } else {
                    if (event.objectType == OBJECTTYPE.OBJECT_BOOK) {
                        if (event.bookId != null) {
                            outputString.add(GetBTypeLog(log))
                        } else {
                            outputString.add(GetCTypeLog(log))

                        }
                    } else {
                        outputString.add(GetBTypeLog(log))
                    }
                }
            }

            // joinToString separates entries with ", ", giving [{...}, {...}]; an endpoint whose
            // filter keeps nothing gets [].
            val eventJson = outputString.joinToString(prefix = "[", postfix = "]")
            Timber.d("events to send: $eventJson")
            indexFile.delete()


            // Replaces every enum constant name in the text with its numeric value, in declaration
            // order, by plain text replacement over the whole JSON. For example, "TARGET_BOOKS"
            // becomes "3", still in quotes.
            var eventJsonWithValues = eventJson
            for (eventType in enumValues<EVENTTYPE>()) {
                eventJsonWithValues = eventJsonWithValues.replace(eventType.name, eventType.value.toString())
            }

            for (objecttype in enumValues<OBJECTTYPE>()) {
                eventJsonWithValues = eventJsonWithValues.replace(objecttype.name, objecttype.value.toString())
            }

            for (targettype in enumValues<TARGETTYPE>()) {
                eventJsonWithValues = eventJsonWithValues.replace(targettype.name, targettype.value.toString())
            }
            
            // writeText replaces any earlier content of this server's file.
            targetFile.writeText(eventJsonWithValues)
        }

    }

    /**
     * Keeps the lines each level wants, each with "\r\n" in front. MAX keeps everything. NORMAL
     * keeps login, logout, foreground and background; book or booklet downloads, opens and closes;
     * and opens and closes of games, tools, 3D, video, sound, image and quiz. MIN keeps only
     * login, logout and book or booklet downloads, opens and closes. An unknown level keeps
     * nothing. When a line lacks a type key, the event or object type from the previous line still
     * applies.
     */
    private fun FilterLog(logLines: List<String>, level: String): String {
        var temp = ""
        var eventType : EVENTTYPE = EVENTTYPE.EVENT_UNKNOWN
        var objectType : OBJECTTYPE = OBJECTTYPE.OBJECT_UNKNOWN
        // A JSONException stops the scan and returns the lines kept so far. An unknown enum name
        // makes valueOf throw IllegalArgumentException, which this catch does not handle.
        try {
            for (line in logLines) {
                val jo = JSONObject(line)
                if (jo.has("event_type")) {
                    eventType = EVENTTYPE.valueOf(jo.optString("event_type"))

                }
                if (jo.has("object_type")) {
                    objectType = OBJECTTYPE.valueOf(jo.optString("object_type"))
                }

                when (level) {
                    "NORMAL" -> {
                        if (eventType == EVENTTYPE.EVENT_LOGIN || eventType == EVENTTYPE.EVENT_LOGOUT || eventType == EVENTTYPE.EVENT_FOREGROUND || eventType == EVENTTYPE.EVENT_BACKGROUND) {
                            temp += "\r\n$line"
                        }
                        if ((eventType == EVENTTYPE.EVENT_DOWNLOAD || eventType == EVENTTYPE.EVENT_OPEN || eventType == EVENTTYPE.EVENT_CLOSE) && (objectType == OBJECTTYPE.OBJECT_BOOK || objectType == OBJECTTYPE.OBJECT_BOOKLET)) {
                            temp += "\r\n$line"
                        }
                        if ((eventType == EVENTTYPE.EVENT_OPEN || eventType == EVENTTYPE.EVENT_CLOSE) && (objectType == OBJECTTYPE.OBJECT_GAME || objectType == OBJECTTYPE.OBJECT_TOOL || objectType == OBJECTTYPE.OBJECT_3D || objectType == OBJECTTYPE.OBJECT_VIDEO || objectType == OBJECTTYPE.OBJECT_SOUND || objectType == OBJECTTYPE.OBJECT_IMAGE || objectType == OBJECTTYPE.OBJECT_QUIZ)) {
                            temp += "\r\n$line"
                        }
                    }
                    "MIN" -> {
                        if ((eventType == EVENTTYPE.EVENT_LOGIN) || (eventType == EVENTTYPE.EVENT_LOGOUT) || ((eventType == EVENTTYPE.EVENT_DOWNLOAD || eventType == EVENTTYPE.EVENT_OPEN || eventType == EVENTTYPE.EVENT_CLOSE) && (objectType == OBJECTTYPE.OBJECT_BOOK || objectType == OBJECTTYPE.OBJECT_BOOKLET))) {
                            temp += "\r\n$line"
                        }
                    }
                    "MAX" -> {
                        temp += "\r\n$line"
                    }
                }
            }

        } catch (e: JSONException) {
            Timber.e(e)
        }

        return temp
    }

    /**
     * Parses the stored line into LogTypeA and serializes it again, so only that class's fields
     * remain. Returns an empty string when the line parses to a null Event.
     */
    private fun GetATypeLog(line: String): String {
        val eAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java)
        val adapter: JsonAdapter<LogTypeA> = moshi.adapter(LogTypeA::class.java)
        val tempLog: Event? = eAdapter.fromJson(line)

        if (tempLog != null) {
            val newAi: LogTypeA? = adapter.fromJson(line)
            return adapter.toJson(newAi)
        }
        return ""
    }

    /**
     * Same steps as GetATypeLog, keeping the LogTypeB fields.
     */
    private fun GetBTypeLog(line: String): String {
        val eAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java)
        val adapter: JsonAdapter<LogTypeB> = moshi.adapter(LogTypeB::class.java)
        val tempLog: Event? = eAdapter.fromJson(line)

        if (tempLog != null) {
            val newBi: LogTypeB? = adapter.fromJson(line)
            return adapter.toJson(newBi)
        }
        return ""
    }

    /**
     * Same steps as GetATypeLog, keeping the LogTypeC fields.
     */
    private fun GetCTypeLog(line: String): String {
        val eAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java)
        val adapter: JsonAdapter<LogTypeC> = moshi.adapter(LogTypeC::class.java)
        val tempLog: Event? = eAdapter.fromJson(line)

        if (tempLog != null) {
            val newCi: LogTypeC? = adapter.fromJson(line)
            return adapter.toJson(newCi)
        }
        return ""
    }
}

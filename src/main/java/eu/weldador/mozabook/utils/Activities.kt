/*
 * Defines the intent extra keys and the launch helpers for the app's screens, grouped into one
 * nested object per destination. Each helper creates an explicit Intent for one activity class and
 * fills it with extras under that group's key constants. It then either starts the intent on the
 * given context or returns it for the caller to start. Several groups reuse the same key strings,
 * such as "title", "path" and "is_online", and some helpers borrow another group's constants. Tool
 * and Video intents share the default script parameter list built by Tool.getDefaultJsParams.
 */
package eu.weldador.mozabook.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo

import eu.weldador.mozabook.data.classwork.ClassworkExtra
import eu.weldador.mozabook.services.classwork.models.ClassworkCommandData
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity
import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity
import eu.weldador.mozabook.ui.log.LogsActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.toolplayer.ToolActivity
import eu.weldador.mozabook.ui.update.UpdateActivity
import eu.weldador.mozabook.ui.vote.VoteActivity

import java.io.Serializable

object Activities {
    object BookViewer {
        const val EXTRA_BOOK_CODE = "book"
        const val EXTRA_PAGE = "page"
        const val EXTRA_EXTRA_ID = "extra_id"
        const val EXTRA_PAGE_FROM_QR = "page_from_qr"
        /**
         * Request code for startForResult. It differs from Update.RC_UPDATE_ACTIVITY (15), so an
         * onActivityResult that handles both can tell the two results apart.
         */
        const val RC_SHOULD_START_BOOK_UPDATE = 25

        fun start(context: Context, bookId: String) {
            val intent =
                Intent(context, PdfBookActivity::class.java)
            intent.putExtra(EXTRA_BOOK_CODE, bookId)
            context.startActivity(intent)
        }

        /**
         * Takes an Activity rather than a Context because only an Activity can start another for a
         * result. The result returns to that activity's onActivityResult under requestCode.
         */
        fun startForResult(context: Activity, bookId: String, requestCode: Int) {
            val intent =
                Intent(context, PdfBookActivity::class.java)
            intent.putExtra(EXTRA_BOOK_CODE, bookId)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Start PdfBookActivity on given page
         * @param context from which to start PdfBookActivity
         * @param bookId of PdfBookActivity
         * @param page on which PdfBookActivity starts
         */
        fun startOnPage(context: Context, bookId: String, page: Int) {
            val intent = Intent(context, PdfBookActivity::class.java)
            intent.putExtra(EXTRA_BOOK_CODE, bookId)
            intent.putExtra(EXTRA_PAGE, page)
            context.startActivity(intent)
        }

        /**
         * Stores the page under EXTRA_PAGE_FROM_QR, keeping it apart from the EXTRA_PAGE key that
         * startOnPage uses.
         */
        fun startFromQrCode(
            context: Context,
            bookId: String,
            page: Int? = null,
            extraId: String = ""
        ) {
            val intent = Intent(context, PdfBookActivity::class.java)
            intent.putExtra(EXTRA_BOOK_CODE, bookId)
            // When page is null, no page extra is written at all, so the receiver finds the key
            // absent rather than a default number.
            page?.let { intent.putExtra(EXTRA_PAGE_FROM_QR, it) }
            // extraId is always written, even when the caller relies on the default.
            intent.putExtra(EXTRA_EXTRA_ID, extraId)
            context.startActivity(intent)
        }
    }

    /**
     * These key strings match the ones in Audio. That is why Image mixes Audio keys with
     * EXTRA_MARKUP_ENABLED from here.
     */
    object Extras {
        const val EXTRA_CLASSWORK_ID = "classwork_id"
        const val EXTRA_PATH = "path"
        const val EXTRA_TITLE = "title"
        const val EXTRA_MARKUP_ENABLED = "markup_enabled"
        const val EXTRA_ONLINE = "is_online"
        const val EXTRA_URL = "url"
        const val EXTRA_EXTRA_ID = "extra_id"
    }

    object Audio {
        const val EXTRA_CLASSWORK_ID = "classwork_id"
        const val EXTRA_PATH = "path"
        const val EXTRA_TITLE = "title"
        const val EXTRA_ONLINE = "is_online"
        const val EXTRA_URL = "url"
        const val EXTRA_EXTRA_ID = "extra_id"

        /**
         * Builds the intent for the media player
         */
        fun start(context: Context, extraId: String, title: String, path: String, online: Boolean): Intent {
            // Despite its name, this only builds the intent; the caller must start it. For online
            // media the same path string is written as both EXTRA_PATH and EXTRA_URL. Offline
            // media leave EXTRA_URL unset, and EXTRA_ONLINE records which case applies.
            val intent = Intent(context, MediaPlayerActivity::class.java)
            intent.putExtra(EXTRA_EXTRA_ID, extraId)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_PATH, path)
            if (online) intent.putExtra(EXTRA_URL, path)
            intent.putExtra(EXTRA_ONLINE, online)
            return intent
        }

        /**
         * Unlike start, this sets only a URL, with no path or extra id, and launches at once.
         * classworkId is added only when it is non-null.
         */
        fun startOnlineAudio(context: Context, title: String, url: String, classworkId: String? = null) {
            val intent = Intent(context, MediaPlayerActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_ONLINE, true)
            if (classworkId != null) intent.putExtra(EXTRA_CLASSWORK_ID, classworkId)
            context.startActivity(intent)
        }
    }

    object Video {
        const val EXTRA_PATH = "path"
        const val EXTRA_TITLE = "title"
        const val EXTRA_ONLINE = "is_online"
        const val EXTRA_URL = "url"
        const val EXTRA_EXTRA_ID = "extra_id"

        /**
         * Builds the intent for the video tool
         */
        fun start(context: Context, extraId: String, title: String, online: Boolean): Intent {
            // Only builds the intent. The video opens through ToolActivity with tool name "video",
            // and the extra id is passed under Tool.EXTRA_LEXIKONID rather than under a Video key.
            val intent = Intent(context, ToolActivity::class.java)
            intent.putExtra(Tool.EXTRA_TOOL_NAME, "video")
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(Tool.EXTRA_LEXIKONID, extraId)
            intent.putExtra(EXTRA_ONLINE, online)
            return intent
        }

        /**
         * Unlike start, this includes the local file path and the default script parameters. It
         * also marks the tool as without state and not a quiz. The caller must start the returned
         * intent.
         */
        fun getOfflineVideoIntent(context: Context, title: String, lexikonId: String, filePath: String): Intent {
            val defJsParams = Tool.getDefaultJsParams()
            val intent = Intent(context, ToolActivity::class.java)
            intent.putExtra(Tool.EXTRA_TOOL_NAME, "video")
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(Tool.EXTRA_LEXIKONID, lexikonId)
            intent.putExtra(EXTRA_PATH, filePath)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(Tool.EXTRA_WITHOUT_STATE, true)
            intent.putExtra(Tool.ISTOOLQUIZ, false)
            // putStringArrayListExtra requires an ArrayList, so the MutableList is copied into
            // one.
            intent.putStringArrayListExtra(Tool.EXTRA_JS_PARAMS, ArrayList(defJsParams))

            return intent
        }
    }

    object Institutions {
        @JvmOverloads
        fun startSearch(context: Context, fromProfile: Boolean = false) {
            val intent = Intent(context, SearchInstitutionActivity::class.java)
            // Only the presence of FROM_PROFILE matters; its value carries nothing. The key is
            // left out entirely when fromProfile is false.
            if (fromProfile) intent.putExtra(FROM_PROFILE, "")
            context.startActivity(intent)
        }

        fun startAdd(context: Context) {
            context.startActivity(Intent(context, AddInstitutionActivity::class.java))
        }

        const val FROM_PROFILE = "from_profile"
    }

    object PublicationSelector {
        const val EXTRA_AFTER_REGISTRATION = "state_is_after_registration"

        /**
         * Set activity flags as: FLAG_ACTIVITY_CLEAR_TASK, FLAG_ACTIVITY_NEW_TASK
         * These flags clear the existing task stack
         */
        fun startAsNewTask(context: Context) {
            val intent = Intent(context, DocumentSelectorActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    object Tool {
        const val EXTRA_TOOL_NAME = "toolType"
        const val EXTRA_CLASSWORK_ID = "classwork_id"
        const val EXTRA_STATE_XML_PATH = "state_xml_remote_path"
        const val EXTRA_IS_ONLINE = "is_online"
        const val EXTRA_JS_PARAMS = "jsParams"
        const val EXTRA_WITHOUT_STATE = "without_state"
        const val ISTOOLQUIZ = "tool_quiz"
        const val EXTRA_LEXIKONID = "lexikonid"
        const val EXTRA_ORIENTATION = "orientation"
        const val EXTRA_TITLE = "title"
        /**
         * Launches a tool with no saved state and the default script parameters, and forwards
         * isToolQuiz under ISTOOLQUIZ. startToolForPdf builds the same intent but returns it
         * instead of starting it.
         */
        fun startTool(context: Context, toolName: String, title: String, isToolQuiz: Boolean) {
            val jsList = getDefaultJsParams()
            val intent = Intent(context, ToolActivity::class.java)
            intent.putExtra(EXTRA_TOOL_NAME, toolName)
            intent.putExtra(EXTRA_TITLE, title)

            intent.putExtra(EXTRA_WITHOUT_STATE, true)
            intent.putExtra(ISTOOLQUIZ, isToolQuiz)
            intent.putStringArrayListExtra(EXTRA_JS_PARAMS, ArrayList(jsList))

            context.startActivity(intent)
        }

        /**
         * Takes the tool's state from stateXmlRemotePath and sets EXTRA_IS_ONLINE. Unlike
         * startTool, it adds neither script parameters nor the without-state flag.
         */
        fun startOnlineTool(
            context: Context,
            toolName: String,
            title: String,
            stateXmlRemotePath: String
        ) {
            val intent = Intent(context, ToolActivity::class.java)
            intent.putExtra(EXTRA_TOOL_NAME, toolName)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_STATE_XML_PATH, stateXmlRemotePath)
            intent.putExtra(EXTRA_IS_ONLINE, true)
            context.startActivity(intent)
        }

        fun startToolForPdf(context: Context, toolName: String, title: String, isToolQuiz: Boolean): Intent {
            val jsList = getDefaultJsParams()
            val intent = Intent(context, ToolActivity::class.java)
            intent.putExtra(EXTRA_TOOL_NAME, toolName)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_WITHOUT_STATE, true)
            intent.putExtra(ISTOOLQUIZ, isToolQuiz)
            intent.putStringArrayListExtra(EXTRA_JS_PARAMS, ArrayList(jsList))
            return intent
        }

        /**
         * Always opens the fixed tool name set below; toolName only picks the start page. For
         * toolName "ruler" the appended parameter is "startPageName=mozaTools_ruler". The intent
         * also asks for portrait orientation.
         */
        fun startToolHelper(context: Context, toolName: String) {
            val jsList = getDefaultJsParams()
            jsList.add("startPageName=mozaTools_$toolName")
            val intent = Intent(context, ToolActivity::class.java)
            intent.putExtra(EXTRA_TOOL_NAME, "mozabooksugo")
            intent.putExtra(EXTRA_WITHOUT_STATE, true)
            intent.putStringArrayListExtra(EXTRA_JS_PARAMS, ArrayList(jsList))
            intent.putExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            context.startActivity(intent)
        }

        /**
         * Same as startToolHelper except for the start page prefix. For example, toolName "memory"
         * gives "startPageName=mozaGame_memory".
         */
        fun startGameHelper(context: Context, toolName: String) {
            val jsList = getDefaultJsParams()
            jsList.add("startPageName=mozaGame_$toolName")
            val intent = Intent(context, ToolActivity::class.java)
            intent.putExtra(EXTRA_TOOL_NAME, "mozabooksugo")
            intent.putExtra(EXTRA_WITHOUT_STATE, true)
            intent.putStringArrayListExtra(EXTRA_JS_PARAMS, ArrayList(jsList))
            intent.putExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            context.startActivity(intent)
        }

        /**
         * Builds a new mutable list on each call, so callers can append their own entries without
         * affecting other intents. With an English current locale the list is basePath=content,
         * lang=en, environment=mozaBookAndroid. If currentLocale is null, the string template
         * yields "lang=null". Language.getInstance() must return an instance, or the !! throws.
         */
        fun getDefaultJsParams(): MutableList<String> {
            val paramsList = mutableListOf<String>()
            paramsList.add("basePath=content")
            paramsList.add("lang=${Language.getInstance()!!.currentLocale?.language}")
            paramsList.add("environment=mozaBookAndroid")
            return paramsList
        }
    }

    object QrReader {
        const val EXTRA_HAS_PREMIUM = "has_premium_permission"
        const val EXTRA_CLASSWORK_JOIN_LINK = "classwork_join_from_qr"
        const val QR_DEMO_LEXIKON_ID = "qr_lexikon_id"
        const val QR_DEMO_PAGE = "qr_page"
        const val QR_DEMO_EDITOR_ID = "qr_editor_id"
        const val QR_DEMO_MS_CODE = "qr_ms_code"
        const val QR_DEMO_LINK_FOUND = "demo_link_found"
    }

    object Logs {
        const val EXTRA_TYPE = "log_type"

        /**
         * The three log helpers differ only in the EXTRA_TYPE string they send: "all", "error" or
         * "classwork".
         */
        fun startLogsActivity(context: Context) {
            val intent = Intent(context, LogsActivity::class.java)
            intent.putExtra(EXTRA_TYPE, "all")
            context.startActivity(intent)
        }

        fun startErrorLogActivity(context: Context) {
            val intent = Intent(context, LogsActivity::class.java)
            intent.putExtra(EXTRA_TYPE, "error")
            context.startActivity(intent)

        }

        fun startClassworkLogActivity(context: Context) {
            val intent = Intent(context, LogsActivity::class.java)
            intent.putExtra(EXTRA_TYPE, "classwork")
            context.startActivity(intent)

        }

    }

    object Image {
        /**
         * Writes under Audio's key constants, whose strings equal those in Extras. A null title or
         * path becomes an empty string, and the literal "from_classwork" key is set to true.
         */
        fun startImageViewerFromClasswork(context: Context, classworkParams: ClassworkExtra) {
            val intent = Intent(context, LocalImageViewerActivity::class.java)
            intent.putExtra(Audio.EXTRA_TITLE, classworkParams.title ?: "")
            intent.putExtra(Audio.EXTRA_PATH, classworkParams.path ?: "")
            intent.putExtra(Audio.EXTRA_CLASSWORK_ID, classworkParams.classworkId)
            intent.putExtra(Extras.EXTRA_MARKUP_ENABLED, classworkParams.isMarkupEnabled)
            intent.putExtra("from_classwork", true)
            context.startActivity(intent)
        }

        /**
         * Passes only the title and URL, with no classwork id or markup flag.
         */
        fun startOnlineImage(context: Context, title: String, url: String) {
            val intent = Intent(context, OnlineImageViewerActivity::class.java)
            intent.putExtra(Audio.EXTRA_TITLE, title)
            intent.putExtra(Audio.EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    object Update {
        const val IS_UPDATE_MANDATORY = "IsUpdateMandatory"
        const val OPEN_STORE_FROM_UPDATE_ACTIVITY = "open_store_from_update_activity"
        /**
         * Shared by startUpdate and startForceUpdate, which differ only in the IS_UPDATE_MANDATORY
         * value they send.
         */
        const val RC_UPDATE_ACTIVITY = 15

        fun startUpdate(activity: Activity, openStoreFromUpdateActivity: Boolean = false) {
            val intent = Intent(activity, UpdateActivity::class.java)
            intent.putExtra(IS_UPDATE_MANDATORY, false)
            intent.putExtra(OPEN_STORE_FROM_UPDATE_ACTIVITY, openStoreFromUpdateActivity)
            activity.startActivityForResult(intent, RC_UPDATE_ACTIVITY)
        }

        fun startForceUpdate(activity: Activity, openStoreFromUpdateActivity: Boolean = false) {
            val intent = Intent(activity, UpdateActivity::class.java)
            intent.putExtra(IS_UPDATE_MANDATORY, true)
            intent.putExtra(OPEN_STORE_FROM_UPDATE_ACTIVITY, openStoreFromUpdateActivity)
            activity.startActivityForResult(intent, RC_UPDATE_ACTIVITY)
        }
    }

    object Login {
        const val ARG_EMAIL = "email"
    }

    object Vote {
        const val EXTRA_VOTE_TYPE = "type"
        const val EXTRA_INDEXES = "indexes"
        const val EXTRA_ANSWERS = "answers"
        const val EXTRA_IS_ANONYM = "is_anonym"
        const val EXTRA_PAGE  = "page"

        /**
         * Sends the extra id under the literal key "extra_classwork_id" rather than a constant of
         * this object. Indexes and answers are added only when non-null. Answers are cast to
         * Serializable so that putExtra's Serializable overload is used. FLAG_ACTIVITY_NEW_TASK
         * allows context to be a non-activity context.
         */
        fun startVoteActivity(context: Context, answersData: ClassworkCommandData.PossibleAnswersCommand){
            val intent = Intent(context, VoteActivity::class.java)
            intent.putExtra("extra_classwork_id", answersData.extraId)
            intent.putExtra(EXTRA_IS_ANONYM, answersData.isAnonymous)
            intent.putExtra(EXTRA_PAGE, answersData.pageNum)
            intent.putExtra(EXTRA_VOTE_TYPE, answersData.type)
            answersData.indexes?.let{intent.putExtra(EXTRA_INDEXES, it.toTypedArray())}
            answersData.answers?.let{intent.putExtra(EXTRA_ANSWERS, it.toTypedArray() as Serializable) }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    object Activate {
        const val EXTRA_ACTIVATED_BOOK_ID = "activated_book_id"
    }

    object Content {
        const val EXTRA_MS_CODE = "ms_code"
        const val EXTRA_CURRENT_PAGE = "current_page"
        const val EXTRA_TAB_POSITION = "tab_position"
    }

    object Publication {
        const val ARG_PUBLICATION_ID = "publication_id"
        const val ARG_TYPE = "type"
        /**
         * Values for ARG_TYPE.
         */
        const val TYPE_BOOK = 0
        const val TYPE_BOOKLET = 1

    }
}

/*
 * Launches a 3D extra by packing its settings into a JSON string, Base64-encoding it into an m3d
 * URI and starting UnityStarterActivity with that URI as the intent data. playExtra takes the
 * lexikonId and subfolder from the Extra, and both must be non-null. The rest comes from the
 * params. getOffline3DExtraUri assembles the JSON by string concatenation and logs it with the
 * session id masked.
 */
package eu.weldador.mozabook.utils.extra

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.unity3d.player.UnityStarterActivity
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.webserver.EmbeddedServer
import timber.log.Timber

class Offline3DExtraPlayer(val extra: Extra, val params: Offline3DExtraPlayerParams): ExtraPlayer {
    override fun playExtra(context: Context, baseUrl: String, fileManager: FileManager) {
        val uri = getOffline3DExtraUri(
            baseUrl,
            params.extraFolderPath,
            extra.lexikonId!!,
            extra.subfolder!!,
            params.lang,
            extra.argument,
            params.startWithAnimation,
            params.promoOrOfflineCatalog,
            params.phpSessionId
        )
        val intent = Intent(context, UnityStarterActivity::class.java)
        intent.data = uri
        context.startActivity(intent)
    }

    private fun getOffline3DExtraUri(
        baseUrl: String,
        extraFolderPath: String,
        lexikon: String,
        subfolder: String,
        lang: String,
        args: String,
        book_start_with_animation: Boolean,
        promoOrOfflineCatalog: Boolean,
        phpSessionId: String
    ): Uri? {
        val lexikon_id: String = lexikon
        // An empty lexikon id yields a null URI instead of a built JSON payload.
        if (lexikon_id.isEmpty()) return null
        val bundleUrl = extraFolderPath + "/" + subfolder + "/"
        val ageGroup =
            if (book_start_with_animation) ", \"age_group\": \"kids\"" else ""
        var available_langs = ""
        // available_langs is only added outside promo or offline catalog; for example, lang "hu"
        // gives [ "hu" ,"en"].
        if (!promoOrOfflineCatalog) {
            available_langs = ",\"available_langs\" : [ \"$lang\" ,\"en\"]"
        }
        var args_string = ""
        // Only a brace-wrapped argument is used. For example, "{btn:2}" becomes only_args "btn:2",
        // splits into ["btn","2"], and sets "initButton":2. With several colons only the second
        // piece is taken, and without a colon locals stays empty.
        if (args.isNotEmpty() && args.startsWith("{") && args.endsWith("}")) {
            val only_args = args.substring(1, args.length - 1)
            val splitted_args =
                only_args.split(":".toRegex())
                    .toTypedArray()
            if (splitted_args.size > 1) args_string = "\"initButton\":" + splitted_args[1]
        }

        val extras_param =
            "{ \"sessionID\": \"$phpSessionId\", \"bundleUrl\": \"file://$bundleUrl\", \"globals\": { \"language\": \"$lang\"$available_langs, \"serverPort\": ${EmbeddedServer.PORT}, \"vr\": false$ageGroup, \"baseUrl\": \"$baseUrl\"}, \"locals\": {$args_string}}"

        // The session id is masked so it does not end up in the logs
        val loggedParams =
            if (phpSessionId.isEmpty()) extras_param else extras_param.replace(phpSessionId, "***")
        Timber.i("Offline3DExtraPlayer: json params: %s", loggedParams)
        // The full JSON, including the real session id, travels Base64-encoded after the '#' of
        // the m3d URI.
        val paramUri = "m3d://mozaik3D////#" + Base64.encodeToString(extras_param.toByteArray(), Base64.DEFAULT)
        return Uri.parse(paramUri)
    }

}

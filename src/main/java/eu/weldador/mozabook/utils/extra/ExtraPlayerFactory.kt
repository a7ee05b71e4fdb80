/*
 * Picks how an extra is launched based on its type string. "3d" gets an Offline3DExtraPlayer with
 * an Offline3DExtraPlayerParams, "video" gets an OfflineVideoPlayer, and any other type yields
 * null. Both overloads fill the 3D params the same way from injected state: the extra's folder
 * path keyed by its lexikonId, the current PHP session id and the embedded server port. They
 * differ only in where the language and the two flags come from.
 */
package eu.weldador.mozabook.utils.extra

import eu.weldador.mozabook.data.login.PhpSessionLocalDataSource
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.webserver.EmbeddedServer
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class ExtraPlayerFactory
@Inject
constructor(
    val fileManager: FileManager,
    val phpSessionLocalDataSource: PhpSessionLocalDataSource,
    @Named("mb_session_id") val mbSessionId: String
){

    fun getExtraPlayer(extra: Extra, book: MbBookWithLicenseAndDownloadData): ExtraPlayer? {
        return if (extra.type == "3d") {
            // The book's id decides startWithAnimation, and book.lang() must be non-null here or
            // the !! throws.
            val startWithAnimation = book.bookId().startsWith("MS-64")
            val promoOrOfflineCatalog = book.isPromo() || book.isOfflineCatalog()
            val params = Offline3DExtraPlayerParams(
                book.lang()!!,
                startWithAnimation,
                promoOrOfflineCatalog,
                fileManager.getExtraFolderPath(extra.lexikonId.toString()),
                phpSessionLocalDataSource.phpSessionId,
                EmbeddedServer.PORT
            )
            Offline3DExtraPlayer(extra, params)
        } else if (extra.type == "video") {
            OfflineVideoPlayer(extra)
        } else {
            null
        }
    }

    fun getExtraPlayer(extra: Extra, lang: String): ExtraPlayer? {
        return if (extra.type == "3d") {
            val startWithAnimation = extra.msCode.startsWith("MS-64")
            // Without a book there is no promo or offline-catalog state, so this flag stays false
            // and the 3D URI always lists available languages. The animation flag comes from the
            // extra's msCode instead.
            val promoOrOfflineCatalog = false
            val params = Offline3DExtraPlayerParams(
                lang,
                startWithAnimation,
                promoOrOfflineCatalog,
                fileManager.getExtraFolderPath(extra.lexikonId.toString()),
                phpSessionLocalDataSource.phpSessionId,
                EmbeddedServer.PORT
            )
            Offline3DExtraPlayer(extra, params)
        } else if (extra.type == "video") {
            OfflineVideoPlayer(extra)
        } else {
            null
        }
    }
}

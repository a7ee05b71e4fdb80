/*
 * Holds the type names extras are filtered by, maps them to localization keys, and deletes chosen
 * extras. Both delete methods share one path: each extra's files are deleted through FileManager
 * as the stream visits it, its lexikonId is collected, and once the whole list is gathered the
 * repository removes all those ids in one call. They differ only in what the Single emits.
 */
package eu.weldador.mozabook.domain.extras

import eu.weldador.mozabook.data.ExtrasRepository
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.managers.FileManager

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class DeleteExtrasUseCase @Inject constructor(
    private val fileManager: FileManager,
    private val extrasRepository: ExtrasRepository
) {

    companion object {
        const val TYPE_ALL = "all"
        const val TYPE_BOOK = "book"
        const val TYPE_VIDEO = "video"
        const val TYPE_IMAGE = "image"
        const val TYPE_SOUND = "sound"

        const val TYPE_GAME = "game"
        const val TYPE_TOOL = "tool"
        const val TYPE_TOOL_STATE = "tool_state"

        const val TYPE_MICROCURRICULUM = "microcurriculum"
        const val TYPE_IMAGE_GALLERY = "imagegallery"
        const val TYPE_SOUND_GALLERY = "soundgallery"

        const val TYPE_WEBLINK = "weblink"
        const val TYPE_PDF = "pdf"
        const val TYPE_HTML_5 = "html5"
        const val TYPE_3D = "3d"

    }

    /**
     * A null or unrecognized type falls to the else branch and yields an empty key; TYPE_ALL uses
     * a books filter key, and the rest use extras or media-library keys.
     */
    fun getLocalizedStringKey(type: String?): String {
        return when (type) {
            TYPE_ALL -> "books.filter.all"
            TYPE_BOOK -> "offline.extras.publications"
            TYPE_VIDEO -> "offline.extras.videos"
            TYPE_IMAGE -> "offline.extras.images"
            TYPE_SOUND -> "offline.extras.sounds"

            TYPE_GAME -> "offline.extras.games"
            TYPE_TOOL -> "offline.extras.tools"
            TYPE_TOOL_STATE -> "offline.extras.tools.state"

            TYPE_MICROCURRICULUM -> "medialibrary.type.filter.micro"
            TYPE_IMAGE_GALLERY -> "offline.extras.imagegalleries"
            TYPE_SOUND_GALLERY -> "offline.extras.soundgalleries"

            TYPE_WEBLINK -> "offline.extra.weblink"
            TYPE_PDF -> "offline.extra.pdf"
            TYPE_HTML_5 -> "offline.extra.html5"
            TYPE_3D -> "offline.extras.3ds"

            else -> ""
        }
    }

    fun getDeleteExtrasSingle(selectedExtras: MutableList<Extra>): Single<Boolean> {
        return Observable.fromIterable(selectedExtras)
            .flatMap {
                fileManager.deleteExtra(it.lexikonId.toString())
                // An extra whose lexikonId is null ends the stream with a NullPointerException, so
                // removeExtras is not called for that batch.
                Observable.just(it.lexikonId!!)
            }
            .toList()
            .flatMap {
                // Runs once with every collected id; an empty selection still reaches here with an
                // empty list and emits true.
                extrasRepository.removeExtras(it)
                Single.just(true)
            }
    }

    fun deleteExtrasSingle(selectedExtras: List<Extra>): Single<Int> {
        return Observable.fromIterable(selectedExtras)
            .flatMap {
                fileManager.deleteExtra(it.lexikonId.toString())
                Observable.just(it.lexikonId!!)
            }
            .toList()
            .flatMap {
                extrasRepository.removeExtras(it)
                // Emits the number of ids removed; for example, three selected extras give one
                // removeExtras call with three ids and emit 3.
                Single.just(it.size)
            }
    }
}

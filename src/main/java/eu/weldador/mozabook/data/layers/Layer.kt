/*
 * Holds one layer's metadata, filled by Gson through the SerializedName keys or by the two full
 * constructors. Builder copies an existing layer and lets selected fields change before building a
 * new instance. equals and hashCode use the same subset of fields, so the remaining fields never
 * affect comparisons. The companion object creates the solution layer and a shared invalid
 * placeholder.
 */
package eu.weldador.mozabook.data.layers

import com.google.gson.annotations.SerializedName

class Layer {

    /**
     * Local view state only. No constructor or Builder sets it, and equals, hashCode and toString
     * ignore it, so every new or rebuilt layer starts hidden.
     */
    var isVisible = false

    var id: Long = 0
    /**
     * The annotation maps the snake_case JSON key onto this property when Gson reads or writes the
     * object.
     */
    @SerializedName("layer_id")
    var layerId: String? = null
    var title: String? = null
    var description: String? = null
    var revision: Int = 0
    var url: String? = null

    var size: Long = 0
    var msCode: String? = null
    @SerializedName("owner_id")
    var ownerId: Long = 0
    @SerializedName("owner_name")
    var ownerName: String? = null
        get() = field ?: ""
    @SerializedName("institute_id")
    var instituteId: Long = 0
    @SerializedName("share_type")
    var shareType: String? = null
    @SerializedName("modified_time")
    var modifiedTime: String? = null
        get() = field ?: ""
    var isDownloaded: Boolean = false
    var isOffline: Boolean = false
    var latestRevision: Int = 0
    var layerItems: Map<Int, List<LayerItem>>? = null

    /**
     * Private, so outside code cannot create an empty layer. The companion factories build their
     * instances from it.
     */
    private constructor()

    /**
     * Leaves layerItems null and isVisible false.
     */
    constructor(
        id: Long,
        layerId: String?,
        title: String?,
        description: String?,
        revision: Int,
        url: String?,
        size: Long,
        msCode: String?,
        ownerId: Long,
        ownerName: String?,
        instituteId: Long,
        shareType: String?,
        modifiedTime: String?,
        downloaded: Boolean,
        offline: Boolean,
        latestRevision: Int
    ) {
        this.id = id
        this.layerId = layerId
        this.title = title
        this.description = description
        this.revision = revision
        this.url = url
        this.size = size
        this.msCode = msCode
        this.ownerId = ownerId
        this.ownerName = ownerName
        this.instituteId = instituteId
        this.shareType = shareType
        this.modifiedTime = modifiedTime
        this.isDownloaded = downloaded
        this.isOffline = offline
        this.latestRevision = latestRevision
    }

    /**
     * Same as the constructor above but also sets layerItems. Builder.build() calls this one.
     */
    constructor(
        id: Long,
        layerId: String?,
        title: String?,
        description: String?,
        revision: Int,
        url: String?,
        size: Long,
        msCode: String?,
        ownerId: Long,
        ownerName: String?,
        instituteId: Long,
        shareType: String?,
        modifiedTime: String?,
        downloaded: Boolean,
        offline: Boolean,
        latestRevision: Int,
        layerItems: Map<Int, List<LayerItem>>?
    ) {
        this.id = id
        this.layerId = layerId
        this.title = title
        this.description = description
        this.revision = revision
        this.url = url
        this.size = size
        this.msCode = msCode
        this.ownerId = ownerId
        this.ownerName = ownerName
        this.instituteId = instituteId
        this.shareType = shareType
        this.modifiedTime = modifiedTime
        this.isDownloaded = downloaded
        this.isOffline = offline
        this.latestRevision = latestRevision
        this.layerItems = layerItems
    }

    fun toggleVisibility() {
        this.isVisible = !this.isVisible
    }

    /**
     * Compares the stored revision with latestRevision. For example, revision 3 and latestRevision
     * 5 gives true, while 5 and 5 gives false.
     */
    fun updateAvailable(): Boolean {
        return latestRevision > revision
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        // Comparing javaClass rather than using is means an instance of a subclass never equals a
        // plain Layer.
        if (o == null || javaClass != o.javaClass) {
            return false
        }

        val layer = o as Layer?

        if (id != layer!!.id) {
            return false
        }
        if (revision != layer.revision) {
            return false
        }
        if (size != layer.size) {
            return false
        }
        if (ownerId != layer.ownerId) {
            return false
        }
        if (instituteId != layer.instituteId) {
            return false
        }
        if (isDownloaded != layer.isDownloaded) {
            return false
        }
        if (latestRevision != layer.latestRevision) {
            return false
        }
        // Null-aware string comparison: two nulls count as equal, and a null never equals a
        // non-null value. The same pattern repeats for title, description, url and msCode.
        if (if (layerId != null) layerId != layer.layerId else layer.layerId != null) {
            return false
        }
        if (if (title != null) title != layer.title else layer.title != null) {
            return false
        }
        if (if (description != null) description != layer.description else layer.description != null) {
            return false
        }
        if (if (url != null) url != layer.url else layer.url != null) {
            return false
        }
        return if (msCode != null) msCode == layer.msCode else layer.msCode == null
    }

    override fun hashCode(): Int {
        // Mixes exactly the fields that equals compares, so equal layers always get equal hashes.
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null strings and 1
        // or 0 for isDownloaded.
        var result = id.hashCode()
        result = 31 * result + if (layerId != null) layerId.hashCode() else 0
        result = 31 * result + if (title != null) title.hashCode() else 0
        result = 31 * result + if (description != null) description.hashCode() else 0
        result = 31 * result + revision
        result = 31 * result + if (url != null) url.hashCode() else 0
        result = 31 * result + size.hashCode()
        result = 31 * result + if (msCode != null) msCode.hashCode() else 0
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + instituteId.hashCode()
        result = 31 * result + if (isDownloaded) 1 else 0
        result = 31 * result + latestRevision
        return result
    }


    /**
     * Omits ownerName, shareType, modifiedTime, isOffline and isVisible but includes layerItems.
     */
    override fun toString(): String {
        return "Layer{" +
                "id=" + id +
                ", layerId='" + layerId + '\''.toString() +
                ", title='" + title + '\''.toString() +
                ", description='" + description + '\''.toString() +
                ", revision=" + revision +
                ", url='" + url + '\''.toString() +
                ", size=" + size +
                ", msCode='" + msCode + '\''.toString() +
                ", ownerId=" + ownerId +
                ", instituteId=" + instituteId +
                ", downloaded=" + isDownloaded +
                ", latestRevision=" + latestRevision +
                ", layerItems=" + layerItems +
                '}'.toString()
    }

    /**
     * Captures every field of the given layer when created. id, layerId, size, ownerId, ownerName
     * and instituteId are read-only here, so a built copy always keeps the source's identity and
     * ownership. layerItems copies the map reference, so the built layer shares that map with the
     * source.
     */
    class Builder(layer: Layer) {
        private val id = layer.id
        private val layerId = layer.layerId
        private var title = layer.title
        private var description = layer.description
        private var revision = layer.revision
        private var url = layer.url
        private val size = layer.size
        private var msCode = layer.msCode
        private val ownerId = layer.ownerId
        private val ownerName = layer.ownerName
        private val instituteId = layer.instituteId
        private var shareType = layer.shareType
        private var modifiedTime = layer.modifiedTime
        private var downloaded = layer.isDownloaded
        private var offline = layer.isOffline
        private var latestRevision = layer.latestRevision
        private var layerItems = layer.layerItems

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun desc(description: String?): Builder {
            this.description = description
            return this
        }

        fun msCode(msCode: String?): Builder {
            this.msCode = msCode
            return this
        }

        fun downloaded(downloaded: Boolean): Builder {
            this.downloaded = downloaded
            return this
        }

        fun revision(revision: Int): Builder {
            this.revision = revision
            return this
        }

        fun url(url: String?): Builder {
            this.url = url
            return this
        }

        fun latestRevision(revision: Int): Builder {
            this.latestRevision = revision
            return this
        }

        fun layerItems(layerItems: Map<Int, List<LayerItem>>?): Builder {
            this.layerItems = layerItems
            return this
        }

        fun shareType(shareType: String?): Builder {
            this.shareType = shareType
            return this
        }

        fun modifiedTime(modifiedTime: String?): Builder {
            this.modifiedTime = modifiedTime
            return this
        }

        fun offline(offline: Boolean): Builder {
            this.offline = offline
            return this
        }

        /**
         * Produces a new Layer and leaves the source layer unchanged. The new layer is hidden,
         * because isVisible is not carried over.
         */
        fun build(): Layer {
            return Layer(id, layerId, title, description, revision, url, size, msCode, ownerId, ownerName, instituteId, shareType, modifiedTime, downloaded, offline, latestRevision, layerItems)
        }
    }

    companion object {
        /**
         * ActiveLayersDataSource.getSolutionLayer uses this fixed layerId to find the stored
         * solution layer.
         */
        const val SOLUTION_LAYER_ID = "MB_SOLUTION"

        /**
         * Values for shareType.
         */
        const val SHARE_TYPE_PRIVATE = "PRIVATE"
        const val SHARE_TYPE_INSTITUTE = "INSTITUTE"

        /**
         * Builds a layer that is marked downloaded and offline, with id, revision and
         * latestRevision left at 0. For example, updateAvailable() returns false until
         * latestRevision is raised above revision.
         */
        fun getSolutionLayer(title: String?, msCode: String?) = Layer().run {
            layerId = SOLUTION_LAYER_ID
            this.title = title
            this.msCode = msCode
            isDownloaded = true
            isOffline = true
            this
        }

        /**
         * One shared instance with every field at its default value. All callers that receive it
         * get the same mutable object.
         */
        val INVALID_LAYER = Layer()
    }
}

/*
 * Describes one classwork attachment: its kind, given by an Int type code, an id, and optional
 * title, paths, URLs and parameters. Instances come from two places: the companion's typed factory
 * methods, which set only the fields that kind uses, and the Builder, which fills id, title, type,
 * subType, lexikonId, argumentUrl and fileExtension. Fields left unset stay null or false.
 * Equality and hashing use only a subset of the fields.
 */
package eu.weldador.mozabook.data.classwork

import eu.weldador.mozabook.data.extraparams.Extra3DParams

class ClassworkExtra {
    val type: Int
    val classworkId: String
    var title: String? = null
    var subType: String? = null
    var lexikonId: String? = null
    var argumentUrl: String? = null
    /**
     * fileExtension is set only by the Builder path and read only in toString.
     */
    private var fileExtension: String? = null
    var path: String? = null
    var isMarkupEnabled: Boolean = false
    var extra3DParams: Extra3DParams? = null
    var additionalParams: Map<String, String>? = null

    /**
     * Used by the factory methods. Every other field keeps its default until the factory assigns
     * it.
     */
    private constructor(type: Int, classworkId: String) {
        this.type = type
        this.classworkId = classworkId
    }

    /**
     * path, isMarkupEnabled, extra3DParams and additionalParams are not copied and keep their
     * defaults.
     */
    private constructor(builder: Builder) {
        this.classworkId = builder.id
        this.title = builder.title
        this.type = builder.type
        this.subType = builder.subType
        this.lexikonId = builder.lexikonId
        this.argumentUrl = builder.argumentUrl
        this.fileExtension = builder.fileExtension
    }

    /**
     * path, lexikonId, argumentUrl, fileExtension, markup, 3D params and additional params are
     * ignored. Extras differing only in those compare equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val extra = o as ClassworkExtra

        // The nested if is a short-circuit chain: unequal classworkId, title or type gives false.
        // Otherwise the result is whether subType matches.
        if (if (classworkId != extra.classworkId) false else if (title != extra.title) false else type == extra.type) return subType == extra.subType
        else return false
    }

    /**
     * classworkId is left out, so extras with different ids can share a hash. Equal extras still
     * hash alike, because equality requires title, type and subType to match. Example: null title,
     * type 3 and null subType give 31*(31*0+3)+0 = 93.
     */
    override fun hashCode(): Int {
        var result = if (title != null) title.hashCode() else 0
        result = 31 * result + type
        result = 31 * result + (if (subType != null) subType.hashCode() else 0)
        return result
    }

    /**
     * isMarkupEnabled and extra3DParams do not appear in the output.
     */
    override fun toString(): String {
        return "ClassworkExtra{" +
                "type=" + type +
                ", classworkId='" + classworkId + '\'' +
                ", title='" + title + '\'' +
                ", subType='" + subType + '\'' +
                ", lexikonId='" + lexikonId + '\'' +
                ", argumentUrl='" + argumentUrl + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                ", path='" + path + '\'' +
                ", additionalParams=" + additionalParams +
                '}'
    }

    /**
     * The setters return Unit, so they cannot be chained. Each build call creates a new
     * ClassworkExtra from the builder's current values.
     */
    class Builder(val id: String, val title: String,
                  val type: Int, val subType: String) {
        var lexikonId: String? = null
        var argumentUrl: String? = null
        var fileExtension: String? = null

        fun lexikonId(lexikonId: String?) {
            this.lexikonId = lexikonId
        }

        fun argumentUrl(argumentUrl: String?) {
            this.argumentUrl = argumentUrl
        }

        fun fileExtension(fileExtension: String?) {
            this.fileExtension = fileExtension
        }

        fun build(): ClassworkExtra {
            return ClassworkExtra(this)
        }
    }

    /**
     * The type codes run from 0 to 8. Only the private constructors assign type, and it cannot
     * change afterwards.
     */
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_TOOL = 1
        const val TYPE_GAME = 2
        const val TYPE_VIDEO = 3
        const val TYPE_3D = 4
        const val TYPE_SOUND = 5
        const val TYPE_WEBLINK = 6
        const val TYPE_PDF = 7
        const val TYPE_MICRO_CURRICULUM = 8

        @JvmStatic
        fun IMAGE(classworkExtraId: String, title: String?, path: String?, markupEnabled: Boolean): ClassworkExtra {
            val extra = ClassworkExtra(TYPE_IMAGE, classworkExtraId)
            extra.title = title
            extra.path = path
            extra.isMarkupEnabled = markupEnabled
            return extra
        }

        @JvmStatic
        fun VIDEO(classworkExtraId: String, title: String?, lexikonId: String?, path: String?): ClassworkExtra {
            val extra = ClassworkExtra(TYPE_VIDEO, classworkExtraId)
            extra.lexikonId = lexikonId
            extra.title = title
            extra.path = path
            return extra
        }

        @JvmStatic
        fun WEBLINK(classworkExtraId: String, url: String?): ClassworkExtra {
            val extra = ClassworkExtra(TYPE_WEBLINK, classworkExtraId)
            extra.argumentUrl = url
            return extra
        }

        @JvmStatic
        fun EXTRA_3D(classworkExtraId: String, lexikonId: String?): ClassworkExtra {
            val extra = ClassworkExtra(TYPE_3D, classworkExtraId)
            extra.lexikonId = lexikonId
            return extra
        }

        /**
         * Same as EXTRA_3D but also attaches the 3D parameters.
         */
        @JvmStatic
        fun EXTRA_3D_WITH_STATE(classworkExtraId: String, lexikonId: String?,
                                params: Extra3DParams?): ClassworkExtra {
            val extra = ClassworkExtra(TYPE_3D, classworkExtraId)
            extra.lexikonId = lexikonId
            extra.extra3DParams = params
            return extra
        }

        @JvmStatic
        fun SOUND(classworkExtraId: String, title: String?, lexikonId: String?, path: String?): ClassworkExtra {
            val extra = ClassworkExtra(TYPE_SOUND, classworkExtraId)
            extra.title = title
            extra.lexikonId = lexikonId
            extra.path = path
            return extra
        }

        @JvmStatic
        fun TOOL(classworkId: String, title: String?, subType: String?, argumentPath: String?, additionalParams: Map<String, String>?): ClassworkExtra {
            val extra = ClassworkExtra(TYPE_TOOL, classworkId)
            extra.title = title
            extra.subType = subType
            extra.path = argumentPath
            extra.additionalParams = additionalParams
            return extra
        }

        @JvmStatic
        fun PDF(classworkExtraId: String, title: String?, lexikonId: String?, path: String?): ClassworkExtra {
            val extra = ClassworkExtra(TYPE_PDF, classworkExtraId)
            extra.title = title
            extra.lexikonId = lexikonId
            extra.path = path
            return extra
        }

        @JvmStatic
        fun MICRO_CURRICULUM(classworkExtraId: String, title: String?, lexikonId: String?, argumentUrl: String?): ClassworkExtra {
            val extra = ClassworkExtra(TYPE_MICRO_CURRICULUM, classworkExtraId)
            extra.title = title
            extra.lexikonId = lexikonId
            extra.argumentUrl = argumentUrl
            return extra
        }
    }
}

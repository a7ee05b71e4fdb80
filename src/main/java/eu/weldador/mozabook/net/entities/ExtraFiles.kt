/*
 * Holds a JSON response mapped by Gson: a URL, a list of files with size, URL, relative path and
 * modification date, an error text and a success flag, plus a factory for failure results.
 */
package eu.weldador.mozabook.net.entities

import com.google.gson.annotations.SerializedName

class ExtraFiles() {

    @SerializedName("m3d_url")
    var m3dUrl: String = ""

    @SerializedName("file_list")
    var extraFiles: List<ExtraFile> = emptyList()

    var error: String = ""

    var isSuccess: Boolean = false

    override fun toString(): String {
        return "ExtraFiles{" +
                "m3dUrl='" + m3dUrl + '\'' +
                ", extraFiles=" + extraFiles +
                ", error='" + error + '\'' +
                '}'
    }

    class ExtraFile {
        @SerializedName("filesize")
        var filesize: Int = 0

        @SerializedName("url")
        var extraUrl: String = ""

        @SerializedName("rel_path")
        var relPath: String = ""

        @SerializedName("file_mod_date")
        var fileModDate: String = ""
    }

    companion object {
        /**
         * Builds a failed result that carries only the error text, while the other fields keep
         * their empty defaults.
         */
        fun ERROR(error: String) = ExtraFiles().also {
            it.error = error
            it.isSuccess = false
        }
    }
}

/*
 * Reads and writes InfoData as a JSON object whose single property unityEditorVersion maps to the
 * Kotlin field version. The value itself is delegated to Moshi's String adapter.
 */
package eu.weldador.mozabook.utils.extra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class InfoData(
 *   val version: String
 * )
 * ```
 */
@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
class InfoDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InfoData>() {
  /**
   * Option index 0 in selectName stands for this JSON name; any other key gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unityEditorVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("InfoData").append(')') }

  override fun fromJson(reader: JsonReader): InfoData {
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here at once, while a missing key is only detected after
        // endObject, when InfoData is built.
        0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "unityEditorVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If unityEditorVersion appears twice, the last value wins because version is simply
    // overwritten.
    return InfoData(
        version = version ?: throw Util.missingProperty("version", "unityEditorVersion", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InfoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unityEditorVersion")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}

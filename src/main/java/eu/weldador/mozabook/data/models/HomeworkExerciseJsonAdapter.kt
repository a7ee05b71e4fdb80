/*
 * Reads and writes HomeworkExercise objects as JSON objects for Moshi. fromJson walks the object's
 * keys once, matches each against a fixed option list and collects the values into local nullable
 * variables. It builds the data class only after the closing brace, so a missing required key
 * fails at the end rather than mid-object. toJson always writes all four keys in a fixed order,
 * including a null status or url.
 */
package eu.weldador.mozabook.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeworkExerciseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeworkExercise>() {
  /**
   * Order matters: selectName returns the index into this list, and the when branches in fromJson
   * depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "status_name", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HomeworkExercise").append(')') }

  override fun fromJson(reader: JsonReader): HomeworkExercise {
    var title: String? = null
    var description: String? = null
    var status: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Title and description reject an explicit JSON null at once, while an absent key is only
        // caught when the result is constructed.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        2 -> status = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeworkExercise(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        status = status,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeworkExercise?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("status_name")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}

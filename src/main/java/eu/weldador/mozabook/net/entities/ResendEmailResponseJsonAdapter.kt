/*
 * Reads and writes ResendEmailResponse as a JSON object whose title and desc keys are both
 * optional on input. fromJson records in a bit mask which keys appeared, then calls either the
 * plain constructor or the default-argument constructor, which it finds by reflection once and
 * caches in constructorRef.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResendEmailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResendEmailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "desc")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Volatile so a constructor found on one thread is seen by others; two threads racing only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResendEmailResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ResendEmailResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ResendEmailResponse {
    var title: String? = null
    var desc: String? = null
    // Starts with every bit set; bit 0 is cleared when title is read and bit 1 when desc is read,
    // and a set bit tells the constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys read, bits 0 and 1 are cleared, giving 0xfffffffc, so both values are known
    // and no default is needed.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResendEmailResponse(
          title = title as String,
          desc = desc as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ResendEmailResponse> = this.constructorRef ?:
          ResendEmailResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: only desc given leaves mask0 at 0xfffffffe, so title is null here and the
      // constructor uses its default empty string; the final null fills the marker parameter.
      localConstructor.newInstance(
          title,
          desc,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResendEmailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.endObject()
  }
}

/*
 * Converts MwBook objects to and from JSON with Moshi. fromJson reads each known key into a local,
 * checks it, and then builds the book. A key's position in the options list picks its branch and
 * its constructor argument slot. For the nine properties with defaults, that position also picks
 * the bit cleared in mask0. When all nine are present, the public constructor is called directly;
 * otherwise the Kotlin synthetic defaults constructor is found by reflection, cached in
 * constructorRef, and given the mask so it fills in the absent ones. toJson writes all twenty-nine
 * keys back in the same order, so its output reads back through fromJson.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MwBookJsonAdapter(moshi: Moshi) : JsonAdapter<MwBook>() {

  /**
   * selectName returns the index of the matched key in this list, or -1 for an unknown key. The
   * order here must therefore stay in step with the when branches, the arguments array and the
   * mask bits. For example, "tags" is index 8, so it goes to branch 8, clears bit 0x100 (1 shl 8)
   * and lands in arguments[8].
   */
  private val options: JsonReader.Options = JsonReader.Options.of("editor_id",
      "bid", "edition", "title", "short_title", "subtitle", "serie", "author",
      "tags", "content_tags", "cover", "cover_large", "zip", "zip_filesize",
      "release_date", "extra_size_android", "extra_size_tool", "lang",
      "readers_lang", "number_of_pages", "number_of_extras", "has_toc",
      "offline_catalog", "is_promo", "demo_pages", "bid_group", "purchase_url",
      "qr_link_list", "solutions_access")

  /**
   * One adapter per value type is shared by every field of that type. These adapters are built for
   * the primitive types, and the string passed last is the name of one property that uses the
   * adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "editorId")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "bid")

  private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "zipFileSize")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasToc")

  @Volatile
  private var constructorRef: Constructor<MwBook>? = null

  /**
   * A capacity of 28 is exactly the length of "GeneratedJsonAdapter(MwBook)", so the builder never
   * has to grow.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("MwBook").append(')') }

  /**
   * Reads one JSON object into locals, clearing mask bits for defaulted keys as they arrive, then
   * checks the required values and builds MwBook through one of two constructors. A JSON null for
   * any known key throws at once via Util.unexpectedNull. A key that never appears throws only
   * after the loop via Util.missingProperty, and only if the property has no default.
   */
  override fun fromJson(reader: JsonReader): MwBook? {
    // variables temporary, they'll be used to create the MwBook object
    var editorId: Int? = null  //Int
    var bid: String? = null  //String
    var edition: Int? = null  //Int
    var title: String? = null  //String
    var short_title: String? = null  //String
    var subtitle: String? = null  //String
    var serie: String? = null  //String
    var author: String? = null  //String
    var tags: String? = null  //String
    var content_tags: String? = null  //String
    var cover: String? = null  //String
    var cover_large: String? = null  //String
    var zip: String? = null  //String
    var zipFileSize: Long? = null //Long
    var releaseDate: String? = null  //String
    var extraSizeAndroid: Long? = null  //Long
    var extraSizeTool: Long? = null  //Long
    var lang: String? = null  //String
    var readersLang: String? = null  //String
    var number_of_pages: Int? = null  //Int
    var numberOfExtras: Int? = null  //Int
    // These three Boolean locals start at false instead of null because their slots in the
    // arguments array feed primitive boolean parameters of the reflective constructor, which
    // cannot take null. When such a key is absent, its mask bit stays set and the constructor uses
    // the default instead of this false.
    var hasToc: Boolean? = false  //Boolean
    var offlineCatalog: Boolean? = false  //Boolean
    var isPromo: Boolean? = false  //Boolean
    var demoPages: String? = null  //String
    var bidGroup: String? = null  //String
    var purchaseUrl: String? = null  //String
    var qrLinkList: String? = null  //String
    var solutionsAccess: String? = null  //String

    // a cleared bit marks a property with a default value that was present
    var mask0 = -1

    // beginObject throws if the next token is not an object, so an array or a null body fails
    // before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // let's take a look at the current JSON object at hand and handle the
      // property based on its name
      when (reader.selectName(this.options)) {
        0 -> {
          editorId = this.nullableIntAdapter.fromJson(reader)  //editorId is Int
          // The first argument to unexpectedNull is the MwBook property name and the second is the
          // JSON key. The two differ for several fields, such as shortTitle and short_title, or
          // qrTags and qr_link_list.
          if (editorId == null) throw Util.unexpectedNull("editorId", "editor_id", reader)
        }
        1 -> {
          bid = this.nullableStringAdapter.fromJson(reader)  //bid is String
          if (bid == null) throw Util.unexpectedNull("bid", "bid", reader)
        }
        2 -> {
          edition = this.nullableIntAdapter.fromJson(reader)  //edition is Int
          if (edition == null) throw Util.unexpectedNull("edition", "edition", reader)
        }
        3 -> {
          title = this.nullableStringAdapter.fromJson(reader)  //title is String
          if (title == null) throw Util.unexpectedNull("title", "title", reader)
        }
        4 -> {
          short_title = this.nullableStringAdapter.fromJson(reader)  //short_title is String
          if (short_title == null) throw Util.unexpectedNull("shortTitle", "short_title", reader)
        }
        5 -> {
          subtitle = this.nullableStringAdapter.fromJson(reader)  //subtitle is String
          if (subtitle == null) throw Util.unexpectedNull("subtitle", "subtitle", reader)
        }
        6 -> {
          serie = this.nullableStringAdapter.fromJson(reader)  //serie is String
          if (serie == null) throw Util.unexpectedNull("serie", "serie", reader)
        }
        7 -> {
          author = this.nullableStringAdapter.fromJson(reader)  //author is String
          if (author == null) throw Util.unexpectedNull("author", "author", reader)
        }
        8 -> {
          // Bit 8 (0x100) is cleared only after a non-null read, so a cleared bit always means the
          // local holds a string. The casts at construction rely on this.
          tags =
            this.nullableStringAdapter.fromJson(reader)  //tags has a default value
          if (tags == null) throw Util.unexpectedNull("tags", "tags", reader)
          else mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          content_tags =
            this.nullableStringAdapter.fromJson(reader)  //content_tags has a default value
          if (content_tags == null) throw Util.unexpectedNull("contentTags", "content_tags",
              reader)
          else mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          cover = this.nullableStringAdapter.fromJson(reader)  //cover is String
          if (cover == null) throw Util.unexpectedNull("cover", "cover", reader)
        }
        11 -> {
          cover_large = this.nullableStringAdapter.fromJson(reader)  //cover_large is String
          if (cover_large == null) throw Util.unexpectedNull("largeCover", "cover_large", reader)
        }
        12 -> {
          zip = this.nullableStringAdapter.fromJson(reader)  //zip is String
          if (zip == null) throw Util.unexpectedNull("zip", "zip", reader)

        }
        13 -> {
          zipFileSize =
            this.nullableLongAdapter.fromJson(reader)  //zipFileSize is Long
          if (zipFileSize == null) throw Util.unexpectedNull("zipFileSize", "zip_filesize", reader)
        }
        14 -> {
          releaseDate = this.nullableStringAdapter.fromJson(reader)  //releaseDate is String
          if (releaseDate == null) throw Util.unexpectedNull("releaseDate", "release_date", reader)
        }
        15 -> {
          extraSizeAndroid = this.nullableLongAdapter.fromJson(reader)  //extraSizeAndroid is Long
          if (extraSizeAndroid == null) throw Util.unexpectedNull("extraSize", "extra_size_android",
              reader)
        }
        16 -> {
          extraSizeTool = this.nullableLongAdapter.fromJson(reader)  //extraSizeTool is Long
          if (extraSizeTool == null) throw Util.unexpectedNull("toolsSize", "extra_size_tool",
              reader)
        }
        17 -> {
          lang = this.nullableStringAdapter.fromJson(reader)  //lang is String
          if (lang == null) throw Util.unexpectedNull("lang", "lang", reader)
        }
        18 -> {
          readersLang = this.nullableStringAdapter.fromJson(reader) //readersLang is String
          if (readersLang == null) throw Util.unexpectedNull("readersLang", "readers_lang", reader)
        }
        19 -> {
          number_of_pages = this.nullableIntAdapter.fromJson(reader) //numberOfPages is Int
          if (number_of_pages == null) throw Util.unexpectedNull("numberOfPages",
              "number_of_pages", reader)
        }
        20 -> {
          numberOfExtras = this.nullableIntAdapter.fromJson(reader)  //numberOfExtras is Int
          if (numberOfExtras == null) throw Util.unexpectedNull("numberOfExtras",
              "number_of_extras", reader)
        }
        21 -> {
          hasToc = this.nullableBooleanAdapter.fromJson(reader)  //hasToc is Boolean
          // has_toc is index 21, so its bit is 0x200000 (1 shl 21); offline_catalog and is_promo
          // follow at bits 22 and 23.
          if (hasToc == null) throw Util.unexpectedNull("hasToc", "has_toc", reader)
          else mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          offlineCatalog = this.nullableBooleanAdapter.fromJson(reader)  //offlineCatalog is Boolean
          if (offlineCatalog == null) throw Util.unexpectedNull("offlineCatalog", "offline_catalog",
              reader)
          else mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          isPromo = this.nullableBooleanAdapter.fromJson(reader)  //isPromo is Boolean
          if (isPromo == null) throw Util.unexpectedNull("isPromo", "is_promo", reader)
          else mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          demoPages = this.nullableStringAdapter.fromJson(reader)  //demoPages is String
          if (demoPages == null) throw Util.unexpectedNull("demoPages", "demo_pages", reader)
          else mask0 = mask0 and 0xFEFFFFFF.toInt()
        }
        25 -> {
          bidGroup = this.nullableStringAdapter.fromJson(reader)  //bidGroup is String
          // bid_group here clears bit 25 and purchase_url below clears bit 26, following the same
          // index rule.
          if (bidGroup == null) throw Util.unexpectedNull("bidGroup", "bid_group", reader)
          else mask0 = mask0 and 0xFDFFFFFF.toInt()
        }
        26 -> {
          purchaseUrl = this.nullableStringAdapter.fromJson(reader)  //purchaseUrl is String
          if (purchaseUrl == null) throw Util.unexpectedNull("purchaseUrl", "purchase_url", reader)
          else mask0 = mask0 and 0xFBFFFFFF.toInt()
        }
        27 -> {
          qrLinkList = this.nullableStringAdapter.fromJson(reader)  //qrLinkList is String
          // qr_link_list has no mask bit because it has no default. Its absence is caught by the
          // missingProperty checks after the loop, and bit 27 stays set in every case.
          if (qrLinkList == null) throw Util.unexpectedNull("qrTags", "qr_link_list", reader)
        }
        28 -> {
          // solutions_access is index 28, and its bit is cleared through 0xEFFFFFFF, which equals
          // (1 shl 28).inv().
          solutionsAccess = this.nullableStringAdapter.fromJson(reader)
          if (solutionsAccess == null) throw Util.unexpectedNull("solutionAccess",
              "solutions_access",
              reader)
          else mask0 = mask0 and 0xEFFFFFFF.toInt()
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          // Both calls are needed: skipName consumes the unknown key, and skipValue consumes its
          // whole value, including any nested object or array, so the next hasNext sees the
          // following key.
          reader.skipValue()
        }
      }
    } //end while(reader.hasNext())
    // After endObject, mask0 equals 0xE81FFCFF exactly when bits 8, 9, 21 to 26 and 28 are all
    // cleared. Starting from -1, clearing bits 8 and 9 gives a low half of 0xFCFF. Clearing bits
    // 21 to 23 leaves 0x1F in bits 16 to 23. Clearing bits 24 to 26 and 28 leaves 0xE8 in the top
    // byte.
    reader.endObject()

    // every property with a default value was present
    if (mask0 == 0xE81FFCFF.toInt()) {
      // Required keys have no mask bit, so each is checked by its own null test. The same twenty
      // checks appear in both branches because a missing required key fails whether or not the
      // defaults were all present.
      if (editorId == null) throw Util.missingProperty("editorId", "editor_id", reader)  //Int
      if (bid == null) throw Util.missingProperty("bid", "bid", reader)  //String
      if (edition == null) throw Util.missingProperty("edition", "edition", reader)  //Int
      if (title == null) throw Util.missingProperty("title", "title", reader)  //String
      if (short_title == null) throw Util.missingProperty("shortTitle", "short_title", reader)  //String
      if (subtitle == null) throw Util.missingProperty("subtitle", "subtitle", reader)  //String
      if (serie == null) throw Util.missingProperty("serie", "serie", reader)  //String
      if (author == null) throw Util.missingProperty("author", "author", reader)  //String
      if (cover == null) throw Util.missingProperty("cover", "cover", reader)  //String
      if (cover_large == null) throw Util.missingProperty("largeCover", "cover_large", reader)  //String
      if (zip == null) throw Util.missingProperty("zip", "zip", reader)  //String
      if (zipFileSize == null) throw Util.missingProperty("zipFileSize", "zip_filesize", reader)  //Long
      if (releaseDate == null) throw Util.missingProperty("releaseDate", "release_date", reader)  //String
      if (extraSizeAndroid == null) throw Util.missingProperty("extraSize",
          "extra_size_android",
          reader)
      if (extraSizeTool == null) throw Util.missingProperty("toolsSize", "extra_size_tool",
          reader)
      if (lang == null) throw Util.missingProperty("lang", "lang", reader)  //String
      if (readersLang == null) throw Util.missingProperty("readersLang", "readers_lang", reader)  //String
      if (number_of_pages == null) throw Util.missingProperty("numberOfPages", "number_of_pages",
          reader)
      if (numberOfExtras == null) throw Util.missingProperty("numberOfExtras", "number_of_extras",
          reader)  //Int
      if (qrLinkList == null) throw Util.missingProperty("qrTags", "qr_link_list", reader)  //String
      // With every defaulted bit cleared, each of those locals was read non-null, so the as String
      // casts and the !! operators succeed and no reflection is needed.
      return MwBook(editorId,
          bid,
          edition,
          title,
          short_title,
          subtitle,
          serie,
          author,
          tags as String,   //has default value
          content_tags as String,  //has default value
          cover,
          cover_large,
          zip,
          zipFileSize,
          releaseDate,
          extraSizeAndroid,
          extraSizeTool,
          lang,
          readersLang,
          number_of_pages,
          numberOfExtras,
          hasToc!!,
          offlineCatalog!!,
          isPromo!!,
          demoPages as String,
          bidGroup as String,
          purchaseUrl as String,
          qrLinkList,
          solutionsAccess as String)
    } else {
      // some properties with default values are missing: the synthetic constructor
      // fills them in according to the mask
      val localConstructor: Constructor<MwBook> = this.constructorRef
          ?: MwBook::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java,
          String::class.java, String::class.java,
          String::class.java, String::class.java,
          String::class.java, String::class.java,
          String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java,
          Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java,
          String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

      // The constructor above is looked up with the 29 property types, then an Int for the mask,
      // then the marker type. These checks run after that lookup, so a missing required key still
      // throws even though the constructor was already found.
      if (editorId == null) throw Util.missingProperty("editorId", "editor_id", reader)
      if (bid == null) throw Util.missingProperty("bid", "bid", reader)
      if (edition == null) throw Util.missingProperty("edition", "edition", reader)
      if (title == null) throw Util.missingProperty("title", "title", reader)
      if (short_title == null) throw Util.missingProperty("shortTitle", "short_title", reader)
      if (subtitle == null) throw Util.missingProperty("subtitle", "subtitle", reader)
      if (serie == null) throw Util.missingProperty("serie", "serie", reader)
      if (author == null) throw Util.missingProperty("author", "author", reader)
      if (cover == null) throw Util.missingProperty("cover", "cover", reader)
      if (cover_large == null) throw Util.missingProperty("largeCover", "cover_large", reader)
      if (zip == null) throw Util.missingProperty("zip", "zip", reader)
      if (zipFileSize == null) throw Util.missingProperty("zipFileSize", "zip_filesize", reader)
      if (releaseDate == null) throw Util.missingProperty("releaseDate", "release_date", reader)
      if (extraSizeAndroid == null) throw Util.missingProperty("extraSize", "extra_size_android",
          reader)
      if (extraSizeTool == null) throw Util.missingProperty("toolsSize", "extra_size_tool",
          reader)
      if (lang == null) throw Util.missingProperty("lang", "lang", reader)
      if (readersLang == null) throw Util.missingProperty("readersLang", "readers_lang", reader)
      if (number_of_pages == null) throw Util.missingProperty("numberOfPages", "number_of_pages",
          reader)
      if (numberOfExtras == null) throw Util.missingProperty("numberOfExtras", "number_of_extras",
          reader)
      if (qrLinkList == null) throw Util.missingProperty("qrTags", "qr_link_list", reader)

      // The array has 31 slots: indices 0 to 28 hold the properties in options order, index 29
      // holds the mask and index 30 the marker. Absent defaulted strings stay null here, and the
      // constructor replaces them.
      val arguments = arrayOfNulls<Any>(31)
      arguments[0] = editorId
      arguments[1] = bid
      arguments[2] = edition
      arguments[3] = title
      arguments[4] = short_title
      arguments[5] = subtitle
      arguments[6] = serie
      arguments[7] = author
      arguments[8] = tags
      arguments[9] = content_tags
      arguments[10] = cover
      arguments[11] = cover_large
      arguments[12] = zip
      arguments[13] = zipFileSize
      arguments[14] = releaseDate
      arguments[15] = extraSizeAndroid
      arguments[16] = extraSizeTool
      arguments[17] = lang
      arguments[18] = readersLang
      arguments[19] = number_of_pages
      arguments[20] = numberOfExtras
      // If has_toc was absent, this is the initial false, which unboxes without error; bit 21,
      // still set, tells the constructor to ignore it.
      arguments[21] = hasToc
      arguments[22] = offlineCatalog
      arguments[23] = isPromo
      arguments[24] = demoPages
      arguments[25] = bidGroup
      arguments[26] = purchaseUrl
      arguments[27] = qrLinkList
      arguments[28] = solutionsAccess
      // Example: JSON with every key except tags and has_toc leaves bits 8 and 21 set. mask0 is
      // then 0xE81FFCFF or 0x100 or 0x200000, which is 0xE83FFDFF, and the constructor fills tags
      // and hasToc from their defaults.
      arguments[29] = mask0
      // default constructor marker
      arguments[30] = null

      // newInstance wraps any exception thrown inside the constructor in
      // InvocationTargetException, unlike the direct call in the other branch.
      return localConstructor.newInstance(*arguments)
    }
  }

  /**
   * Writes every property, including the defaulted ones, so the output always carries all
   * twenty-nine keys. A null MwBook is rejected with NullPointerException, and the message points
   * to nullSafe() for callers that need to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MwBook?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The key names and their order here match options, so JSON written here reads back through
    // fromJson into the same argument slots.
    writer.beginObject()
    writer.name("editor_id")
    this.nullableIntAdapter.toJson(writer, value_.editorId)
    writer.name("bid")
    this.nullableStringAdapter.toJson(writer, value_.bid)
    writer.name("edition")
    this.nullableIntAdapter.toJson(writer, value_.edition)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value_.title)
    writer.name("short_title")
    // The getters read here use MwBook's own names (shortTitle, largeCover, extraSize, toolsSize,
    // qrTags, solutionAccess). These differ from the JSON keys and, in some cases, from the local
    // names in fromJson.
    this.nullableStringAdapter.toJson(writer, value_.shortTitle)
    writer.name("subtitle")
    this.nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("serie")
    this.nullableStringAdapter.toJson(writer, value_.serie)
    writer.name("author")
    this.nullableStringAdapter.toJson(writer, value_.author)
    writer.name("tags")
    this.nullableStringAdapter.toJson(writer, value_.tags)
    writer.name("content_tags")
    this.nullableStringAdapter.toJson(writer, value_.contentTags)
    writer.name("cover")
    this.nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("cover_large")
    this.nullableStringAdapter.toJson(writer, value_.largeCover)
    writer.name("zip")
    this.nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("zip_filesize")
    this.nullableLongAdapter.toJson(writer, value_.zipFileSize)
    writer.name("release_date")
    this.nullableStringAdapter.toJson(writer, value_.releaseDate)
    writer.name("extra_size_android")
    // extraSize is written under extra_size_android, the key that fromJson reads into
    // extraSizeAndroid, argument 15.
    this.nullableLongAdapter.toJson(writer, value_.extraSize)
    writer.name("extra_size_tool")
    this.nullableLongAdapter.toJson(writer, value_.toolsSize)
    writer.name("lang")
    this.nullableStringAdapter.toJson(writer, value_.lang)
    writer.name("readers_lang")
    this.nullableStringAdapter.toJson(writer, value_.readersLang)
    writer.name("number_of_pages")
    this.nullableIntAdapter.toJson(writer, value_.numberOfPages)
    writer.name("number_of_extras")
    this.nullableIntAdapter.toJson(writer, value_.numberOfExtras)
    writer.name("has_toc")
    this.nullableBooleanAdapter.toJson(writer, value_.hasToc)
    writer.name("offline_catalog")
    this.nullableBooleanAdapter.toJson(writer, value_.offlineCatalog)
    writer.name("is_promo")
    this.nullableBooleanAdapter.toJson(writer, value_.isPromo)
    writer.name("demo_pages")
    this.nullableStringAdapter.toJson(writer, value_.demoPages)
    writer.name("bid_group")
    this.nullableStringAdapter.toJson(writer, value_.bidGroup)
    writer.name("purchase_url")
    this.nullableStringAdapter.toJson(writer, value_.purchaseUrl)
    writer.name("qr_link_list")
    // qrTags goes out as qr_link_list, the required key that fromJson reads into qrLinkList.
    this.nullableStringAdapter.toJson(writer, value_.qrTags)
    writer.name("solutions_access")
    this.nullableStringAdapter.toJson(writer, value_.solutionAccess)
    writer.endObject()
  }
}

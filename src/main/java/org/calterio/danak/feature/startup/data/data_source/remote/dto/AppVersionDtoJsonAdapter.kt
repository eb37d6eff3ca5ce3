/*
 * Converts AppVersionDto to and from JSON through Moshi, handing each field's value to Int and
 * String adapters obtained once from the Moshi instance. Reading walks the object's keys, and
 * writing emits both keys in a fixed order. Both fields are required, so a null or absent value
 * makes decoding throw.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class AppVersionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppVersionDto>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 for "version", 1 for "tag", and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "tag")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "versionCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "versionName")

  override fun fromJson(reader: JsonReader): AppVersionDto {
    var versionCode: Int? = null
    var versionName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> versionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode",
            "version", reader)
        1 -> versionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionName",
            "tag", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is read; for example, {"version": 3} throws
    // missingProperty for versionName.
    return AppVersionDto(
        versionCode = versionCode ?: throw Util.missingProperty("versionCode", "version", reader),
        versionName = versionName ?: throw Util.missingProperty("versionName", "tag", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppVersionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.versionCode)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.versionName)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AppVersionDto").append(')')
    }
}

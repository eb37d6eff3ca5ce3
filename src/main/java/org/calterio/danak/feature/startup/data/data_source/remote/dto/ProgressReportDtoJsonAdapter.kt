/*
 * Reads and writes ProgressReportDto as JSON, where the key "tabletId" holds deviceUniversalId,
 * "tablet" holds androidId and "users" holds the user list. The three child adapters are fetched
 * from Moshi once, when this adapter is built, and then reused. fromJson collects each key into a
 * nullable local and builds the DTO only after the closing brace. toJson always writes the three
 * keys in a fixed order.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProgressReportDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProgressReportDto>() {
  /**
   * The position of each name is the index that selectName returns, and the branches in fromJson
   * match on it, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tabletId", "tablet", "users")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "deviceUniversalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "androidId")

  private val listOfUserDtoAdapter: JsonAdapter<List<UserDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserDto::class.java), emptySet(),
      "users")

  override fun fromJson(reader: JsonReader): ProgressReportDto {
    var deviceUniversalId: Long? = null
    var androidId: String? = null
    var users: List<UserDto>? = null
    reader.beginObject()
    // A repeated key keeps its last value. A JSON null is accepted only for "tabletId"; a null for
    // "tablet" or "users" throws at once.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceUniversalId = nullableLongAdapter.fromJson(reader)
        1 -> androidId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidId",
            "tablet", reader)
        2 -> users = listOfUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
            "users", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "tablet" or "users" never appeared, this throws, while an absent "tabletId" leaves
    // deviceUniversalId null.
    return ProgressReportDto(
        deviceUniversalId = deviceUniversalId,
        androidId = androidId ?: throw Util.missingProperty("androidId", "tablet", reader),
        users = users ?: throw Util.missingProperty("users", "users", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProgressReportDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabletId")
    nullableLongAdapter.toJson(writer, value_.deviceUniversalId)
    writer.name("tablet")
    stringAdapter.toJson(writer, value_.androidId)
    writer.name("users")
    listOfUserDtoAdapter.toJson(writer, value_.users)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the text: 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProgressReportDto").append(')')
  }
}

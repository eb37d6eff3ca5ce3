/*
 * Reads and writes ProgressReportDto as JSON without reflection. It uses the JSON keys tabletId,
 * tablet and users, while error messages also cite the Kotlin property names. fromJson collects
 * the fields in one pass and builds the DTO after the object closes. toJson writes the three keys
 * in a fixed order. Each user entry is handed to a UserDto list adapter taken from the same Moshi
 * instance.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProgressReportDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgressReportDto>() {
  /**
   * Option indexes 0, 1 and 2 match the fromJson branches for tabletId, tablet and users.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tabletId", "tablet", "users")

  /**
   * Uses the boxed Long type so that the value can be absent as a Kotlin null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "deviceUniversalId")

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
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an absent tabletId and a JSON null both give a null
        // deviceUniversalId, unlike the other two fields.
        0 -> deviceUniversalId = nullableLongAdapter.fromJson(reader)
        // The error names both the property androidId and the JSON key tablet, so the message can
        // be traced either way.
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
    // A missing tablet or users key throws here, but a missing tabletId is accepted.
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

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProgressReportDto").append(')') }
}

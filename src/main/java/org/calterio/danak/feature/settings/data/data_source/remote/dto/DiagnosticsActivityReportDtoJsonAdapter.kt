/*
 * Converts between JSON and DiagnosticsActivityReportDto, the outer report object that carries a
 * list of activity entries. fromJson reads tabletId, androidId and activities by option index,
 * skips unknown keys, and builds the object after endObject. Only tabletId may be absent or null;
 * androidId and activities must be present and non-null.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiagnosticsActivityReportDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiagnosticsActivityReportDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tabletId", "androidId",
      "activities")

  /**
   * Uses the boxed Long type rather than the primitive one, so a JSON null or a missing tabletId
   * leaves deviceUniversalId null without an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "deviceUniversalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "androidId")

  private val listOfDiagnosticsActivityReportActivityDtoAdapter:
      JsonAdapter<List<DiagnosticsActivityReportActivityDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DiagnosticsActivityReportActivityDto::class.java), emptySet(), "activities")

  /**
   * 50 is the exact length: 21 prefix characters, 28 for the type name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DiagnosticsActivityReportDto").append(')') }

  override fun fromJson(reader: JsonReader): DiagnosticsActivityReportDto {
    var deviceUniversalId: Long? = null
    var androidId: String? = null
    var activities: List<DiagnosticsActivityReportActivityDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceUniversalId = nullableLongAdapter.fromJson(reader)
        1 -> {
          androidId = stringAdapter.fromJson(reader)
          if (androidId == null) {
            throw Util.unexpectedNull("androidId", "androidId", reader)
          }
        }
        2 -> {
          // Each element is parsed by the adapter Moshi holds for
          // DiagnosticsActivityReportActivityDto, so an error in any single activity aborts the
          // whole report.
          activities = listOfDiagnosticsActivityReportActivityDtoAdapter.fromJson(reader)
          if (activities == null) {
            throw Util.unexpectedNull("activities", "activities", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiagnosticsActivityReportDto(
        deviceUniversalId = deviceUniversalId,
        androidId = androidId ?: throw Util.missingProperty("androidId", "androidId", reader),
        activities = activities ?: throw Util.missingProperty("activities", "activities", reader)
    )
  }

  /**
   * tabletId is always named, and a null id is passed to the nullable adapter instead of being
   * rejected.
   */
  override fun toJson(writer: JsonWriter, value_: DiagnosticsActivityReportDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabletId")
    nullableLongAdapter.toJson(writer, value_.deviceUniversalId)
    writer.name("androidId")
    stringAdapter.toJson(writer, value_.androidId)
    writer.name("activities")
    listOfDiagnosticsActivityReportActivityDtoAdapter.toJson(writer, value_.activities)
    writer.endObject()
  }
}

/*
 * Converts DiagnosticsActivityReportQuestionDto to and from JSON without reflection. fromJson
 * walks the object's keys once and matches each against a fixed option list by index. It builds
 * the DTO only after endObject, once every field has been checked as present. toJson writes the
 * four keys in a fixed order. One string adapter and one string-list adapter are obtained once
 * from the Moshi instance and reused on every call.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiagnosticsActivityReportQuestionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiagnosticsActivityReportQuestionDto>() {
  /**
   * The indexes here must match the when branches in fromJson (0 is eventId, 3 is result), so
   * reordering one without the other mismaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventId", "parameters",
      "correctAnswers", "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventId")

  /**
   * Shared by parameters and correctAnswers, since both are List<String>.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "parameters")

  override fun fromJson(reader: JsonReader): DiagnosticsActivityReportQuestionDto {
    var eventId: String? = null
    var parameters: List<String>? = null
    var correctAnswers: List<String>? = null
    var result: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with the field's name, before the missing-property
        // check is reached.
        0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "eventId", reader)
        1 -> parameters = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "parameters", "parameters", reader)
        2 -> correctAnswers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "correctAnswers", "correctAnswers", reader)
        3 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local variable null, which throws here. A duplicate
    // key simply overwrites the earlier value.
    return DiagnosticsActivityReportQuestionDto(
        eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
        parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader),
        correctAnswers = correctAnswers ?: throw Util.missingProperty("correctAnswers",
            "correctAnswers", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiagnosticsActivityReportQuestionDto?) {
    // Null is not written as JSON null; callers must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventId")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("parameters")
    listOfStringAdapter.toJson(writer, value_.parameters)
    writer.name("correctAnswers")
    listOfStringAdapter.toJson(writer, value_.correctAnswers)
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DiagnosticsActivityReportQuestionDto").append(')') }
}

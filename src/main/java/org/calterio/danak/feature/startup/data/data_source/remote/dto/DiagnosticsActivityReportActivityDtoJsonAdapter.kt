/*
 * Converts DiagnosticsActivityReportActivityDto to and from a JSON object, handing each property
 * to a Long, String, Int, Boolean or list adapter that is taken from the Moshi instance at
 * construction. Reading gathers each known key into a nullable local and builds the DTO only after
 * the whole object has been consumed, so key order in the input does not matter. Writing emits all
 * nine keys in a fixed order. The JSON key listName maps to the property uniqueListName in both
 * directions.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiagnosticsActivityReportActivityDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiagnosticsActivityReportActivityDto>() {
  /**
   * The position of each name in this list is the index selectName returns in fromJson, so
   * reordering the list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "diagnosticsUnitId",
      "listName", "diagnosticsUnitStepInList", "totalQuestionsCount", "wrongQuestionsCount",
      "doneTimestamp", "isDoneTimestampReliable", "questions")

  /**
   * This single Long adapter serves userId, diagnosticsUnitStepInList and doneTimestamp, even
   * though it is created with the name userId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "userId")

  /**
   * Shared by diagnosticsUnitId and listName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "diagnosticsUnitId")

  /**
   * Shared by totalQuestionsCount and wrongQuestionsCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalQuestionsCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDoneTimestampReliable")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can look up an adapter for
   * DiagnosticsActivityReportQuestionDto elements.
   */
  private val listOfDiagnosticsActivityReportQuestionDtoAdapter:
      JsonAdapter<List<DiagnosticsActivityReportQuestionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DiagnosticsActivityReportQuestionDto::class.java), emptySet(), "questions")

  override fun fromJson(reader: JsonReader): DiagnosticsActivityReportActivityDto {
    // Each local stays null until its key is read, which lets the code tell a missing key apart
    // after the loop.
    var userId: Long? = null
    var diagnosticsUnitId: String? = null
    var uniqueListName: String? = null
    var diagnosticsUnitStepInList: Long? = null
    var totalQuestionsCount: Int? = null
    var wrongQuestionsCount: Int? = null
    var doneTimestamp: Long? = null
    var isDoneTimestampReliable: Boolean? = null
    var questions: List<DiagnosticsActivityReportQuestionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the matching entry in options, or -1 for any other name.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once through unexpectedNull, which names both the
        // property and the JSON key. If a key appears twice, the later value overwrites the
        // earlier one.
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> diagnosticsUnitId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diagnosticsUnitId", "diagnosticsUnitId", reader)
        // A null under listName is reported with the property name uniqueListName and the key
        // listName.
        2 -> uniqueListName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueListName", "listName", reader)
        3 -> diagnosticsUnitStepInList = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diagnosticsUnitStepInList", "diagnosticsUnitStepInList", reader)
        4 -> totalQuestionsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalQuestionsCount", "totalQuestionsCount", reader)
        5 -> wrongQuestionsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wrongQuestionsCount", "wrongQuestionsCount", reader)
        6 -> doneTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doneTimestamp", "doneTimestamp", reader)
        7 -> isDoneTimestampReliable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDoneTimestampReliable", "isDoneTimestampReliable", reader)
        8 -> questions = listOfDiagnosticsActivityReportQuestionDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions", "questions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested arrays or objects, so extra fields in the payload do
          // not fail the parse.
          reader.skipValue()
        }
      }
    }
    // endObject closes the object opened above, leaving the reader positioned after it.
    reader.endObject()
    // Any key never seen throws missingProperty here. For example, a payload that lacks questions
    // fails even when the other eight keys are present.
    return DiagnosticsActivityReportActivityDto(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        diagnosticsUnitId = diagnosticsUnitId ?: throw Util.missingProperty("diagnosticsUnitId",
            "diagnosticsUnitId", reader),
        uniqueListName = uniqueListName ?: throw Util.missingProperty("uniqueListName", "listName",
            reader),
        diagnosticsUnitStepInList = diagnosticsUnitStepInList ?: throw
            Util.missingProperty("diagnosticsUnitStepInList", "diagnosticsUnitStepInList", reader),
        totalQuestionsCount = totalQuestionsCount ?: throw
            Util.missingProperty("totalQuestionsCount", "totalQuestionsCount", reader),
        wrongQuestionsCount = wrongQuestionsCount ?: throw
            Util.missingProperty("wrongQuestionsCount", "wrongQuestionsCount", reader),
        doneTimestamp = doneTimestamp ?: throw Util.missingProperty("doneTimestamp",
            "doneTimestamp", reader),
        isDoneTimestampReliable = isDoneTimestampReliable ?: throw
            Util.missingProperty("isDoneTimestampReliable", "isDoneTimestampReliable", reader),
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiagnosticsActivityReportActivityDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under their JSON names, in the same order as options, so fromJson can read
    // this output back.
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("diagnosticsUnitId")
    stringAdapter.toJson(writer, value_.diagnosticsUnitId)
    // The property uniqueListName goes out under the key listName.
    writer.name("listName")
    stringAdapter.toJson(writer, value_.uniqueListName)
    writer.name("diagnosticsUnitStepInList")
    longAdapter.toJson(writer, value_.diagnosticsUnitStepInList)
    writer.name("totalQuestionsCount")
    intAdapter.toJson(writer, value_.totalQuestionsCount)
    writer.name("wrongQuestionsCount")
    intAdapter.toJson(writer, value_.wrongQuestionsCount)
    writer.name("doneTimestamp")
    longAdapter.toJson(writer, value_.doneTimestamp)
    writer.name("isDoneTimestampReliable")
    booleanAdapter.toJson(writer, value_.isDoneTimestampReliable)
    writer.name("questions")
    listOfDiagnosticsActivityReportQuestionDtoAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }

  /**
   * Names only the target type, for use in Moshi's error and debug output.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DiagnosticsActivityReportActivityDto").append(')') }
}

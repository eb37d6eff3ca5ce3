/*
 * Converts between JSON objects and DiagnosticsActivityReportActivityDto with Moshi. The
 * constructor asks the Moshi instance once for the long, string, int, boolean and question-list
 * adapters, and both directions hand each field to one of them. fromJson matches keys by index
 * against options and keeps values in nullable locals. It builds the object only after the whole
 * JSON object is consumed, so all nine keys are required and none may be null. toJson writes the
 * same nine keys in a fixed order.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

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
   * The position of each name is the index that selectName returns and that the when branches in
   * fromJson match on, so adding, removing or reordering a name needs the same change there;
   * listName at index 2 feeds the uniqueListName property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "diagnosticsUnitId",
      "listName", "diagnosticsUnitStepInList", "totalQuestionsCount", "wrongQuestionsCount",
      "doneTimestamp", "isDoneTimestampReliable", "questions")

  /**
   * Shared by userId, diagnosticsUnitStepInList and doneTimestamp, so all three are read and
   * written as 64-bit values.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "diagnosticsUnitId")

  /**
   * Shared by totalQuestionsCount and wrongQuestionsCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalQuestionsCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDoneTimestampReliable")

  /**
   * Built from a parameterized List type, so Moshi supplies a collection adapter that reads each
   * element with its adapter for DiagnosticsActivityReportQuestionDto.
   */
  private val listOfDiagnosticsActivityReportQuestionDtoAdapter:
      JsonAdapter<List<DiagnosticsActivityReportQuestionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DiagnosticsActivityReportQuestionDto::class.java), emptySet(), "questions")

  /**
   * Capacity 58 is the exact length: 21 characters for the prefix with its parenthesis, 36 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DiagnosticsActivityReportActivityDto").append(')') }

  /**
   * Every local starts as null, so a local still null after the loop means its key never appeared;
   * a repeated key simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): DiagnosticsActivityReportActivityDto {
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
      when (reader.selectName(options)) {
        0 -> {
          userId = longAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
        }
        1 -> {
          diagnosticsUnitId = stringAdapter.fromJson(reader)
          if (diagnosticsUnitId == null) {
            throw Util.unexpectedNull("diagnosticsUnitId", "diagnosticsUnitId", reader)
          }
        }
        // A key present with a JSON null fails at once, and the error names both the property and
        // the JSON key: listName set to null reports uniqueListName and listName.
        2 -> {
          uniqueListName = stringAdapter.fromJson(reader)
          if (uniqueListName == null) {
            throw Util.unexpectedNull("uniqueListName", "listName", reader)
          }
        }
        3 -> {
          diagnosticsUnitStepInList = longAdapter.fromJson(reader)
          if (diagnosticsUnitStepInList == null) {
              throw Util.unexpectedNull("diagnosticsUnitStepInList", "diagnosticsUnitStepInList",
                  reader)
          }
        }
        4 -> {
          totalQuestionsCount = intAdapter.fromJson(reader)
          if (totalQuestionsCount == null) {
              throw Util.unexpectedNull("totalQuestionsCount", "totalQuestionsCount", reader)
          }
        }
        5 -> {
          wrongQuestionsCount = intAdapter.fromJson(reader)
          if (wrongQuestionsCount == null) {
              throw Util.unexpectedNull("wrongQuestionsCount", "wrongQuestionsCount", reader)
          }
        }
        6 -> {
          doneTimestamp = longAdapter.fromJson(reader)
          if (doneTimestamp == null) {
            throw Util.unexpectedNull("doneTimestamp", "doneTimestamp", reader)
          }
        }
        7 -> {
          isDoneTimestampReliable = booleanAdapter.fromJson(reader)
          if (isDoneTimestampReliable == null) {
              throw Util.unexpectedNull("isDoneTimestampReliable", "isDoneTimestampReliable",
                  reader)
          }
        }
        8 -> {
          questions = listOfDiagnosticsActivityReportQuestionDtoAdapter.fromJson(reader)
          if (questions == null) {
            throw Util.unexpectedNull("questions", "questions", reader)
          }
        }
        -1 -> {
          // Keys not in options give -1; skipping both the name and its value keeps the reader on
          // the next key, so unknown fields are ignored instead of failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only here, after endObject, so a payload lacking questions fails
    // with missingProperty even when the other eight values parsed.
    return DiagnosticsActivityReportActivityDto(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        diagnosticsUnitId = diagnosticsUnitId ?: throw Util.missingProperty("diagnosticsUnitId",
            "diagnosticsUnitId", reader),
        uniqueListName = uniqueListName ?: throw Util.missingProperty("uniqueListName", "listName",
            reader),
        diagnosticsUnitStepInList = diagnosticsUnitStepInList ?: throw
            Util.missingProperty("diagnosticsUnitStepInList", "diagnosticsUnitStepInList", reader),
        totalQuestionsCount = totalQuestionsCount ?: throw Util.missingProperty("totalQuestionsCount",
            "totalQuestionsCount", reader),
        wrongQuestionsCount = wrongQuestionsCount ?: throw Util.missingProperty("wrongQuestionsCount",
            "wrongQuestionsCount", reader),
        doneTimestamp = doneTimestamp ?: throw Util.missingProperty("doneTimestamp",
            "doneTimestamp", reader),
        isDoneTimestampReliable = isDoneTimestampReliable ?: throw
            Util.missingProperty("isDoneTimestampReliable", "isDoneTimestampReliable", reader),
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
    )
  }

  /**
   * Writes all nine keys every time in the order of options, whatever order they were read in; a
   * null DTO is rejected because this adapter does not accept null by itself.
   */
  override fun toJson(writer: JsonWriter, value_: DiagnosticsActivityReportActivityDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("diagnosticsUnitId")
    stringAdapter.toJson(writer, value_.diagnosticsUnitId)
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
}

package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON serialization adapter for [DiagnosticsActivityReportQuestionDto].
 *
 * This class is used by Moshi to convert the DTO to and from a JSON representation.
 *
 * @param moshi The [Moshi] instance to use for creating the adapters.
 */
class DiagnosticsActivityReportQuestionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiagnosticsActivityReportQuestionDto>() {
    /**
     * The order must match the 0 to 3 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("eventId", "parameters", "correctAnswers", "result")

    /**
     * One String adapter serves both eventId and result; the name given here is only used in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventId")

    /**
     * Shared by parameters and correctAnswers, as both are lists of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "parameters",
        )

    /**
     * Deserializes a JSON stream into a [DiagnosticsActivityReportQuestionDto].
     *
     * @param reader The [JsonReader] to read the JSON from.
     * @return The deserialized [DiagnosticsActivityReportQuestionDto].
     */
    @Suppress("LongMethod", "ComplexMethod")
    override fun fromJson(reader: JsonReader): DiagnosticsActivityReportQuestionDto {
        var eventId: String? = null
        var parameters: List<String>? = null
        var correctAnswers: List<String>? = null
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> eventId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventId",
                        "eventId",
                        reader,
                    )
                1 -> parameters = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "parameters",
                    "parameters",
                    reader,
                )
                2 -> correctAnswers = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("correctAnswers", "correctAnswers", reader)
                3 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any one of the four keys missing throws, even when the others are present.
        return DiagnosticsActivityReportQuestionDto(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            parameters = parameters ?: throw Util.missingProperty(
                "parameters",
                "parameters",
                reader,
            ),
            correctAnswers = correctAnswers ?: throw Util.missingProperty(
                "correctAnswers",
                "correctAnswers",
                reader,
            ),
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    /**
     * Serializes a [DiagnosticsActivityReportQuestionDto] to a JSON stream.
     *
     * @param writer The [JsonWriter] to write the JSON to.
     * @param value_ The [DiagnosticsActivityReportQuestionDto] to serialize.
     */
    override fun toJson(writer: JsonWriter, value_: DiagnosticsActivityReportQuestionDto?) {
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

    /**
     * Returns a string representation of the adapter.
     *
     * @return A string representation of the adapter.
     */
    override fun toString(): String = buildString(capacity = 58) {
        // Capacity 58 is the exact length: 21 characters for the prefix, 36 for the class name, 1
        // for ')'.
        append("GeneratedJsonAdapter(")
        append("DiagnosticsActivityReportQuestionDto")
        append(')')
    }
}

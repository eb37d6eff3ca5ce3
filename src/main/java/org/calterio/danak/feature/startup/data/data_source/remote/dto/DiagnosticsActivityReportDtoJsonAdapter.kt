package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON serialization adapter for [DiagnosticsActivityReportDto].
 *
 * This class is used by Moshi to convert the DTO to and from a JSON representation.
 *
 * @param moshi The [Moshi] instance to use for creating the adapters.
 */
class DiagnosticsActivityReportDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiagnosticsActivityReportDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the 0, 1, 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tabletId",
        "androidId",
        "activities",
    )

    /**
     * javaObjectType asks for the boxed Long, so a JSON null can be read and written for
     * deviceUniversalId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "deviceUniversalId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "androidId")

    private val listOfDiagnosticsActivityReportActivityDtoAdapter: JsonAdapter<List<DiagnosticsActivityReportActivityDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DiagnosticsActivityReportActivityDto::class.java,
            ),
            emptySet(),
            "activities",
        )

    /**
     * Deserializes a JSON stream into a [DiagnosticsActivityReportDto].
     *
     * @param reader The [JsonReader] to read the JSON from.
     * @return The deserialized [DiagnosticsActivityReportDto].
     */
    @Suppress("LongMethod", "ComplexMethod")
    override fun fromJson(reader: JsonReader): DiagnosticsActivityReportDto {
        // These start as null so a key absent from the JSON can be told apart after the loop; only
        // deviceUniversalId may stay null.
        var deviceUniversalId: Long? = null
        var androidId: String? = null
        var activities: List<DiagnosticsActivityReportActivityDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is accepted here and leaves deviceUniversalId null, the
                // same as an absent key.
                0 -> deviceUniversalId = nullableLongAdapter.fromJson(reader)
                // An explicit null throws unexpectedNull here, while an absent key throws
                // missingProperty after the loop, so the two cases give different errors.
                1 -> androidId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "androidId",
                        "androidId",
                        reader,
                    )
                2 -> activities =
                    listOfDiagnosticsActivityReportActivityDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activities", "activities", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key needs both calls, the name and then its whole value, or the
                    // next hasNext would land on the skipped value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the object is fully read, since keys may arrive in
        // any order.
        return DiagnosticsActivityReportDto(
            deviceUniversalId = deviceUniversalId,
            androidId = androidId ?: throw Util.missingProperty(
                "androidId",
                "androidId",
                reader,
            ),
            activities = activities ?: throw Util.missingProperty("activities", "activities", reader),
        )
    }

    /**
     * Serializes a [DiagnosticsActivityReportDto] to a JSON stream.
     *
     * @param writer The [JsonWriter] to write the JSON to.
     * @param value_ The [DiagnosticsActivityReportDto] to serialize.
     */
    override fun toJson(writer: JsonWriter, value_: DiagnosticsActivityReportDto?) {
        // This adapter never writes a top-level null; callers needing that must wrap it with
        // nullSafe().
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

    /**
     * Returns a string representation of the adapter.
     *
     * @return The string representation of the adapter.
     */
    override fun toString(): String = buildString(capacity = 50) {
        // Capacity 50 is the exact length: 21 characters for "GeneratedJsonAdapter(", 28 for the
        // class name, 1 for ')'.
        append("GeneratedJsonAdapter(")
        append("DiagnosticsActivityReportDto")
        append(')')
    }
}

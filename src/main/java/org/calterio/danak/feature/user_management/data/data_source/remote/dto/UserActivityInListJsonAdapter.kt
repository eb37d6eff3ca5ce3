/*
 * Converts between UserActivityInList values and JSON objects with the keys uniqueName, total and
 * completed. fromJson reads the keys in any order into nullable locals and skips unknown keys. It
 * builds the object only after endObject, and throws if any key held null or was absent. toJson
 * writes the three keys in a fixed order with the same string and int adapters.
 */
package org.calterio.danak.feature.user_management.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserActivityInListJsonAdapter(moshi: Moshi) : JsonAdapter<UserActivityInList>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is uniqueName, 1 is total
     * and 2 is completed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueName", "total", "completed")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "listUniqueName")
    /**
     * This one Int adapter serves both the total and completed fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalUnitsCount")
    override fun fromJson(reader: JsonReader): UserActivityInList {
        var listUniqueName: String? = null
        var totalUnitsCount: Int? = null
        var completedUnitsCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched option, or -1 for a key not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once instead of leaving the local unset; if a
                // key repeats, the last value wins.
                0 -> listUniqueName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "listUniqueName",
                    "uniqueName",
                    reader
                )
                1 -> totalUnitsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalUnitsCount",
                    "total",
                    reader
                )
                2 -> completedUnitsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "completedUnitsCount",
                    "completed",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null, so missingProperty throws; for
        // example, {"uniqueName":"a","total":3} fails on completedUnitsCount.
        return UserActivityInList(
            listUniqueName = listUniqueName ?: throw Util.missingProperty("listUniqueName", "uniqueName", reader),
            totalUnitsCount = totalUnitsCount ?: throw Util.missingProperty("totalUnitsCount", "total", reader),
            completedUnitsCount = completedUnitsCount ?: throw Util.missingProperty("completedUnitsCount", "completed", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: UserActivityInList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniqueName")
        stringAdapter.toJson(writer, value.listUniqueName)
        writer.name("total")
        intAdapter.toJson(writer, value.totalUnitsCount)
        writer.name("completed")
        intAdapter.toJson(writer, value.completedUnitsCount)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(UserActivityInList)"
    }
}

/*
 * Reads and writes ActivityDto as JSON for Moshi, translating between the JSON keys and the
 * constructor parameters. fromJson matches each key by its position in options, fills local
 * variables and rejects explicit nulls for the four required fields; toJson writes all six keys in
 * a fixed order. A bitmask records whether the defaulted id key appeared: if so the primary
 * constructor is called, otherwise the synthetic defaults constructor is looked up reflectively
 * once, cached, and given the mask so Kotlin applies id's default.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityDto>() {
    /**
     * selectName returns the index of a key in this list, so the when branches 0 to 5 depend on
     * this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uniqueName", "listName", "total", "completed", "versionName", "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uniqueListName")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalUnitsCount")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appVersionName")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ActivityDto>? = null

    override fun fromJson(reader: JsonReader): ActivityDto {
        var uniqueListName: String? = null
        var persianListName: String? = null
        var totalUnitsCount: Int? = null
        var completedUnitsCount: Int? = null
        var appVersionName: String? = null
        var id: Int? = null

        reader.beginObject()
        // All bits set means every defaulted parameter still needs its default; bit 5 (value 32)
        // belongs to id, the sixth parameter.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here at once, while a key that never appears is
                    // only caught after the loop.
                    uniqueListName = stringAdapter.fromJson(reader)
                    if (uniqueListName == null) {
                        throw Util.unexpectedNull("uniqueListName", "uniqueName", reader)
                    }
                }
                1 -> {
                    persianListName = stringAdapter.fromJson(reader)
                    if (persianListName == null) {
                        throw Util.unexpectedNull("persianListName", "listName", reader)
                    }
                }
                2 -> {
                    totalUnitsCount = intAdapter.fromJson(reader)
                    if (totalUnitsCount == null) {
                        throw Util.unexpectedNull("totalUnitsCount", "total", reader)
                    }
                }
                3 -> {
                    completedUnitsCount = intAdapter.fromJson(reader)
                    if (completedUnitsCount == null) {
                        throw Util.unexpectedNull("completedUnitsCount", "completed", reader)
                    }
                }
                // versionName has no default, so a null value and a missing key both leave null
                // without touching the mask.
                4 -> appVersionName = nullableStringAdapter.fromJson(reader)
                5 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // -1 and -33 gives -33, every bit except 32, marking id as supplied even when
                    // its JSON value was null.
                    mask = mask and -33
                }
            }
        }
        reader.endObject()

        // id is the only defaulted parameter, so -33 is exactly the case where the id key was
        // read.
        if (mask == -33) {
            // Every defaulted parameter was present, so the primary constructor is called directly.
            if (uniqueListName == null) {
                throw Util.missingProperty("uniqueListName", "uniqueName", reader)
            }
            if (persianListName == null) {
                throw Util.missingProperty("persianListName", "listName", reader)
            }
            if (totalUnitsCount == null) {
                throw Util.missingProperty("totalUnitsCount", "total", reader)
            }
            if (completedUnitsCount == null) {
                throw Util.missingProperty("completedUnitsCount", "completed", reader)
            }
            return ActivityDto(
                uniqueListName = uniqueListName,
                persianListName = persianListName,
                totalUnitsCount = totalUnitsCount,
                completedUnitsCount = completedUnitsCount,
                appVersionName = appVersionName,
                id = id,
            )
        }

        // The synthetic constructor takes the six fields, an int mask and a marker; it is looked
        // up only while nothing is cached.
        val ctor = constructorRef ?: ActivityDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Missing required keys throw on this path too, before the constructor is invoked.
        if (uniqueListName == null) {
            throw Util.missingProperty("uniqueListName", "uniqueName", reader)
        }
        if (persianListName == null) {
            throw Util.missingProperty("persianListName", "listName", reader)
        }
        if (totalUnitsCount == null) {
            throw Util.missingProperty("totalUnitsCount", "total", reader)
        }
        if (completedUnitsCount == null) {
            throw Util.missingProperty("completedUnitsCount", "completed", reader)
        }
        // Here mask is still -1, so bit 5 is set and the constructor substitutes id's default of
        // null; the final null fills the marker slot.
        return ctor.newInstance(
            uniqueListName,
            persianListName,
            totalUnitsCount,
            completedUnitsCount,
            appVersionName,
            id,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ActivityDto?) {
        // Only non-null values are written here; a nullSafe wrapper has to handle null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written even when appVersionName or id is null; whether those nulls
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("uniqueName")
        stringAdapter.toJson(writer, value.uniqueListName)
        writer.name("listName")
        stringAdapter.toJson(writer, value.persianListName)
        writer.name("total")
        intAdapter.toJson(writer, value.totalUnitsCount)
        writer.name("completed")
        intAdapter.toJson(writer, value.completedUnitsCount)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value.appVersionName)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityDto)"
}

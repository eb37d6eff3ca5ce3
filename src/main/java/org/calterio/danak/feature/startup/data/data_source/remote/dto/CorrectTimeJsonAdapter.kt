/*
 * Converts between JSON objects with fifteen snake_case keys and CorrectTime, reading each key
 * with a shared Moshi adapter chosen by value type. fromJson collects values into locals and
 * clears one mask bit for each key it sees. When every key was present it calls the Kotlin
 * constructor directly; otherwise it looks up the default-arguments constructor once, caches it,
 * and passes the mask so absent properties take their defaults. toJson writes all fifteen keys in
 * the same fixed order. The options list, the when branches and the mask bits share one index per
 * property, so they must change together.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CorrectTimeJsonAdapter(moshi: Moshi) : JsonAdapter<CorrectTime>() {

    /**
     * Index i in this list is the value selectName returns for that key and is also bit i of the
     * mask in fromJson, so the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "abbreviation",
        "client_ip",
        "datetime",
        "day_of_week",
        "day_of_year",
        "dst",
        "dst_from",
        "dst_offset",
        "dst_until",
        "raw_offset",
        "timezone",
        "unixtime",
        "utc_datetime",
        "utc_offset",
        "week_number",
    )

    /**
     * Each adapter is shared by every property of its value type, and the last argument names a
     * property for Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "abbreviation",
    )

    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaObjectType,
        emptySet(),
        "dayOfWeek",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaObjectType,
        emptySet(),
        "dst",
    )

    /**
     * Reads dst_from and dst_until as whatever JSON value they hold, so they arrive in Moshi's
     * generic forms such as String, Double, Map, List or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(
        Any::class.java,
        emptySet(),
        "dstFrom",
    )

    @Volatile
    private var constructorRef: Constructor<CorrectTime>? = null

    override fun fromJson(reader: JsonReader): CorrectTime {
        // A set bit marks a property that was absent from the JSON and takes its default value
        var mask0 = -1
        // Expects the reader to be at the start of an object; beginObject fails otherwise,
        // including on a JSON null.
        reader.beginObject()
        var abbreviation: String? = null
        var clientIp: String? = null
        var datetime: String? = null
        var dayOfWeek: Int? = null
        var dayOfYear: Int? = null
        var dst: Boolean? = null
        var dstFrom: Any? = null
        var dstOffset: Int? = null
        var dstUntil: Any? = null
        var rawOffset: Int? = null
        var timezone: String? = null
        var unixtime: Int? = null
        var utcDatetime: String? = null
        var utcOffset: String? = null
        var weekNumber: Int? = null
        // A key repeated in the JSON overwrites the earlier value, and because its bit is already
        // clear the mask does not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    abbreviation = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0; each branch below clears the bit matching its options index,
                    // for example day_of_week at index 3 clears 0x8.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    clientIp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    datetime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    dayOfWeek = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    dayOfYear = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    dst = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    dstFrom = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    dstOffset = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    dstUntil = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    rawOffset = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    unixtime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    utcDatetime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    utcOffset = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    weekNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                -1 -> {
                    // Keys missing from options give -1 and are skipped along with their value, so
                    // extra fields in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 has the low 15 bits clear, meaning every key was present. Example: if only
        // datetime is missing, bit 2 stays set, mask0 is 0xffff8004 and the reflective path runs.
        return if (mask0 == 0xffff8000.toInt()) {
            CorrectTime(
                abbreviation = abbreviation,
                clientIp = clientIp,
                datetime = datetime,
                dayOfWeek = dayOfWeek,
                dayOfYear = dayOfYear,
                dst = dst,
                dstFrom = dstFrom,
                dstOffset = dstOffset,
                dstUntil = dstUntil,
                rawOffset = rawOffset,
                timezone = timezone,
                unixtime = unixtime,
                utcDatetime = utcDatetime,
                utcOffset = utcOffset,
                weekNumber = weekNumber,
            )
        } else {
            // The signature matches the Kotlin default-arguments constructor: the fifteen property
            // types, then a primitive Int mask, then Moshi's DEFAULT_CONSTRUCTOR_MARKER type.
            val localConstructor: Constructor<CorrectTime> = this.constructorRef ?: CorrectTime::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Any::class.java,
                Int::class.javaObjectType,
                Any::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults, and
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                abbreviation,
                clientIp,
                datetime,
                dayOfWeek,
                dayOfYear,
                dst,
                dstFrom,
                dstOffset,
                dstUntil,
                rawOffset,
                timezone,
                unixtime,
                utcDatetime,
                utcOffset,
                weekNumber,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every key, including those whose value is null; whether a null pair actually appears
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, `value_`: CorrectTime?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abbreviation")
        nullableStringAdapter.toJson(writer, `value_`.abbreviation)
        writer.name("client_ip")
        nullableStringAdapter.toJson(writer, `value_`.clientIp)
        writer.name("datetime")
        nullableStringAdapter.toJson(writer, `value_`.datetime)
        writer.name("day_of_week")
        nullableIntAdapter.toJson(writer, `value_`.dayOfWeek)
        writer.name("day_of_year")
        nullableIntAdapter.toJson(writer, `value_`.dayOfYear)
        writer.name("dst")
        nullableBooleanAdapter.toJson(writer, `value_`.dst)
        writer.name("dst_from")
        nullableAnyAdapter.toJson(writer, `value_`.dstFrom)
        writer.name("dst_offset")
        nullableIntAdapter.toJson(writer, `value_`.dstOffset)
        writer.name("dst_until")
        nullableAnyAdapter.toJson(writer, `value_`.dstUntil)
        writer.name("raw_offset")
        nullableIntAdapter.toJson(writer, `value_`.rawOffset)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, `value_`.timezone)
        writer.name("unixtime")
        nullableIntAdapter.toJson(writer, `value_`.unixtime)
        writer.name("utc_datetime")
        nullableStringAdapter.toJson(writer, `value_`.utcDatetime)
        writer.name("utc_offset")
        nullableStringAdapter.toJson(writer, `value_`.utcOffset)
        writer.name("week_number")
        nullableIntAdapter.toJson(writer, `value_`.weekNumber)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(CorrectTime): 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("CorrectTime")
        append(')')
    }
}

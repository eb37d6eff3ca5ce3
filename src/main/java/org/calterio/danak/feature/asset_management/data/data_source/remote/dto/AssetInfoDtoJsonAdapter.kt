/*
 * Converts AssetInfoDto to and from a JSON object with the keys checksum, path and size, using
 * Moshi's String and Long adapters for the values. fromJson walks the object once and matches each
 * key by its index in options. It skips keys it does not know, and when a key repeats, the later
 * value replaces the earlier one. Once the object is closed, each of the three fields must have
 * been set, or a missing-property error is thrown. toJson always writes all three keys in the same
 * order.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssetInfoDto>() {
    /**
     * The index of each name here (0 checksum, 1 path, 2 size) must match the branches of the when
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checksum", "path", "size")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "checksum")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "size")

    public override fun fromJson(reader: JsonReader): AssetInfoDto {
        var checksum: String? = null
        var path: String? = null
        var size: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once rather than being treated as absent.
                0 -> checksum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checksum",
                    "checksum", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                    "path", reader)
                2 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size",
                    "size", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object is read; for example,
        // {"path":"a","size":1} reaches this point and throws for checksum.
        return AssetInfoDto(
            checksum = checksum ?: throw Util.missingProperty("checksum", "checksum", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AssetInfoDto?) {
        // A null value is rejected here, so a nullable value has to go through nullSafe() before
        // it reaches this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checksum")
        stringAdapter.toJson(writer, value_.checksum)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AssetInfoDto").append(')')
    }
}

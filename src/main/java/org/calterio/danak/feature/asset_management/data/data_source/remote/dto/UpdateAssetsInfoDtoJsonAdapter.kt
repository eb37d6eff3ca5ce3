/*
 * Converts UpdateAssetsInfoDto to and from JSON through Moshi's streaming API. One list adapter
 * serves both the updates and deletes arrays, and one Long adapter serves both size fields.
 * fromJson fills four nullable locals in whatever order the keys arrive, then requires all four
 * once the object is closed. toJson writes them back in a fixed order.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateAssetsInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateAssetsInfoDto>() {
    /**
     * Positions in this list are the branch numbers in fromJson: 0 updates, 1 deletes, 2
     * updateSize, 3 deleteSize. Reordering this list without also changing the when would misroute
     * values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updates", "deletes", "updateSize", "deleteSize")

    /**
     * Built once and shared by both list fields, since they have the same element type.
     */
    private val listOfAssetInfoDtoAdapter: JsonAdapter<List<AssetInfoDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AssetInfoDto::class.java),
            emptySet(), "updates")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "updateSize")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): UpdateAssetsInfoDto {
        var updates: List<AssetInfoDto>? = null
        var deletes: List<AssetInfoDto>? = null
        var updateSize: Long? = null
        var deleteSize: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. An explicit JSON null on a known key
            // throws at once, while an unrecognised key returns -1 and is skipped along with its
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    updates = listOfAssetInfoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updates", "updates", reader)
                }
                1 -> {
                    deletes = listOfAssetInfoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deletes", "deletes", reader)
                }
                2 -> {
                    updateSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateSize",
                        "updateSize", reader)
                }
                3 -> {
                    deleteSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleteSize",
                        "deleteSize", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with updates, deletes and updateSize but no deleteSize throws on
        // deleteSize here, after the whole object has been consumed.
        return UpdateAssetsInfoDto(
            updates = updates ?: throw Util.missingProperty("updates", "updates", reader),
            deletes = deletes ?: throw Util.missingProperty("deletes", "deletes", reader),
            updateSize = updateSize ?: throw Util.missingProperty("updateSize", "updateSize",
                reader),
            deleteSize = deleteSize ?: throw Util.missingProperty("deleteSize", "deleteSize",
                reader)
        )
    }

    /**
     * Output key order is updates, deletes, updateSize, deleteSize, whatever the input order was.
     * A null DTO is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateAssetsInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updates")
        listOfAssetInfoDtoAdapter.toJson(writer, value_.updates)
        writer.name("deletes")
        listOfAssetInfoDtoAdapter.toJson(writer, value_.deletes)
        writer.name("updateSize")
        longAdapter.toJson(writer, value_.updateSize)
        writer.name("deleteSize")
        longAdapter.toJson(writer, value_.deleteSize)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UpdateAssetsInfoDto").append(')')
    }
}

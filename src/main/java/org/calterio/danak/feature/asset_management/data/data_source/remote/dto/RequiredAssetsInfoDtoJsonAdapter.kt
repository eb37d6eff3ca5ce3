/*
 * Converts RequiredAssetsInfoDto to and from a JSON object that holds a Long size and a files
 * array. Each element of the array goes through the adapter Moshi returns for AssetInfoDto.
 * fromJson accepts the keys in any order and skips unknown ones. Both keys must be present and
 * non-null, and toJson writes size first and then files.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequiredAssetsInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequiredAssetsInfoDto>() {
    /**
     * Index 0 is size and index 1 is files, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size", "files")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "size")

    /**
     * Built from the parameterized type List<AssetInfoDto>, so one failing element fails the whole
     * list.
     */
    private val listOfAssetInfoDtoAdapter: JsonAdapter<List<AssetInfoDto>> =
        moshi.adapter<List<AssetInfoDto>>(Types.newParameterizedType(List::class.java,
        AssetInfoDto::class.java), emptySet(), "files")

    public override fun fromJson(reader: JsonReader): RequiredAssetsInfoDto {
        var size: Long? = null
        var files: List<AssetInfoDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size",
                    "size", reader)
                // An empty array gives an empty list and passes this check; only a JSON null
                // throws here.
                1 -> files = listOfAssetInfoDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("files", "files", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"size":5} is read fully and then throws a missing-property error for
        // files.
        return RequiredAssetsInfoDto(
            size = size ?: throw Util.missingProperty("size", "size", reader),
            files = files ?: throw Util.missingProperty("files", "files", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RequiredAssetsInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("files")
        listOfAssetInfoDtoAdapter.toJson(writer, value_.files)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RequiredAssetsInfoDto").append(')')
    }
}

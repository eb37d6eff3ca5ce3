/*
 * Converts FirstInstallationAssetsInfoDto to and from JSON with Moshi's streaming reader and
 * writer. The size field goes through a Long adapter and the files field through a list adapter,
 * both taken from the supplied Moshi instance. Reading gathers each known key into a nullable
 * local and builds the DTO only after the object closes, so a missing or null field throws instead
 * of yielding a partial object.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FirstInstallationAssetsInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FirstInstallationAssetsInfoDto>() {
    /**
     * Positions here are the branch numbers in fromJson: 0 is size, 1 is files.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size", "files")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "size")

    private val listOfAssetInfoDtoAdapter: JsonAdapter<List<AssetInfoDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AssetInfoDto::class.java),
            emptySet(), "files")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): FirstInstallationAssetsInfoDto {
        var size: Long? = null
        var files: List<AssetInfoDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A name not in options gives -1 and is
            // skipped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size",
                        "size", reader)
                }
                1 -> {
                    files = listOfAssetInfoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "files", "files", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after endObject, so keys may arrive in any order. An
        // absent key throws an error that names the property.
        return FirstInstallationAssetsInfoDto(
            size = size ?: throw Util.missingProperty("size", "size", reader),
            files = files ?: throw Util.missingProperty("files", "files", reader)
        )
    }

    /**
     * Writes size, then files. A null DTO is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FirstInstallationAssetsInfoDto?) {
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

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("FirstInstallationAssetsInfoDto").append(')')
    }
}

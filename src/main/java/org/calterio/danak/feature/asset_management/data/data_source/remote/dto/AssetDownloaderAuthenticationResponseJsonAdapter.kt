/*
 * Moshi adapter that maps the JSON key id_token to token in AssetDownloaderAuthenticationResponse.
 * fromJson reads the object once, keeps the last id_token it sees and skips every other key. It
 * throws if id_token is null or absent. toJson writes that single key back.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetDownloaderAuthenticationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetDownloaderAuthenticationResponse>() {
  /**
   * selectName returns 0 for id_token and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): AssetDownloaderAuthenticationResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "id_token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after the object is closed, so an object without id_token fails with a
    // missing-property error rather than an unexpected-null one.
    return AssetDownloaderAuthenticationResponse(
        token = token ?: throw Util.missingProperty("token", "id_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssetDownloaderAuthenticationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AssetDownloaderAuthenticationResponse").append(')') }
}

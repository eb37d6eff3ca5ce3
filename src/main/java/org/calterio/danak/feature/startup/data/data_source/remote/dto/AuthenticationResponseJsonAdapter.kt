/*
 * Reads and writes AuthenticationResponse as a JSON object whose single key "id_token" carries the
 * token, passing the value through a String adapter taken from Moshi. Any other key is skipped
 * while reading.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class AuthenticationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): AuthenticationResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "id_token" fails here, while a missing key fails only after endObject,
        // so the two cases raise different errors.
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
    return AuthenticationResponse(
        token = token ?: throw Util.missingProperty("token", "id_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationResponse?) {
    // Null is rejected rather than written; callers that need to write nulls wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AuthenticationResponse").append(')')
    }
}

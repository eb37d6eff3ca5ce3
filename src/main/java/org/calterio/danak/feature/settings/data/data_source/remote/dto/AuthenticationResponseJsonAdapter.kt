/*
 * Converts AuthenticationResponse to and from JSON with Moshi, mapping the key id_token to the
 * token property through one string adapter.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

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
      // Any other key is skipped together with its value, and a repeated id_token overwrites the
      // earlier one.
      when (reader.selectName(options)) {
        -1 -> {
        	// Unknown name, skip it.
        	reader.skipName()
        	reader.skipValue()
        }
        0 -> {
            token = stringAdapter.fromJson(reader)
            // A null token is rejected while the object is still being read.
            if (token == null) {
                throw Util.unexpectedNull("token", "id_token", reader)
            }
        }
      }
    }
    reader.endObject()
    // An object without id_token, such as {}, fails here only after endObject, once the whole
    // object has been consumed.
    if (token == null) {
        throw Util.missingProperty("token", "id_token", reader)
    }

    return AuthenticationResponse(
      token
    )
  }

  /**
   * A null response throws rather than being written as JSON null; otherwise the single id_token
   * key is written.
   */
  override fun toJson(writer: JsonWriter, value: AuthenticationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AuthenticationResponse").append(')')
  }
}

/*
 * Converts RegisterDeviceDto to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson gathers the fields into nullable locals while scanning keys in any order, then builds
 * the object after the closing brace. toJson writes the three keys in a fixed order, and every
 * field shares one String adapter.
 */
package org.calterio.danak.feature.user_management.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterDeviceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDeviceDto>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches 0, 1 and 2
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "identifier", "model")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "androidId")

  override fun fromJson(reader: JsonReader): RegisterDeviceDto {
    var androidId: String? = null
    var deviceId: String? = null
    var deviceModel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, which is reported differently from a key that
        // never appears.
        0 -> androidId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidId",
            "name", reader)
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "identifier", reader)
        2 -> deviceModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceModel",
            "model", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key was absent, for example {"name":"a","model":"m"}, deviceId is still null here and
    // missingProperty names identifier; a repeated key keeps its last value.
    return RegisterDeviceDto(
        androidId = androidId ?: throw Util.missingProperty("androidId", "name", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "identifier", reader),
        deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel", "model", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterDeviceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.androidId)
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("model")
    stringAdapter.toJson(writer, value_.deviceModel)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceDto").append(')')
    }
}

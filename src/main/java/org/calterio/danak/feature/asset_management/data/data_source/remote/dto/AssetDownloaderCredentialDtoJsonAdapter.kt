/*
 * Moshi adapter for AssetDownloaderCredentialDto that keeps the Kotlin default of rememberMe.
 * fromJson records in mask0 whether rememberMe was read. It then uses the plain constructor if it
 * was read, or, if it was absent, a defaults-aware constructor that it finds by reflection and
 * caches in constructorRef. toJson always writes all three keys.
 */
package org.calterio.danak.feature.asset_management.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssetDownloaderCredentialDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetDownloaderCredentialDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username",
      "password",
      "rememberMe")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "rememberMe")

  @Volatile
  private var constructorRef: Constructor<AssetDownloaderCredentialDto>? = null

  override fun fromJson(reader: JsonReader): AssetDownloaderCredentialDto {
    var userName: String? = null
    var password: String? = null
    // Only a placeholder: when rememberMe is absent its mask bit stays set, and the constructor
    // uses the declared default true instead.
    var rememberMe: Boolean? = false
    reader.beginObject()
    // Every bit starts set, meaning "use the default". Reading rememberMe clears the bit worth 4
    // (parameter index 2), which leaves 0xfffffffb, that is -5.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "username", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> {
          rememberMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberMe",
              "rememberMe", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"username":"a","password":"b"} leaves mask0 at -1 and takes the reflective branch,
    // giving rememberMe true. Adding "rememberMe":false makes mask0 -5 and takes the direct call.
    if (mask0 == 0xfffffffb.toInt()) {
      return AssetDownloaderCredentialDto(
          userName = userName ?: throw Util.missingProperty("userName", "username", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          rememberMe = rememberMe!!
      )
    } else {
      val localConstructor = constructorRef ?:
          AssetDownloaderCredentialDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          userName ?: throw Util.missingProperty("userName", "username", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          rememberMe,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AssetDownloaderCredentialDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("rememberMe")
    booleanAdapter.toJson(writer, value_.rememberMe)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AssetDownloaderCredentialDto").append(')') }
}

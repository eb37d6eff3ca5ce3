/*
 * Converts CredentialDto to and from JSON, with String and Boolean adapters from Moshi handling
 * the field values. While decoding, a bit mask records whether "rememberMe" appeared. If it did,
 * the primary constructor is called; if not, Kotlin's defaults constructor is found by reflection,
 * cached, and left to fill in rememberMe. Encoding writes all three keys.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class CredentialDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CredentialDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password",
      "rememberMe")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "rememberMe")

  @Volatile
  private var constructorRef: Constructor<CredentialDto>? = null

  override fun fromJson(reader: JsonReader): CredentialDto {
    var localConstructor: Constructor<CredentialDto>? = constructorRef
    var userName: String? = null
    var password: String? = null
    // This false is only a placeholder: when the key is absent, the mask tells the defaults
    // constructor to ignore it and use true.
    var rememberMe: Boolean = false
    // All bits start set, meaning every defaultable parameter is still unset; bit 2 (value 4)
    // belongs to rememberMe, the third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
              "username", reader)
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        // Clearing bit 2 turns -1 into 0xfffffffb, which marks rememberMe as supplied so its
        // decoded value is used.
        2 -> {
          rememberMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberMe",
              "rememberMe", reader)
          // $mask is inverted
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
    // yielding rememberMe = true; adding "rememberMe":false gives 0xfffffffb and the direct call.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CredentialDto(
          userName = userName ?: throw Util.missingProperty("userName", "username", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          rememberMe = rememberMe
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        localConstructor = (this.constructorRef ?:
            CredentialDto::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Boolean::class.java,
        Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it })
      // The arguments follow the defaults constructor's signature: the three fields, then the
      // mask, then a null marker. Required fields still throw missingProperty if absent.
      return localConstructor!!.newInstance(
          userName ?: throw Util.missingProperty("userName", "username", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          rememberMe,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CredentialDto?) {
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

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CredentialDto").append(')')
    }
}

/*
 * Converts CredentialDto to and from a JSON object through Moshi. fromJson matches keys by their
 * index in options, throws at once on a null value and after the object closes on a missing
 * username or password. It then picks a constructor depending on whether rememberMe was read.
 * toJson writes all three keys in a fixed order.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CredentialDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password",
            "rememberMe")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "rememberMe")

    @Volatile
    private var constructorRef: Constructor<CredentialDto>? = null

    override fun fromJson(reader: JsonReader): CredentialDto {
        var userName: String? = null
        var password: String? = null
        // This false is never used when the key is absent, because its mask bit stays set and the
        // default applies.
        var rememberMe: Boolean? = false
        // A set bit 2 means rememberMe was not read; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "username",
                    reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
                    reader)
                2 -> {
                    rememberMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberMe",
                            "rememberMe", reader)
                    // Clears bit 2 to record that rememberMe was read, so -1 becomes -5.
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
        // Equal only when rememberMe was read, so the plain constructor can take every value
        // directly.
        if (mask0 == 0xfffffffb.toInt()) {
            return CredentialDto(
                userName = userName ?: throw Util.missingProperty("userName", "username", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                rememberMe = rememberMe!!
            )
        } else {
            // When rememberMe is absent, this uses the Kotlin default-argument constructor, which
            // takes the mask and a marker and applies true for the set bit. The lookup is stored
            // in constructorRef and reused on later decodes.
            val localConstructor: Constructor<CredentialDto> = this.constructorRef ?:
                    CredentialDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                userName ?: throw Util.missingProperty("userName", "username", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                rememberMe,
                mask0,
                null
            )
        }
    }

    /**
     * Accepts only non-null values, so null output requires wrapping the adapter with nullSafe().
     */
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

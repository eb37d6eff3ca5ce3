/*
 * Reads and writes UserDto as JSON under the keys "userId", "firstName", "lastName", "archived"
 * and "activity". The four child adapters are fetched from Moshi when this adapter is built.
 * fromJson stores each key's value in a nullable local while it scans the object, then checks the
 * required fields once the object is closed. toJson always emits all five keys in a fixed order.
 */
package org.calterio.danak.feature.startup.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserDto>() {
  /**
   * These positions are the indexes matched by the branches in fromJson, so reordering one means
   * reordering the other.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("userId", "firstName", "lastName", "archived", "activity")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "universalId")

  /**
   * Used for both firstName and lastName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isArchived")

  private val listOfActivityDtoAdapter: JsonAdapter<List<ActivityDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivityDto::class.java),
      emptySet(), "activities")

  override fun fromJson(reader: JsonReader): UserDto {
    var universalId: Long? = null
    var firstName: String? = null
    var lastName: String? = null
    var isArchived: Boolean? = null
    var activities: List<ActivityDto>? = null
    reader.beginObject()
    // Unknown keys are skipped, and a repeated key overwrites the earlier value. A JSON null is
    // allowed only for "userId" and throws for every other key.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> universalId = nullableLongAdapter.fromJson(reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        3 -> isArchived = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isArchived",
            "archived", reader)
        4 -> activities = listOfActivityDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activities", "activity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A user object that lacks any key other than "userId" throws here, and the error names both
    // the property and its JSON key.
    return UserDto(
        universalId = universalId,
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        isArchived = isArchived ?: throw Util.missingProperty("isArchived", "archived", reader),
        activities = activities ?: throw Util.missingProperty("activities", "activity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserDto?) {
    // Passing null throws, so a caller that may hold null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value_.universalId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("archived")
    booleanAdapter.toJson(writer, value_.isArchived)
    writer.name("activity")
    listOfActivityDtoAdapter.toJson(writer, value_.activities)
    writer.endObject()
  }

  /**
   * 29 is the exact length of the returned text: 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("UserDto").append(')')
  }
}

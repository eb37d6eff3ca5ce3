/*
 * Converts UserDto to and from JSON objects keyed userId, firstName, lastName, archived and
 * activity. The constructor gets one adapter per field type from the given Moshi, and both
 * directions pass each value to those adapters. Reading collects keys in any order into nullable
 * locals, then builds the UserDto only after the object closes. Writing emits all five keys in a
 * fixed order.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UserDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserDto>() {
  /**
   * selectName returns the index in this list, so the when branches 0 to 4 rely on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "firstName", "lastName",
      "archived", "activity")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "universalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isArchived")

  private val listOfActivityDtoAdapter: JsonAdapter<List<ActivityDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivityDto::class.java),
      emptySet(), "activities")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("UserDto").append(')') }

  public override fun fromJson(reader: JsonReader): UserDto {
    // A null local means the key has not been read yet; the checks in the constructor call turn
    // that into a missing-property error.
    var universalId: Long? = null
    var firstName: String? = null
    var lastName: String? = null
    var isArchived: Boolean? = null
    var activities: List<ActivityDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only universalId may stay null, whether its key is absent or its value is JSON null.
        0 -> universalId = nullableLongAdapter.fromJson(reader)
        // An explicit JSON null fails here at once, separately from the missing-key error raised
        // after the loop.
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        3 -> isArchived = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isArchived",
            "archived", reader)
        4 -> activities = listOfActivityDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("activities", "activity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and its value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, because each branch overwrites its local.
    return UserDto(
        universalId = universalId,
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        isArchived = isArchived ?: throw Util.missingProperty("isArchived", "archived", reader),
        activities = activities ?: throw Util.missingProperty("activities", "activity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // userId is written even when universalId is null.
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
}

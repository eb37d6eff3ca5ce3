/*
 * Reads and writes UserActivitiesDto as a JSON object through Moshi. fromJson scans keys in any
 * order, sends each one by its index in options to a Long, String or list adapter, and keeps the
 * results in nullable locals. After the object closes, any field that was never seen throws.
 * toJson emits the four keys in a fixed order.
 */
package org.calterio.danak.feature.user_management.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserActivitiesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserActivitiesDto>() {
  /**
   * Indices 0 to 3 in this list match the when branches in fromJson, so reordering the keys
   * without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
      "activities")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "userUniversalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userFirstName")

  /**
   * Built from a parameterized List type so Moshi supplies an element adapter for
   * UserActivityInList, which parses each entry of the activities array.
   */
  private val listOfUserActivityInListAdapter: JsonAdapter<List<UserActivityInList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserActivityInList::class.java),
      emptySet(), "activities")

  override fun fromJson(reader: JsonReader): UserActivitiesDto {
    var userUniversalId: Long? = null
    var userFirstName: String? = null
    var userLastName: String? = null
    var activities: List<UserActivityInList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the four keys fails right away instead of being treated as
        // absent.
        0 -> userUniversalId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userUniversalId", "id", reader)

        1 -> userFirstName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userFirstName", "firstName", reader)

        2 -> userLastName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userLastName", "lastName", reader)

        3 -> activities = listOfUserActivityInListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("activities", "activities", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":5,"firstName":"A","lastName":"B"} ends with activities still null, so
    // missingProperty reports activities; an empty array passes as an empty list.
    return UserActivitiesDto(
        userUniversalId = userUniversalId ?: throw Util.missingProperty("userUniversalId", "id",
            reader),
        userFirstName = userFirstName ?: throw Util.missingProperty("userFirstName", "firstName",
            reader),
        userLastName = userLastName ?: throw Util.missingProperty("userLastName", "lastName",
            reader),
        activities = activities ?: throw Util.missingProperty("activities", "activities", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserActivitiesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.userUniversalId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.userFirstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.userLastName)
    writer.name("activities")
    listOfUserActivityInListAdapter.toJson(writer, value_.activities)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserActivitiesDto").append(')')
    }
}

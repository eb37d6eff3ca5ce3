/*
 * Converts ActivityDto to and from JSON with Moshi. Each key is matched by its position in
 * options, and values go through four field adapters built once from the supplied Moshi. Reading
 * collects the fields into nullable locals. When id was present it then calls the primary
 * constructor; otherwise it calls a cached reflective constructor that takes a bit mask telling
 * Kotlin which defaults to apply. Writing emits all six keys in a fixed order.
 */
package org.calterio.danak.feature.settings.data.data_source.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityDto>() {
  @Volatile
 private var constructorRef: Constructor<ActivityDto>? = null

 /**
  * selectName returns indexes 0 to 5 in this order, so the when branches in fromJson depend on it.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("uniqueName", "listName",
      "total", "completed", "versionName", "id")

 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uniqueListName")

 private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalUnitsCount")

 private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appVersionName")

 /**
  * Uses the boxed Int type so that a JSON null for id can be read as null.
  */
 private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): ActivityDto {
    var uniqueListName: String? = null
    var persianListName: String? = null
    var totalUnitsCount: Int? = null
    var completedUnitsCount: Int? = null
    var appVersionName: String? = null
    var id: Int? = null

    // Starts with every bit set. A bit still set at the end tells the default constructor to use
    // that parameter's default, and only id, the sixth parameter, has one.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, because each branch simply
      // reassigns its local.
      when (reader.selectName(options)) {
        -1 -> {
        	// Unknown name, skip it.
        	reader.skipName()
        	reader.skipValue()
        }
        0 -> {
            uniqueListName = stringAdapter.fromJson(reader)
            if (uniqueListName == null) {
                throw Util.unexpectedNull("uniqueListName", "uniqueName", reader)
            }
        }
        1 -> {
            persianListName = stringAdapter.fromJson(reader)
            if (persianListName == null) {
                throw Util.unexpectedNull("persianListName", "listName", reader)
            }
        }
        2 -> {
            totalUnitsCount = intAdapter.fromJson(reader)
            if (totalUnitsCount == null) {
                throw Util.unexpectedNull("totalUnitsCount", "total", reader)
            }
        }
        3 -> {
            completedUnitsCount = intAdapter.fromJson(reader)
            if (completedUnitsCount == null) {
                throw Util.unexpectedNull("completedUnitsCount", "completed", reader)
            }
        }
        4 -> {
            // Absent and null both leave appVersionName null. No mask bit changes, because this
            // property has no default.
            appVersionName = nullableStringAdapter.fromJson(reader)
        }
        // An explicit JSON null still counts as present, so id reaches the primary constructor as
        // null rather than through its default.
        5 -> {
            id = nullableIntAdapter.fromJson(reader)
            // id was present, so clear its default-value bit
            mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Holds exactly when id was read. An object with all six keys clears bit 5 (value 32) and
    // takes this direct path; without id the mask stays -1 and the reflective path runs instead.
    if (mask == 0xffffffdf.toInt()) {
      // Required keys are checked only after the whole object is consumed, and each error names
      // both the property and its JSON key.
      if (uniqueListName == null) {
          throw Util.missingProperty("uniqueListName", "uniqueName", reader)
      }

      if (persianListName == null) {
          throw Util.missingProperty("persianListName", "listName", reader)
      }

      if (totalUnitsCount == null) {
          throw Util.missingProperty("totalUnitsCount", "total", reader)
      }

      if (completedUnitsCount == null) {
          throw Util.missingProperty("completedUnitsCount", "completed", reader)
      }

      return ActivityDto(
        uniqueListName, persianListName, totalUnitsCount, completedUnitsCount,
          appVersionName, id
      )
    } else {
      // Besides the six property types, the lookup names the Int mask and the marker parameter
      // that Kotlin adds to a constructor with default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ActivityDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, 
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
              this.constructorRef = it
          }
      if (uniqueListName == null) {
          throw Util.missingProperty("uniqueListName", "uniqueName", reader)
      }

      if (persianListName == null) {
          throw Util.missingProperty("persianListName", "listName", reader)
      }

      if (totalUnitsCount == null) {
          throw Util.missingProperty("totalUnitsCount", "total", reader)
      }

      if (completedUnitsCount == null) {
          throw Util.missingProperty("completedUnitsCount", "completed", reader)
      }

      // Bit 5 is still set in mask here, so the constructor substitutes id's default; the final
      // null fills the marker slot.
      return localConstructor.newInstance(
        uniqueListName,
        persianListName,
        totalUnitsCount,
        completedUnitsCount,
        appVersionName,
        id,
        mask,
        null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null. Both nullable fields still get
   * their key names written.
   */
  override fun toJson(writer: JsonWriter, value: ActivityDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uniqueName")
    stringAdapter.toJson(writer, value.uniqueListName)
    writer.name("listName")
    stringAdapter.toJson(writer, value.persianListName)
    writer.name("total")
    intAdapter.toJson(writer, value.totalUnitsCount)
    writer.name("completed")
    intAdapter.toJson(writer, value.completedUnitsCount)
    writer.name("versionName")
    nullableStringAdapter.toJson(writer, value.appVersionName)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ActivityDto").append(')')
  }
}

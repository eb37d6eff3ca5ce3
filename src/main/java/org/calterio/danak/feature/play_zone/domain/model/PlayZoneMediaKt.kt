/*
 * Converts JSON strings into string maps and maps into typed media. Gson parses a JSON object into
 * a HashMap, and one of the to*Media functions turns that map into a model. Each function needs
 * every key it reads, including "borderColor", which the repository adds when reading. A missing
 * key throws NullPointerException.
 */
@file:JvmName("PlayZoneMediaKt")

package org.calterio.danak.feature.play_zone.domain.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.meltelio.utils.OBUtils

/**
 * The parameter defaults to the receiver, so "{...}".mediaStringToHashMap() parses that same
 * string.
 */
fun String.mediaStringToHashMap(mediaString: String = this): HashMap<String, String> =
    Gson().fromJson(mediaString, object : TypeToken<HashMap<String, String>>() {}.type)

fun HashMap<String, String>.toDoodleMedia(hashMap: HashMap<String, String> = this): Doodle = Doodle(
    type = hashMap["type"]!!,
    thumbnail = hashMap["thumbnail"]!!,
    borderColor = OBUtils.colorFromRGBString(hashMap["borderColor"]!!),
    theme = hashMap["theme"]!!,
    doodle = hashMap["doodle"]!!,
)

fun HashMap<String, String>.toVideoMedia(hashMap: HashMap<String, String> = this): Video = Video(
    type = hashMap["type"]!!,
    thumbnail = hashMap["thumbnail"]!!,
    borderColor = OBUtils.colorFromRGBString(hashMap["borderColor"]!!),
    video = hashMap["video"]!!,
    mirrored = hashMap["mirrored"]!!,
)

fun HashMap<String, String>.toTypeWriteMedia(hashMap: HashMap<String, String> = this): TypeWrite = TypeWrite(
    type = hashMap["type"]!!,
    thumbnail = hashMap["thumbnail"]!!,
    borderColor = OBUtils.colorFromRGBString(hashMap["borderColor"]!!),
    theme = hashMap["theme"]!!,
    font = hashMap["font"]!!,
    text = hashMap["text"]!!,
)

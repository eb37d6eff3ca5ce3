package org.calterio.danak.util

import android.os.Build

/**
 * The device's name as the server registers it: manufacturer and model, without the manufacturer
 * twice where the model already starts with it.
 */
fun getDeviceName(): String {
  val manufacturer = Build.MANUFACTURER.orEmpty()
  val model = Build.MODEL.orEmpty()
  return if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
}

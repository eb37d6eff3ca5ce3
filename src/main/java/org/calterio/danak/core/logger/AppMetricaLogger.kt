package org.calterio.danak.core.logger

import com.yandex.metrica.YandexMetrica
import javax.inject.Inject

/**
 * Logger on AppMetrica. These calls only hand their data to the library, which sends it in the
 * background. DanakApplication activates AppMetrica in onCreate; until it has (or when it could
 * not, as with the placeholder API key), the library refuses every call with
 * IllegalArgumentException, so the calls are dropped here instead.
 */
class AppMetricaLogger @Inject constructor() : Logger {

    override fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        if (activated) YandexMetrica.reportEvent(eventName, attributes)
    }

    override fun reportError(message: String, throwable: Throwable) {
        if (activated) YandexMetrica.reportError(message, throwable)
    }

    /**
     * Environment values are attached to the errors and crashes reported after this call.
     */
    override fun putEnvironmentValue(key: String, value: String) {
        if (activated) YandexMetrica.putErrorEnvironmentValue(key, value)
    }

    companion object {
        /** Set by DanakApplication once YandexMetrica.activate has returned. */
        @Volatile
        var activated = false
    }
}

package org.calterio.danak.core.logger

import com.yandex.metrica.YandexMetrica
import javax.inject.Inject

/**
 * Logger on AppMetrica. DanakApplication activates AppMetrica in onCreate; these calls only hand
 * their data to the library, which sends it in the background.
 */
class AppMetricaLogger @Inject constructor() : Logger {

    override fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        YandexMetrica.reportEvent(eventName, attributes)
    }

    override fun reportError(message: String, throwable: Throwable) {
        YandexMetrica.reportError(message, throwable)
    }

    /**
     * Environment values are attached to the errors and crashes reported after this call.
     */
    override fun putEnvironmentValue(key: String, value: String) {
        YandexMetrica.putErrorEnvironmentValue(key, value)
    }
}

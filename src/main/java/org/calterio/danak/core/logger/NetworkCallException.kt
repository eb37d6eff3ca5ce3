/*
 * IOException holding the request text and, when known, the HTTP response code and message.
 */
package org.calterio.danak.core.logger

import java.io.IOException

class NetworkCallException(
    cause: Throwable,
    val requestDetails: String,
    val responseCode: Int? = null,
    val responseMessage: String? = null,
) : IOException(cause)

/*
 * Wraps a result as success, loading or error; every state can carry data, and only Error carries
 * a message.
 */
package org.calterio.danak.core

sealed class Resource<T>(val data: T? = null, val message: StringResource? = null) {
    class Success<T>(data: T) : Resource<T>(data)
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Error<T>(message: StringResource, data: T? = null) : Resource<T>(data, message)
}

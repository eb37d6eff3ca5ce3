/*
 * Turns failed calls through an OkHttp client into NetworkCallException carrying the request text:
 * non-2xx responses add their code and message, a Retrofit HttpException keeps its own, and any
 * other exception is wrapped with the request alone.
 */
package org.calterio.danak.core.logger

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.HttpException

class ErrorLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            val response = chain.proceed(request)

            if (!response.isSuccessful) {
                // Closed because it is never returned, freeing its connection; code and message
                // remain readable.
                response.close()
                // Wrap non-2xx responses in our exception
                throw NetworkCallException(
                    cause = IOException("Response error: ${response.code} ${response.message}"),
                    requestDetails = request.toString(),
                    responseCode = response.code,
                    responseMessage = response.message
                )
            }

            return response
        } catch (e: HttpException) {
            throw NetworkCallException(
                cause = e,
                requestDetails = request.toString(),
                responseCode = e.code(),
                responseMessage = e.message()
            )
        } catch (e: Exception) {
            // Keeps the non-2xx exception thrown above from being wrapped twice.
            if (e is NetworkCallException) throw e
            throw NetworkCallException(
                cause = e,
                requestDetails = request.toString()
            )
        }
    }
}

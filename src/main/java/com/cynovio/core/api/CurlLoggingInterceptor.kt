package com.cynovio.core.api

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Debug aid: logs each request as a curl command that repeats it, headers and body included.
 */
class CurlLoggingInterceptor : Interceptor {
    private var curlOptions: String? = null

    /**
     * Extra options put after "curl", for example "-i".
     */
    fun setCurlOptions(options: String?) {
        curlOptions = options
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val command = StringBuilder("curl")
        curlOptions?.let { command.append(' ').append(it) }
        command.append(" -X ").append(request.method)
        for (i in 0 until request.headers.size) {
            command.append(" -H '").append(request.headers.name(i)).append(": ")
                .append(request.headers.value(i)).append('\'')
        }
        request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            command.append(" --data-binary '").append(buffer.readUtf8().replace("'", "'\\''")).append('\'')
        }
        command.append(" '").append(request.url).append('\'')
        Log.d("CurlLoggingInterceptor", command.toString())
        return chain.proceed(request)
    }
}

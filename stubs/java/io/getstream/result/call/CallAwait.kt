// Stand-in for the top-level await of Stream's result library (io.getstream:stream-result-call): the served version has it only as a member, which this delegates to.
package io.getstream.result.call

import io.getstream.result.Result

suspend fun <T : Any> Call<T>.await(): Result<T> = await()

package com.yk.wifi.redrabbit.net

import com.yk.wifi.redrabbit.model.FeedbackBean
import com.yk.wifi.redrabbit.model.UpdateBean
import com.yk.wifi.redrabbit.model.UpdateRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * For suspend functions Retrofit runs the call off the caller's thread. A non-2xx HTTP status
 * throws HttpException.
 */
interface ApiService {

    /** The config value stored under request.configKey. */
    @POST("config")
    suspend fun getUpdate(@Body request: UpdateRequest): ApiResponse<UpdateBean>

    /** Sends a feedback; the server's answer text comes back in msg. */
    @POST("feedback")
    suspend fun sendFeedback(@Body bean: FeedbackBean): ApiResponse<Any>
}

/** The server's reply: code 200 when done, msg its answer text, data the payload if any. */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T?)

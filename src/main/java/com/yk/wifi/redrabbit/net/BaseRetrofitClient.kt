package com.yk.wifi.redrabbit.net

import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.app.CTMyApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services on the host that a host type names; subclasses adjust the OkHttp client.
 */
abstract class BaseRetrofitClient {

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    /**
     * Each call builds a new OkHttp client and Retrofit, so services built separately share no
     * connection pool.
     */
    fun <S> getService(serviceClass: Class<S>, hostType: Int): S {
        val builder = OkHttpClient.Builder()
        handleBuilder(builder)
        return Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(getHost(hostType))
            .build()
            .create(serviceClass)
    }

    /** Host type 1 is the app's server, set by the api_host string resource. */
    private fun getHost(hostType: Int): String = when (hostType) {
        // Retrofit needs this base URL to end in '/'. Paths such as "config" resolve against it.
        // Any other host type throws.
        1 -> CTMyApplication.CONTEXT.getString(R.string.api_host)
        else -> throw IllegalArgumentException("Unknown host type $hostType")
    }
}

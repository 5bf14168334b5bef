/*
 * Creates ApiService lazily on first access for the given hostType, and gives the OkHttp builder
 * CookieClass's cookie jar.
 */
package com.yk.wifi.redrabbit.net

import okhttp3.OkHttpClient.Builder

class RetrofitClient(hostType: Int) : BaseRetrofitClient() {

    val service: ApiService by lazy {
        getService(ApiService::class.java, hostType)
    }

    override fun handleBuilder(builder: Builder) {
        builder.cookieJar(CookieClass.getCookieJar())
    }

}

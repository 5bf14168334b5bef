package com.yk.wifi.redrabbit.net

import u3042u3043u3043u3042.u3043u3043u3043u3044u3042u3044u3044u3042_2.u3044u3041u3041u3043_2 as Builder

class RetrofitClient(hostType: Int) : BaseRetrofitClient() {

    /**
     * Built on first access, so the service for hostType is created once per RetrofitClient
     * instance.
     */
    val service: ApiService by lazy {
        getService(ApiService::class.java, hostType)
    }

    /**
     * Every client built here gets the shared cookie jar, so cookies set by one host's responses
     * are sent on later requests.
     */
    override fun handleBuilder(builder: Builder) {
        builder.あいぁあいぁぁ(CookieClass.getCookieJar())
    }

}

package com.yk.wifi.redrabbit.net

import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import java.net.CookieManager

/**
 * One cookie jar for every client: cookies a response sets go out on later requests that they
 * match.
 */
object CookieClass {

    /**
     * CookieManager keeps its store in memory only, so cookies are gone when the process ends.
     */
    private val cookieJar = JavaNetCookieJar(CookieManager())

    fun getCookieJar(): CookieJar = cookieJar
}

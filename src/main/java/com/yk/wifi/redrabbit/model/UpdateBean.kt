package com.yk.wifi.redrabbit.model

/**
 * The server's config entry; configValue holds JSON, status 1 means enabled.
 */
class UpdateBean {
    var configValue: String? = null
    /**
     * Stays 0 when the reply omits it, the same as disabled.
     */
    var status: Int = 0
}

package com.yk.wifi.redrabbit.model

/**
 * Asks the server for one config entry, here the version info.
 */
class UpdateRequest {
    var appSource: String? = null
    var channelName: String? = null
    /**
     * Names the config entry that the server returns as UpdateBean.
     */
    var configKey: String? = null
}

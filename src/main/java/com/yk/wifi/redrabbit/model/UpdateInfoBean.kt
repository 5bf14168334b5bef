package com.yk.wifi.redrabbit.model

/**
 * The version info parsed from UpdateBean.configValue.
 */
class UpdateInfoBean {
    var versionId: String? = null
    var versionBody: String? = null
    var downloadUrl: String? = null
    /**
     * Nullable: null when the JSON omits it, which is not the same as false.
     */
    var mustUpdate: Boolean? = null
}

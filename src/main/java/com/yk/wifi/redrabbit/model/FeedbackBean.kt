package com.yk.wifi.redrabbit.model

/**
 * The feedback sent to the server.
 */
class FeedbackBean {
    var appSource: String? = null
    var appVersion: String? = null
    var deviceId: String? = null
    var content: String? = null
    var contactInformation: String? = null
    /**
     * Stays 0 when the caller sets no feedback type.
     */
    var feedbackType: Int = 0
}

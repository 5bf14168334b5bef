/*
 * Wraps one text message; instances come only from getInstance, and each call returns a new one.
 */
package com.yk.wifi.redrabbit.model

/**
 * The message posted on EventBus.
 */
class MessageWrap private constructor(val message: String) {

    companion object {
        fun getInstance(message: String): MessageWrap {
            return MessageWrap(message)
        }
    }
}

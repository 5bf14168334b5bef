/*
 * Fills tv_content with the wording for step and hands a tap on tv_sure to listener; ConfirmDialog
 * sets the layout, wires the buttons and dismisses.
 */
package com.yk.wifi.redrabbit.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

import com.yk.wifi.redrabbit.R

/**
 * Deregistering the account (MineActivity's unRegistAccountDialog): step 0 asks, step 1 confirms
 * and tells that the app will close.
 */
class DeleteDialog(activity: Activity, private val step: Int) : ConfirmDialog(activity, R.layout.tt_dialog_delete) {
    var listener: OnClickListen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any step other than 0 gets the final wording; super.onCreate must run first so that
        // tv_content exists.
        findViewById<TextView>(R.id.tv_content).text = if (step == 0) {
            "注销账号后，将无法继续使用本应用的功能，是否注销？"
        } else {
            "确认注销账号？确认后应用将自动退出。"
        }
    }

    fun setSurekListen(listener: OnClickListen?) {
        this.listener = listener
    }

    override fun onSure() {
        listener?.onClickAgree()
    }

    interface OnClickListen {
        fun onClickAgree()
    }
}

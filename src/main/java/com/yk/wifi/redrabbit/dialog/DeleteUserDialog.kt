/*
 * Forwards tv_sure to listener's onClickSure before ConfirmDialog dismisses; with no listener set,
 * a tap only closes the dialog.
 */
package com.yk.wifi.redrabbit.dialog

import android.app.Activity

import com.yk.wifi.redrabbit.R

/**
 * Asks to revoke consent to the privacy agreement.
 */
class DeleteUserDialog(activity: Activity) : ConfirmDialog(activity, R.layout.tt_dialog_delete_user) {
    var listener: OnClickListen? = null

    fun setSureListen(listener: OnClickListen?) {
        this.listener = listener
    }

    override fun onSure() {
        listener?.onClickSure()
    }

    interface OnClickListen {
        fun onClickSure()
    }
}

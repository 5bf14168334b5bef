package com.yk.wifi.redrabbit.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.yk.wifi.redrabbit.R

/**
 * Asks to revoke consent to the privacy agreement.
 */
class DeleteUserDialog(private val activity: Activity) :
    Dialog(activity, R.style.DialogStyle) {
    var dm: DisplayMetrics? = null
    var listener: OnClickListen? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 90% of the screen width; the attributes are assigned back so the window applies them.
        val lp = window!!.attributes
        lp.width = (dm!!.widthPixels * 0.9f).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_dialog_delete_user)
        // Closes only through its two buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window!!.attributes.gravity = Gravity.CENTER
        window!!.setBackgroundDrawable(ColorDrawable(0))
        dm = activity.resources.displayMetrics
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.tv_cancel).setOnClickListener(mClickListener())
        findViewById<View>(R.id.tv_sure).setOnClickListener(mClickListener())
    }

    fun setSureListen(listener: OnClickListen?) {
        this.listener = listener
    }

    inner class mClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_cancel -> dismiss()
                R.id.tv_sure -> {
                    listener?.onClickSure()
                    dismiss()
                }
            }
        }
    }

    interface OnClickListen {
        fun onClickSure()
    }
}

package com.yk.wifi.redrabbit.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yk.wifi.redrabbit.R

/**
 * Deregistering the account (MineActivity's unRegistAccountDialog): step 0 asks, step 1 confirms
 * and tells that the app will close.
 */
class DeleteDialog(private val activity: Activity, private val step: Int) :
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
        setContentView(R.layout.tt_dialog_delete)
        // Closes only through its two buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window!!.attributes.gravity = Gravity.CENTER
        window!!.setBackgroundDrawable(ColorDrawable(0))
        dm = activity.resources.displayMetrics
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_content).text = if (step == 0) {
            "注销账号后，将无法继续使用本应用的功能，是否注销？"
        } else {
            "确认注销账号？确认后应用将自动退出。"
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener(mClickListener())
        findViewById<View>(R.id.tv_sure).setOnClickListener(mClickListener())
    }

    fun setSurekListen(listener: OnClickListen?) {
        this.listener = listener
    }

    inner class mClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_cancel -> dismiss()
                R.id.tv_sure -> {
                    listener?.onClickAgree()
                    dismiss()
                }
            }
        }
    }

    interface OnClickListen {
        fun onClickAgree()
    }
}

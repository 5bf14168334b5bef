package com.yk.wifi.redrabbit.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.yk.wifi.redrabbit.R

/**
 * A centred dialog 90% of the screen wide that closes only through its tv_cancel and tv_sure;
 * tv_sure calls onSure first. Built like DeleteNetSpeedDialog.
 */
abstract class ConfirmDialog(private val activity: Activity, private val layoutId: Int) :
    Dialog(activity, R.style.DialogStyle) {

    abstract fun onSure()

    /**
     * Sized once attached. A 1080 px wide screen gives a 972 px dialog, and the height follows the
     * content.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The attributes are assigned back so the window applies them.
        val lp = window!!.attributes
        lp.width = (activity.resources.displayMetrics.widthPixels * 0.9f).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setCanceledOnTouchOutside(false)
        // Back presses and outside taps never close it, so only tv_cancel or tv_sure does.
        setCancelable(false)
        window!!.attributes.gravity = Gravity.CENTER
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // onSure runs before dismiss, so the dialog is still showing while it runs.
        findViewById<View>(R.id.tv_sure).setOnClickListener {
            onSure()
            dismiss()
        }
    }
}

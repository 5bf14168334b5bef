/*
 * Modal dialog that asks the user to confirm clearing the speed-test history. It takes most of the
 * screen width and cannot be cancelled by Back or by touching outside. The host sets an
 * OnSelectButtonListener and then calls show(). onCreate inflates the layout and caches the
 * display metrics, and onAttachedToWindow runs after it and uses those metrics to size the window.
 */
package com.yk.wifi.redrabbit.ui.netspeed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.yk.wifi.redrabbit.R

class DeleteNetSpeedDialog(private val activity: Activity) :
    Dialog(activity, R.style.DialogStyle) {
    var width = 0
    var widthScale = 1.0f
    var dm: DisplayMetrics? = null
    var listener: OnSelectButtonListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val dialogWindow = window
        // With the scale fixed at 0.9, the dialog is 90% of the screen width, so 1080 px gives 972
        // px; dm is already set because onCreate runs first.
        widthScale = 0.9f
        width = if (widthScale == 0f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (dm!!.widthPixels * widthScale).toInt()
        }
        val lp = dialogWindow!!.attributes
        lp.width = width
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delete_speed)
        // The two buttons are the only way to close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window!!.attributes.gravity = Gravity.CENTER
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dm = activity.resources.displayMetrics
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.tv_cancel).setOnClickListener(mClickListener())
        findViewById<View>(R.id.tv_sure).setOnClickListener(mClickListener())
    }

    fun setOnSelectButtonListener(listener: OnSelectButtonListener?) {
        this.listener = listener
    }

    inner class mClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_cancel -> dismiss()
                R.id.tv_sure -> {
                    // If no listener is set, the confirm button still closes the dialog.
                    if (listener != null) {
                        listener!!.sure()
                    }
                    dismiss()
                }
                else -> {
                }
            }
        }
    }

    interface OnSelectButtonListener {
        fun sure()
    }
}

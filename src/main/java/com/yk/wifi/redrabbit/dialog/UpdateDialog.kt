/*
 * Shows versionId and versionBody in tt_dialog_new_version, and bt_update hands downloadUrl to
 * whatever activity handles ACTION_VIEW. mustUpdate decides three things together: whether the
 * dialog can be cancelled, whether bt_update dismisses, and whether bt_noupdate exists.
 */
package com.yk.wifi.redrabbit.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yk.wifi.redrabbit.R

/**
 * Tells of a newer version; 立即更新 opens downloadUrl in the browser. A must-update dialog can
 * not be closed and has no 以后再说.
 */
class UpdateDialog(
    private val activity: Activity,
    private val versionId: String,
    private val versionBody: String,
    private val downloadUrl: String,
    private val mustUpdate: Boolean
) : Dialog(activity, R.style.DialogStyle) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 90% of the screen width; the attributes are assigned back so the window applies them.
        val lp = window!!.attributes
        lp.width = (activity.resources.displayMetrics.widthPixels * 0.9f).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_dialog_new_version)
        // With mustUpdate true, neither the back key nor a tap outside closes the dialog.
        setCanceledOnTouchOutside(!mustUpdate)
        setCancelable(!mustUpdate)
        window!!.attributes.gravity = Gravity.CENTER
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For example, versionId "1.2.0" is shown as "V1.2.0".
        findViewById<TextView>(R.id.tv_version).text = "V$versionId"
        findViewById<TextView>(R.id.tv_content).text = versionBody
        findViewById<View>(R.id.bt_update).setOnClickListener {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            // A must-update dialog stays on screen behind the browser, so it is still showing when
            // the user returns to the app.
            if (!mustUpdate) {
                dismiss()
            }
        }
        val noUpdate = findViewById<View>(R.id.bt_noupdate)
        if (mustUpdate) {
            // GONE rather than INVISIBLE, so the layout closes the space the button leaves.
            noUpdate.visibility = View.GONE
        } else {
            noUpdate.setOnClickListener { dismiss() }
        }
    }
}

/*
 * Shows a full-width activity anchored to the bottom of the screen. It plays the frame animation
 * set on iv_usage_anim and stops that animation when the activity is destroyed.
 */
package com.yk.wifi.redrabbit.ui.mine

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.yk.wifi.redrabbit.R

class UsageDialogActivityTT : AppCompatActivity() {

    private var drawable: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_usage_dialog)
        // The attributes are written back to the window so that the bottom gravity and width
        // apply.
        window.setGravity(Gravity.BOTTOM)
        window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }.also {
            window.attributes = it
        }
        // The layout must give this ImageView an AnimationDrawable, otherwise the cast throws.
        drawable = findViewById<ImageView>(R.id.iv_usage_anim).drawable as AnimationDrawable
        drawable?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (drawable?.isRunning == true) {
            drawable?.stop()
        }
    }


}

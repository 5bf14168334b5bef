/*
 * Runs the speed-up animation and then hands off to CTFinishActivity with "from_statu" 3. If the
 * stored run time is less than 300000 ms (five minutes) old, the screen goes straight to the
 * result. Otherwise it stores a new random "net_speed" and waits for the Lottie animation to reach
 * its end. It then posts the "update_net_speed" event and opens the result.
 */
package com.yk.wifi.redrabbit.ui.main

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.airbnb.lottie.LottieAnimationView
import com.umeng.analytics.MobclickAgent
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.model.MessageWrap
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.MmkvUtil
import com.yk.wifi.redrabbit.util.SPUtils
import java.util.Date
import java.util.Random
import org.greenrobot.eventbus.EventBus

class CTNowSpeedActivity : BaseActivity() {
    var isGuide: Boolean? = false

    override fun setLayoutId(): Int {
        return R.layout.activity_ct_now_speed
    }

    /**
     * The back key is always consumed without any action, so this screen stays until it forwards
     * to the result.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return event.keyCode == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event)
    }

    override fun initData() {
        // Stores the run time that later visits compare against to skip the animation; a visit
        // that skipped it is finishing and keeps the stored time.
        if (!isFinishing) SPUtils.getInstance().put("speed_time", Date().time)
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "netspeed")
        MmkvUtil.set("isFirst", true)
        if (intent != null) isGuide = intent.getBooleanExtra("isGuide", false)
        //和速度相关的再做5分钟不测
        if (Date().time - SPUtils.getInstance().getLong("speed_time") < 3 * 100 * 1000) {
            intent = Intent(this, CTFinishActivity::class.java)
            intent.putExtra("from_statu", 3)
            startActivity(intent)
            // Calling finish() right after starting the result keeps this screen off the back
            // stack.
            finish()
        } else {
            // nextInt(10) gives 0 to 9, so the stored gain is 15 to 24.
            SPUtils.getInstance().put("net_speed", Random().nextInt(10) + 15)
            findViewById<LottieAnimationView>(R.id.iv_phone_speed).addAnimatorUpdateListener { valueAnimator: ValueAnimator ->
                if (valueAnimator.animatedFraction == 1.0f) {
                    if (isFinishing) return@addAnimatorUpdateListener
                    EventBus.getDefault().post(MessageWrap.getInstance("update_net_speed"))
                    intent = Intent(this, CTFinishActivity::class.java)
                    intent.putExtra("from_statu", 3)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
}

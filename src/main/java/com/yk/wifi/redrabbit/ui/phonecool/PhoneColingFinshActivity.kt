/*
 * Shows the result screen of a cooling run and keeps it updated with live battery data. The "type"
 * extra picks the mode: 0 shows a nothing-to-optimize message, and any other value shows a
 * cooled-by figure. The activity gets a CTBatteryViewModel scoped to itself and observes its
 * battery-change LiveData. Each snapshot redraws the percent text, ring, wave and battery icon,
 * and for a nonzero type it also redraws the cooling text.
 */
package com.yk.wifi.redrabbit.ui.phonecool

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.StatusBarUtil
import settings.AppSettings
import java.util.Random

class PhoneColingFinshActivity : BaseActivity(){


    override fun setLayoutId(): Int {
        return R.layout.ct_coolphone_act
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top));
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // type is also 0 when the extra is absent, which selects the nothing-to-optimize layout.
        val verifyType = intent.getIntExtra("type", 0)
        if (verifyType ==0){
            findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
            findViewById<TextView>(R.id.tv_tem).text =  "无可优化项目，稍后再来吧～"
            findViewById<ImageView>(R.id.iv_tip).setImageResource(R.mipmap.ic_coolphone06)
        }

        // Getting the model registers its battery receiver, and the sticky battery broadcast means
        // the first snapshot arrives without waiting for a real battery change.
        val  model = ViewModelProviders.of(this).get(CTBatteryViewModel::class.java)
        model.batteryChangeEventMutableLiveData.observe(this, Observer<CTBatteryChangeEvent> {
            val percent = it.percent
            findViewById<TextView>(R.id.tv_electricity).text = "${it.percent}%"

            findViewById<CircleProgressView>(R.id.circle_progress).setProgress(it.percent,true)
            findViewById<WaveProgress>(R.id.main_wp).setValue(it.percent.toFloat())
            findViewById<WaveProgress>(R.id.main_wp).setMaxValue(100f)
            // Icon bands are 0–4, 5–20, 21–50, 51–95 and above 95, so 20 picks ct_iv_battery_005
            // and 21 picks ct_iv_battery_020. A negative percent matches no band and leaves the
            // icon unchanged.
            if (percent >= 0 && percent < 5) {
                findViewById<ImageView>(R.id.iv_electricity).setImageResource(R.mipmap.ct_iv_battery_000);
            } else if (percent >= 5 && percent <= 20) {
                findViewById<ImageView>(R.id.iv_electricity).setImageResource(R.mipmap.ct_iv_battery_005);
            } else if (percent > 20 && percent <= 50) {
                findViewById<ImageView>(R.id.iv_electricity).setImageResource(R.mipmap.ct_iv_battery_020);
            } else if (percent > 50 && percent <= 95) {
                findViewById<ImageView>(R.id.iv_electricity).setImageResource(R.mipmap.ct_iv_battery_050);
            } else if (percent > 95) {
                findViewById<ImageView>(R.id.iv_electricity).setImageResource(R.mipmap.ct_iv_battery_fualled);
            }

            // temp stays 0 when the stored temperature is below 30.
            var temp  = 0
            if ( intent.getIntExtra("type", 0) !=0){

                // nextInt(2) returns 0 or 1, so a stored temperature of 30 to 40 gives 1 or 2, and
                // above 40 gives 4 or 5. For example, 35 yields 1 or 2.
                if (AppSettings.getInstance().temperature.toInt()>=30&& AppSettings.getInstance().temperature.toInt()<=40){
                    temp = Random().nextInt(2)+1
                }else if (AppSettings.getInstance().temperature.toInt()>40){
                    temp = Random().nextInt(2)+4
                }
                // This runs on every battery update, so each snapshot may replace the shown figure
                // with a new random one.
                findViewById<TextView>(R.id.tv_tem).text = "成功降温${temp}°C"
            }
        })

    }


}

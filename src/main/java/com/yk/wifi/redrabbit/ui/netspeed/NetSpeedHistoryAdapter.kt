/*
 * Binds each stored NetSpeedBean to a history row that shows the test time, download, upload and
 * NDS values.
 */
package com.yk.wifi.redrabbit.ui.netspeed

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.yk.wifi.redrabbit.R

class NetSpeedHistoryAdapter(private val activity: Activity) : BaseQuickAdapter<NetSpeedBean, BaseViewHolder>(R.layout.item_speed_history) {
    override fun convert(helper: BaseViewHolder, item: NetSpeedBean) {
        // The values are shown exactly as saved; no formatting or units are added here.
        helper.setText(R.id.tv_time, item.createTime)
        //下载网速
        helper.setText(R.id.tv_download_speed, item.downSpeed)
        //上传网速
        helper.setText(R.id.tv_upload_speed, item.upSpeed)
        //NDS
        helper.setText(R.id.tv_spd, item.nds)
    }
}

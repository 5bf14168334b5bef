/*
 * Keeps up to 20 speed-test results, newest first, as one JSON array in MMKV under
 * "net_speed_history_list". Every call reads or rewrites the whole list.
 */
package com.yk.wifi.redrabbit.ui.netspeed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yk.wifi.redrabbit.util.MmkvUtil

object NetSpeedHistoryUtils {
    /**
     * 添加网速测试历史
     */
    fun addNetSpeed(netSpeedBean: NetSpeedBean) {
        //先得到历史list
        val historyList = getHistoryList()
        // At 20 entries, the last one (the oldest) is dropped before the new one is inserted, so
        // the count stays at 20.
        if (historyList.size >= 20) {
            //去掉last添加新的
            historyList.removeAt(historyList.size - 1)
            historyList.add(0, netSpeedBean)
        } else {
            historyList.add(0, netSpeedBean)//把最新的数据插入到最前面
        }
        MmkvUtil.set("net_speed_history_list", Gson().toJson(historyList))
    }

    /**
     * 获取历史
     */
     fun getHistoryList(): MutableList<NetSpeedBean> {
        val json = MmkvUtil.getString("net_speed_history_list")
        // A null or empty string, which is what removeAll writes, and an empty JSON array all give
        // a new empty mutable list that callers may change.
        if (json == null || json.isEmpty()) {
            return ArrayList()
        }
        val data: MutableList<NetSpeedBean>? = Gson().fromJson(
            json,
            object : TypeToken<List<NetSpeedBean?>?>() {}.type
        )
        return if (data == null || data.isEmpty()) ArrayList() else data
    }

    fun removeAll(){
        MmkvUtil.set("net_speed_history_list", "")
    }
}

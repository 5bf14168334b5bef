/*
 * Lists scan steps from CTPhoneCpuScanBean. Each row shows the step's text and swaps the loading
 * icon for the finish icon once isComplate is true.
 */
package com.yk.wifi.redrabbit.ui.phonecool

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yk.wifi.redrabbit.R

class CTPhohoCpuAdapter(val mcontext:Context): BaseQuickAdapter<CTPhoneCpuScanBean, BaseViewHolder>(R.layout.ct_item_phohocpu) {
    override fun convert(holder: BaseViewHolder, item: CTPhoneCpuScanBean) {
        holder.setText(R.id.tv_content,item.content)
        // setGone removes the other icon from the layout, so only one of the two icons takes up
        // space at a time.
        if (!item.isComplate){
            holder.setVisible(R.id.iv_loading,true)
            holder.setGone(R.id.iv_finish,true)
        }else{
            holder.setGone(R.id.iv_loading,true)
            holder.setVisible(R.id.iv_finish,true)
        }


    }
}

/*
 * Binds each MortgageMonth to a row of a quick-adapter list, and numbers each period from its row
 * position.
 */
package com.yk.wifi.redrabbit.ui.mortgage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.yk.wifi.redrabbit.R

class MortgageMonthAdapter : BaseQuickAdapter<MortgageMonth, BaseViewHolder>(R.layout.item_mortgage_month) {
    override fun convert(holder: BaseViewHolder, item: MortgageMonth) {
        // Period numbers start at 1, so row position 0 shows 第1期.
        holder.setText(R.id.tv_month, "第" + (holder.adapterPosition + 1) + "期")
        // The amounts are held scaled down by 10000 and shown with two decimals; for example, 0.53
        // becomes "5300.00".
        holder.setText(R.id.tv_month_repay, String.format("%.2f", item.monthlyPayment * 10000))
        holder.setText(R.id.tv_month_principal, String.format("%.2f", item.principal * 10000))
        holder.setText(R.id.tv_month_interest, String.format("%.2f", item.interest * 10000))
        holder.setText(R.id.tv_month_residue, String.format("%.2f", item.remainingLoan * 10000))
    }

}

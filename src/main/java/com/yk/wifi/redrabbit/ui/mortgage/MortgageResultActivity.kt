/*
 * Works out a mortgage repayment plan, either as equal monthly installments (等额本息) or as equal
 * principal with falling payments (等额本金), for one loan or for a commercial plus housing-fund (公积金)
 * combination. initData reads the Mortgage from the Intent into the companion field and picks one
 * of four result methods from the repayment way and from which amounts are non-null. Each result
 * method reads the term from that field, shows one of two summary layouts (single or combined) and
 * gives the adapter one MortgageMonth row per month. Amounts are in 万元 and are multiplied by 10000
 * to show yuan.
 */
package com.yk.wifi.redrabbit.ui.mortgage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.StatusBarUtil
import kotlin.math.pow

class MortgageResultActivity : BaseActivity() {
    companion object {
        /**
         * The loan that initData reads from the Intent, which actionStart fills; the result methods
         * read it here.
         */
        private var mortgage: Mortgage? = null

        /**
         * Puts the loan in the Intent under the key "mortgage"; initData reads it back with
         * getSerializableExtra and the same key, so the two strings must stay equal.
         */
        fun actionStart(activity: Activity, mortgage: Mortgage) {
            activity.startActivity(Intent(activity, MortgageResultActivity::class.java).putExtra("mortgage", mortgage))
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_mortgage_result

    /**
     * Created in initView; each result method replaces all of its rows through setNewInstance, so
     * showing a new result discards the old list.
     */
    private var mortgageMonthAdapter: MortgageMonthAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        val rlTop = findViewById<RelativeLayout>(R.id.rl_top)
        StatusBarUtil.setPaddingSmart(this, rlTop)
        StatusBarUtil.darkMode(this,true)
        findViewById<TextView>(R.id.tv_title).text = "房贷计算"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // 列表不自行滚动
        val manager = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        val rcvMonth = findViewById<RecyclerView>(R.id.rcv_month)
        rcvMonth.layoutManager = manager
        mortgageMonthAdapter = MortgageMonthAdapter()
        rcvMonth.adapter = mortgageMonthAdapter

    }

    override fun initData() {
        // The cast yields null when the extra is absent; then no branch of the when matches, and
        // nothing is computed or shown, the same as for any way string other than the two handled.
        mortgage = intent.getSerializableExtra("mortgage") as Mortgage?
        when (mortgage?.way) {
            "等额本息" -> {  //房贷方式
                // Both amounts present means a combined loan; otherwise the present one is used
                // with its own rate. If both are null, the fund branch runs and the !! throws.
                if (mortgage?.busAmount == null || mortgage?.fundAmount == null) {   //商业和公积金有一个为空就是单部贷
                    if (mortgage?.busAmount == null) {
                        toBXResult(mortgage?.fundAmount!!, mortgage?.fundRate!!) //本金，房利率
                    } else {
                        toBXResult(mortgage?.busAmount!!, mortgage?.busRate!!)
                    }
                } else {
                    toBXComResult(
                        mortgage?.busAmount!!,
                        mortgage?.busRate!!,
                        mortgage?.fundAmount!!,
                        mortgage?.fundRate!!
                    )
                }
            }
            "等额本金" -> {
                if (mortgage?.busAmount == null || mortgage?.fundAmount == null) {   //商业和公积金有一个为空就是单部贷
                    if (mortgage?.busAmount == null) {
                        toBJResult(mortgage?.fundAmount!!, mortgage?.fundRate!!) //本金，房利率
                    } else {
                        toBJResult(mortgage?.busAmount!!, mortgage?.busRate!!)
                    }
                } else {
                    toBJComResult(
                        mortgage?.busAmount!!,
                        mortgage?.busRate!!,
                        mortgage?.fundAmount!!,
                        mortgage?.fundRate!!
                    )
                }
            }

        }
    }


    /**
     * 计算等额本息还款
     *
     * @param amount 还款金额（单位：万元）
     * @param rate   年利率（单位：百分比）
     */
    private fun toBXResult(amount: String, rate: String) {
        findViewById<RelativeLayout>(R.id.rl_mortgage_result).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_mortgage_result_com).visibility = View.GONE

        val list = mutableListOf<MortgageMonth>()
        val mortgageAmount: Double = amount.toDouble() // 贷款总额
        // The rate arrives as a percentage string, so "4.9" becomes 0.049.
        val yearInterestRate: Double = rate.toDouble() * 0.01 // 年利率
        // The term is a year string, so "30" gives 360 monthly payments; the same year string is
        // shown on screen.
        val numberMonthPayments: Int = mortgage?.year!!.toInt() * 12 // 贷款期限（年）* 12,即还款月数

        // 计算月利率
        val monthlyInterestRate = yearInterestRate / 12

        // 计算每月还款金额
        val a = mortgageAmount * monthlyInterestRate
        // b is (1+r)^n, the growth of one unit over the whole term, and c = b − 1; the later
        // per-month split reuses a, b and c.
        val b = (1 + monthlyInterestRate).pow(numberMonthPayments.toDouble())
        val c = b - 1

        // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1). Example: 100 万元 at 4.9% for 30 years gives
        // r ≈ 0.0040833, a ≈ 0.40833, b ≈ 4.336, so the payment is ≈ 0.5307 万元, shown as about
        // 5307 yuan.
        val monthlyPayment = a * b / c

        val totalMoney = monthlyPayment * numberMonthPayments
        // 计算总利息
        val totalInterest = totalMoney - mortgageAmount
        findViewById<TextView>(R.id.tv_type).text = "每月月供"
        // Multiplying by 10000 turns 万元 into yuan, printed with two decimals.
        findViewById<TextView>(R.id.tv_first_pay).text = String.format("%.2f", monthlyPayment * 10000)
        findViewById<TextView>(R.id.tv_amount).text = "$amount" + "万元"
        findViewById<TextView>(R.id.tv_rate).text = "$rate" + "%"
        findViewById<TextView>(R.id.tv_time).text = "${mortgage?.year}年"
        findViewById<TextView>(R.id.tv_extra).text = "累计利息(元)：" + String.format("%.2f", totalInterest * 10000)
        findViewById<TextView>(R.id.tv_backtotal).text = "累计还款金额(元)：" + String.format("%.2f", totalMoney * 10000)

        // 计算每月还款的本金和利息
        var owe = mortgageAmount
        // Month i's principal is a·(1+r)^i / c and its interest is a·(b − (1+r)^i) / c; they add
        // up to a·b/c, the fixed payment. For i = 0 the interest is a, the full balance times the
        // monthly rate, e.g. 0.40833 万元 in the example above, and the principal is ≈ 0.1224 万元.
        for (i in 0 until numberMonthPayments) {
            val monthlyCapital = a * (1 + monthlyInterestRate).pow(i.toDouble()) / c //月还款本金
            val monthlyInterest = a * (b - (1 + monthlyInterestRate).pow(i.toDouble())) / c //月还款利息
            // owe is the balance left after this month's principal, and each row records it.
            owe -= monthlyCapital  //剩余金额
            list.add(MortgageMonth(monthlyPayment, monthlyCapital, monthlyInterest, owe))
        }
        mortgageMonthAdapter?.setNewInstance(list)
    }


    /**
     * 计算等额本金还款
     *
     * @param amount 还款金额（单位：万元）
     * @param rate   年利率（单位：百分比）
     */
    private fun toBJResult(amount: String, rate: String) {
        findViewById<RelativeLayout>(R.id.rl_mortgage_result).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_mortgage_result_com).visibility = View.GONE
        val list = mutableListOf<MortgageMonth>()
        val mortgageAmount = amount.toDouble() // 贷款总额
        val yearInterestRate = rate.toDouble() * 0.01 // 年利率
        val numberMonthPayments = mortgage?.year!!.toInt() * 12 // 总期数
        val monthInterest = yearInterestRate / 12
        // Principal is repaid in equal parts: 120 万元 over 10 years is 1 万元 a month.
        val monthCapital = mortgageAmount / numberMonthPayments

        val monthlyPayment = DoubleArray(numberMonthPayments)
        var totalMoney = 0.0
        var owe = mortgageAmount
        for (i in 0 until numberMonthPayments) {
            // Interest is charged on the balance before month i. Example: 120 万元 at 6% gives a
            // monthly rate of 0.005, so month 0 pays 0.6 万元 of interest and 1.6 万元 in total, and
            // month 1 pays 119 × 0.005 = 0.595 万元 of interest.
            val monthlyInterest = (mortgageAmount - i * monthCapital) * monthInterest
            monthlyPayment[i] = monthCapital + monthlyInterest//月供  本金加利息
            owe -= monthCapital
            list.add(MortgageMonth(monthlyPayment[i], monthCapital, monthlyInterest, owe))
            totalMoney += monthlyPayment[i]
        }

        val totalInterest = totalMoney - mortgageAmount
        findViewById<TextView>(R.id.tv_type).text = "首月月供"
        // The first payment is the largest one, hence the "首月月供" label. The term must be at least
        // one year, or index 0 does not exist in the array.
        findViewById<TextView>(R.id.tv_first_pay).text = String.format("%.2f", monthlyPayment[0] * 10000)
        findViewById<TextView>(R.id.tv_amount).text = "$amount" + "万元"
        findViewById<TextView>(R.id.tv_rate).text = "$rate" + "%"
        findViewById<TextView>(R.id.tv_time).text = "${mortgage?.year}年"
        findViewById<TextView>(R.id.tv_extra).text = "累计利息(元)：" + String.format("%.2f", totalInterest * 10000)
        findViewById<TextView>(R.id.tv_backtotal).text = "累计还款金额(元)：" + String.format("%.2f", totalMoney * 10000)
        mortgageMonthAdapter?.setNewInstance(list)
    }

/**
 * 计算等额本息还款   ---组合贷
 *
 * @param busAmount 商业还款金额
 * @param busRate   商业年利率（单位：百分比）
 * @param fundAmount 公积金还款金额
 * @param fundRate  公积金年利率（单位：百分比）
 */
    private fun toBXComResult(busAmount: String, busRate: String, fundAmount: String, fundRate: String) {
        // The combined layout replaces the single one; its TextViews have their own ids, which
        // toBJComResult fills too.
        findViewById<RelativeLayout>(R.id.rl_mortgage_result).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_mortgage_result_com).visibility = View.VISIBLE
        val list = mutableListOf<MortgageMonth>()

        val mortgageBusAmount = busAmount.toDouble() // 贷款总额
        val mortgageFundAmount = fundAmount.toDouble() // 贷款总额
        val yearBusInterestRate = busRate.toDouble() * 0.01 // 商业贷款年利率
        val yearFundInterestRate = fundRate.toDouble() * 0.01 // 公积金年利率
        val numberMonthPayments = mortgage?.year!!.toInt() * 12 // 贷款期限（年）* 12

        // 计算商业贷款月还款金额
        val monthlyBusInterestRate = yearBusInterestRate / 12
        val busA = mortgageBusAmount * monthlyBusInterestRate
        val busB = (1 + monthlyBusInterestRate).pow(numberMonthPayments.toDouble())
        val busC = busB - 1

        // Each part runs the same annuity formula with its own rate over the shared term, so the
        // two monthly payments can simply be added.
        val busmonthlyPayment = busA * busB / busC

        // 计算公积金贷款月还款金额
        val monthlyFundInterestRate = yearFundInterestRate / 12
        val fundA = mortgageFundAmount * monthlyFundInterestRate
        val fundB = (1 + monthlyFundInterestRate).pow(numberMonthPayments.toDouble())
        val fundC = fundB - 1

        val fundmonthlyPayment = fundA * fundB / fundC

        val monthlyPayment = busmonthlyPayment + fundmonthlyPayment
        // 计算累计还款总额
        val totalMonthlyPayment = monthlyPayment * numberMonthPayments

        // Starts as the combined principal. totalInterest is taken from it before the loop,
        // because the loop then reuses it as the remaining balance.
        var backTotal = mortgageBusAmount + mortgageFundAmount
        // 计算总利息
        val totalInterest = totalMonthlyPayment - backTotal
        findViewById<TextView>(R.id.tv_com_type).text = "每月月供"
        findViewById<TextView>(R.id.tv_first_com_pay).text = String.format("%.2f", monthlyPayment * 10000)
        findViewById<TextView>(R.id.tv_com_fund_amount).text = "$fundAmount" + "万元"
        findViewById<TextView>(R.id.tv_com_fund_rate).text = "$fundRate" + "%"
        findViewById<TextView>(R.id.tv_com_fund_time).text = "${mortgage?.year}年"

        findViewById<TextView>(R.id.tv_com_bus_amount).text = "$busAmount" + "万元"
        findViewById<TextView>(R.id.tv_com_bus_rate).text = "$busRate" + "%"
        findViewById<TextView>(R.id.tv_com_bus_time).text = "${mortgage?.year}年"

        findViewById<TextView>(R.id.tv_com_extra).text = "累计利息(元)：" + String.format("%.2f", totalInterest * 10000)
        findViewById<TextView>(R.id.tv_com_backtotal).text = "累计还款金额(元)：" + String.format("%.2f", totalMonthlyPayment * 10000)

        // 还款明细
        for (i in 0 until numberMonthPayments) {
        // Principal for month i is the sum of the two parts' annuity principal shares, each with
        // its own a, c and rate.
        val monthCapital =busA*(1 + monthlyBusInterestRate).pow(i.toDouble()) / busC + fundA*(1 + monthlyFundInterestRate).pow (i.toDouble())/fundC //月本金

        // The first power inside each bracket equals busB or fundB; the result is the sum of the
        // two parts' interest for month i.
        val monthInterest = busA*(  (1 + monthlyBusInterestRate).pow(numberMonthPayments.toDouble()) - (1 + monthlyBusInterestRate).pow(i.toDouble())) / busC     + fundA*(  (1 + monthlyFundInterestRate).pow(numberMonthPayments.toDouble()) - (1 + monthlyFundInterestRate).pow(i.toDouble())) / fundC  //月利息

           backTotal=backTotal-monthCapital  //剩余还款
            // Every row shows the same combined payment, while principal and interest move between
            // the two columns month by month.
            list.add(MortgageMonth(monthlyPayment, monthCapital, monthInterest, backTotal))
        }
        mortgageMonthAdapter?.setNewInstance(list)
    }

    /**
     * 计算等额本金还款   ---组合贷
     *
     * @param busAmount 商业还款金额
     * @param busRate   商业年利率（单位：百分比）
     * @param fundAmount 公积金还款金额
     * @param fundRate  公积金年利率（单位：百分比）
     */
    private fun toBJComResult(busAmount: String, busRate: String, fundAmount: String, fundRate: String) {
        findViewById<RelativeLayout>(R.id.rl_mortgage_result).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_mortgage_result_com).visibility = View.VISIBLE

        val list = mutableListOf<MortgageMonth>()
        val mortgageBusAmount = busAmount.toDouble() // 贷款总额
        val mortgageFundAmount = fundAmount.toDouble() // 贷款总额
        val yearBusinessInterestRate = busRate.toDouble() * 0.01 // 年利率
        val yearFundInterestRate = fundRate.toDouble() * 0.01 // 年利率

        val numberMonthPayments = mortgage?.year!!.toInt() * 12 // 总期数
        val busMonthInterest = yearBusinessInterestRate / 12
        val fundMonthInterest = yearFundInterestRate / 12
        // Each part repays its own principal in equal shares, and the row shows their sum as the
        // month's principal.
        val busMonthCapital = mortgageBusAmount / numberMonthPayments
        val fundMonthCapital = mortgageFundAmount / numberMonthPayments
        val monthCapital = busMonthCapital + fundMonthCapital

        val monthlyPayment = DoubleArray(numberMonthPayments)
        var totalMoney = 0.0
        val principal = mortgageBusAmount + mortgageFundAmount
        var owe = principal

        for (i in 0 until numberMonthPayments) {
            //商业贷款
            val busMonthlyInterest = (mortgageBusAmount - i * busMonthCapital) * busMonthInterest
            //公积金贷款
            val fundMonthlyInterest = (mortgageFundAmount - i * fundMonthCapital) * fundMonthInterest
            monthlyPayment[i] = busMonthCapital + busMonthlyInterest + fundMonthCapital + fundMonthlyInterest//月供  本金加利息
            owe -= monthCapital
            // The interest column adds both parts, so principal plus interest equals
            // monthlyPayment[i].
            list.add(MortgageMonth(monthlyPayment[i], monthCapital, busMonthlyInterest + fundMonthlyInterest, owe))
            totalMoney += monthlyPayment[i]
        }

        // The loop sums every month's payment, so interest is that total minus the combined
        // principal.
        val totalInterest = totalMoney - principal
        findViewById<TextView>(R.id.tv_com_type).text = "首月月供"
        findViewById<TextView>(R.id.tv_first_com_pay).text = String.format("%.2f", monthlyPayment[0] * 10000)
        findViewById<TextView>(R.id.tv_com_fund_amount).text = "$fundAmount" + "万元"
        findViewById<TextView>(R.id.tv_com_fund_rate).text = "$fundRate" + "%"
        findViewById<TextView>(R.id.tv_com_fund_time).text = "${mortgage?.year}年"

        findViewById<TextView>(R.id.tv_com_bus_amount).text = "$busAmount" + "万元"
        findViewById<TextView>(R.id.tv_com_bus_rate).text = "$busRate" + "%"
        findViewById<TextView>(R.id.tv_com_bus_time).text = "${mortgage?.year}年"

        findViewById<TextView>(R.id.tv_com_extra).text = "累计利息(元)：" + String.format("%.2f", totalInterest * 10000)
        findViewById<TextView>(R.id.tv_com_backtotal).text = "累计还款金额(元)：" + String.format("%.2f", totalMoney* 10000)
        mortgageMonthAdapter?.setNewInstance(list)
    }
}

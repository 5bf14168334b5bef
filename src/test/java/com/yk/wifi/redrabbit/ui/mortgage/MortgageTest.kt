/*
 * Drives MortgageActivity's three tabs (business, provident fund and combined loans) through their
 * forms, both to the result screen and into each validation toast. page() selects a tab and finds
 * its ViewPager page. submit() fills that page's fields in order, taps its start button, advances
 * the fake RxJava computation clock and returns the latest toast. result() opens
 * MortgageResultActivity from the intent that was started and reads the chosen text views.
 * Expected payments are computed by installment and firstPrincipal and formatted to two decimals,
 * so the comparison is exact text.
 */
package com.yk.wifi.redrabbit.ui.mortgage

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kotlin.math.pow

@RunWith(RobolectricTestRunner::class)
class MortgageTest {
    /**
     * setUp installs this TestScheduler as the computation scheduler, so work the activity
     * schedules there runs only when submit advances it; tearDown resets the hooks so later tests
     * get the real scheduler.
     */
    private val clock = TestScheduler()
    /**
     * Set by eachTabToItsResult or checks before page, submit or result touch it.
     */
    private lateinit var form: MortgageActivity
    private val tabs = listOf(R.id.mortgage_radio_one, R.id.mortgage_radio_two, R.id.mortgage_radio_three)
    private val buttons = listOf(R.id.bt_start_1, R.id.bt_start_2, R.id.bt_start_3)
    /**
     * Field ids in the order submit fills them; the combined tab takes business amount, business
     * rate, fund amount, fund rate, then years, as the toast order in combinedChecksInOrder shows.
     */
    private val fields = listOf(
        listOf(R.id.et_tabOne_one, R.id.et_tabOne_two, R.id.et_tabOne_three),
        listOf(R.id.et_tabTwo_one, R.id.et_tabTwo_two, R.id.et_tabTwo_three),
        listOf(R.id.et_tabThree_two, R.id.et_tabThree_three, R.id.et_tabThree_four, R.id.et_tabThree_five, R.id.et_tabThree_six))

    @Before
    fun setUp() = RxJavaHooks.setOnComputationScheduler { clock }

    @After
    fun tearDown() {
        RxJavaHooks.reset()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun page(tab: Int): View {
        form.findViewById<View>(tabs[tab])!!.performClick()
        // Idling lets the pager finish switching before currentItem is checked.
        idle()
        val pager = form.findViewById<ViewPager>(R.id.viewPager)!!
        assertEquals(tab, pager.currentItem)
        // The pager's children need not be in tab order, because it keeps neighbouring pages, so
        // the page is the child that holds this tab's start button.
        return pager.children.first { it.findViewById<View>(buttons[tab]) != null }
    }

    private fun submit(page: View, tab: Int, vararg values: String): String? {
        // zip stops at the shorter list, so extra values are ignored and a short list leaves the
        // remaining fields as they were.
        fields[tab].zip(values).forEach { (id, v) -> page.findViewById<EditText>(id).setText(v) }
        page.findViewById<View>(buttons[tab]).performClick()
        // Work the activity put on the computation scheduler within the next 3 s runs here, on
        // this thread, before the toast is read.
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        return ShadowToast.getTextOfLatestToast()
    }

    private fun result(id: Int, vararg views: Int): List<String> {
        // nextStartedActivity removes the intent it returns, so each call reads the screen started
        // by the latest submit.
        val intent = shadowOf(form).nextStartedActivity
        assertEquals(MortgageResultActivity::class.java.name, intent.component!!.className)
        val r = Robolectric.buildActivity(MortgageResultActivity::class.java, intent).setup().get()
        val months = r.findViewById<RecyclerView>(R.id.rcv_month)!!
        // id is the loan term in years, one row per month, e.g. 30 years gives 360 rows.
        assertEquals(id.toLong() * 12, months.adapter!!.itemCount.toLong())
        // the page scrolls the table, so every month down to the last is laid out
        assertEquals("第${id * 12}期", months.getChildAt(months.childCount - 1).findViewById<TextView>(R.id.tv_month).text.toString())
        return views.map { r.findViewById<TextView>(it)!!.text.toString() }
    }

    // amounts in 万元, rate in %, monthly figure in 元
    private fun installment(p: Double, rate: Double, n: Int): Double {
        // Turns an annual percentage into a monthly fraction: 4.9 / 1200 ≈ 0.0040833.
        val r = rate / 1200
        // Equal-installment payment P·r·(1+r)^n / ((1+r)^n − 1) with P in 元; for 100 万元 at 4.9%
        // over 360 months this is about 5307.27.
        return p * 1e4 * r * (1 + r).pow(n) / ((1 + r).pow(n) - 1)
    }

    /**
     * Equal-principal first month: the principal share plus one month's interest on the full
     * amount, e.g. 500000/240 + 500000·3.25/1200 = 2083.33 + 1354.17 = 3437.50.
     */
    private fun firstPrincipal(p: Double, rate: Double, n: Int) = p * 1e4 / n + p * 1e4 * rate / 1200

    private fun f(x: Double) = String.format("%.2f", x)

    // a phone's screen, on which a page that hands the table a height hint lays out only the first months
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun eachTabToItsResult() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tv_fdjs)!!.performClick()
        // The form is built from the intent the home screen's tv_fdjs tap started.
        form = Robolectric.buildActivity(MortgageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        submit(page(0), 0, "100", "4.9", "30")
        assertEquals(listOf("每月月供", f(installment(100.0, 4.9, 360))), result(30, R.id.tv_type, R.id.tv_first_pay))

        val fund = page(1)
        // Switches this tab to equal principal, so the result label becomes the first-month
        // figure.
        fund.findViewById<View>(R.id.eq_principal).performClick()
        submit(fund, 1, "50", "3.25", "20")
        assertEquals(listOf("首月月供", f(firstPrincipal(50.0, 3.25, 240))), result(20, R.id.tv_type, R.id.tv_first_pay))

        val both = page(2)
        submit(both, 2, "100", "4.9", "50", "3.25", "30")
        // The combined result is the sum of the two loans' payments over the shared term.
        assertEquals(listOf("每月月供", f(installment(100.0, 4.9, 360) + installment(50.0, 3.25, 360))),
            result(30, R.id.tv_com_type, R.id.tv_first_com_pay))
        // The page keeps its filled values; only the repayment method changes before the second
        // submit.
        both.findViewById<View>(R.id.eq_principal).performClick()
        submit(both, 2, "100", "4.9", "50", "3.25", "30")
        assertEquals(listOf("首月月供", f(firstPrincipal(100.0, 4.9, 360) + firstPrincipal(50.0, 3.25, 360))),
            result(30, R.id.tv_com_type, R.id.tv_first_com_pay))
    }

    private fun checks(tab: Int, vararg steps: Pair<List<String>, String>) {
        // A fresh form started without an intent for each check list.
        form = Robolectric.buildActivity(MortgageActivity::class.java).setup().get()
        val p = page(tab)
        // The input list is the assertion message, so a failure names the step.
        steps.forEach { (values, toast) -> assertEquals(values.toString(), toast, submit(p, tab, *values.toTypedArray())) }
        // None of the invalid inputs may open the result screen.
        assertNull(shadowOf(form).nextStartedActivity)
    }

    @Test
    fun businessChecksInOrder() = checks(0,
        listOf("", "", "") to "请输入贷款金额！",
        listOf("100", "", "") to "请输入利率！",
        listOf("100", "4.9", "0") to "请输入贷款年限！",
        listOf(".", "4.9", "30") to "输入的数字不合法！",
        listOf("100", "4.9", "2.5") to "输入的数字不合法！",
        listOf("9999.5", "4.9", "30") to "贷款金额最高为9999w元！",
        listOf("0.5", "4.9", "30") to "贷款金额最低为1w元！",
        listOf("100", "4.9", "31") to "贷款期限最高为30年！")

    @Test
    fun providentChecksInOrder() = checks(1,
        listOf("", "", "") to "请输入贷款金额！",
        listOf("50", "", "") to "请输入利率！",
        listOf("50", "3.25", "") to "请输入贷款年限！",
        listOf("50", ".", "20") to "输入的数字不合法！",
        listOf("50", "3.25", "2.5") to "输入的数字不合法！",
        listOf("100.5", "3.25", "20") to "公积金贷款金额最高为100w元！",
        listOf("0.5", "3.25", "20") to "公积金贷款金额最低为1w元！",
        listOf("50", "3.25", "31") to "贷款期限最高为30年！")

    /**
     * The combined tab checks both amounts before the term, and its term-limit message differs in
     * wording from the other two tabs.
     */
    @Test
    fun combinedChecksInOrder() = checks(2,
        listOf("", "", "", "", "") to "请输入商业贷款金额！",
        listOf("100", "", "", "", "") to "请输入商业贷款利率！",
        listOf("100", "4.9", "", "", "") to "请输入公积金贷款金额！",
        listOf("100", "4.9", "50", "", "") to "请输入公积金贷款利率！",
        listOf("100", "4.9", "50", "3.25", "0") to "请输入贷款年限！",
        listOf("100", "4.9", "50", ".", "30") to "输入的数字不合法！",
        listOf("100", "4.9", "50", "3.25", "2.5") to "输入的数字不合法！",
        listOf("9999.5", "4.9", "50", "3.25", "30") to "商业贷款金额最高为9999w元！",
        listOf("0.5", "4.9", "50", "3.25", "30") to "商业贷款金额最低为1w元！",
        listOf("100", "4.9", "100.5", "3.25", "30") to "公积金贷款金额最高为100w元！",
        listOf("100", "4.9", "0.5", "3.25", "30") to "公积金贷款金额最低为1w元！",
        listOf("100", "4.9", "50", "3.25", "31") to "贷款期限最多30年！")

    @Test
    fun checkNum() {
        // An optional sign and a trailing dot are accepted; empty text, a lone dot, exponents and
        // a second dot are rejected.
        listOf("12", "-3", "1.5", "10.").forEach { assertTrue(it, CheckNum.isNumber(it)) }
        listOf("", ".", "abc", "1e5", "1.2.3").forEach { assertFalse(it, CheckNum.isNumber(it)) }
    }
}

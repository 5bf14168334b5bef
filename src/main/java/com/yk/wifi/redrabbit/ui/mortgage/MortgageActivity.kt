/*
 * Runs a mortgage calculator screen with a row of three radio-button tabs above a ViewPager that
 * holds business, provident-fund and combination loan forms. Each form has its own
 * repayment-method group and submit button. Tapping a tab moves the pager and swiping a page
 * restyles the tabs, so both paths end in the same updateMortgageRadio method for that index. Each
 * submit handler reads its page's EditTexts and stops at the first failed check with a toast. If
 * every check passes, it packs the strings and that page's way field into a Mortgage and opens
 * MortgageResultActivity. All wiring happens in initView, and the page views, the shared underline
 * drawable and the three way fields live as long as the activity.
 */
package com.yk.wifi.redrabbit.ui.mortgage

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.RxUtils
import com.yk.wifi.redrabbit.util.StatusBarUtil

import kotlinx.android.synthetic.main.activity_mortgage_calculate.*
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

/**
 * Overrides three BaseActivity hooks; the synthetic view properties used throughout (viewPager,
 * mortgage_radio_group, iv_back, and so on) come from activity_mortgage_calculate, imported above.
 */
class MortgageActivity : BaseActivity() {

    /**
     * Holds the three inflated page views in page order: 0 business, 1 provident fund, 2
     * combination. The adapter hands out these same instances, so text typed into a page is still
     * there when the pager detaches the page and adds it again.
     */
    private val mViews = ArrayList<View>()
    /**
     * Assigned once in initView and set on viewPager there.
     */
    private var mAdapter: PagerAdapter? = null
    /**
     * Repayment-method label for page 0. The rb_way listener on that page replaces it, and only
     * page 0's submit handler reads it when building a Mortgage. It starts as the same string the
     * eq_principal_interest choice writes, so an untouched group still submits a value.
     */
    var way1 = "等额本息"
    /**
     * Same role as way1, for page 1's rb_way group and submit handler.
     */
    var way2 = "等额本息"
    /**
     * Same role as way1, for page 2's rb_way group and submit handler.
     */
    var way3 = "等额本息"

    /**
     * Supplies activity_mortgage_calculate, the layout the synthetic view imports refer to.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_mortgage_calculate
    }

    /**
     * Called only from the three submit handlers, after every check on that page has passed.
     */
    private fun toActivityResult(mortgage : Mortgage) {
        MortgageResultActivity.actionStart(this, mortgage)
    }

    /**
     * Underline placed under the checked tab. It stays null until initView loads it, and
     * setCompoundDrawables draws it at whatever bounds it already has, which is why initView sets
     * bounds right after loading it.
     */
    private var drawable: Drawable? = null

    /**
     * Marks the first tab as current: main colour, bold, and the drawable in the bottom slot (the
     * fourth argument of setCompoundDrawables). The other two tabs get the grey colour, normal
     * weight and no drawable. Setting isChecked can fire mortgage_radio_group's listener, which
     * calls this again. That second pass finds the button already checked and the pager already on
     * that page, so nothing fires further.
     */
    private fun updateMortgageRadioOne() {
        mortgage_radio_one.isSelected = true
        mortgage_radio_one.isChecked = true
        mortgage_radio_one.setTextColor(getColor(R.color.color_main))
        mortgage_radio_two.setTextColor(getColor(R.color.color_gary))
        mortgage_radio_three.setTextColor(getColor(R.color.color_gary))
        mortgage_radio_one.setTypeface(null, Typeface.BOLD)
        mortgage_radio_two.setTypeface(null, Typeface.NORMAL)
        mortgage_radio_three.setTypeface(null, Typeface.NORMAL)
        mortgage_radio_one.setCompoundDrawables(null, null, null, drawable)
        mortgage_radio_two.setCompoundDrawables(null, null, null, null)
        mortgage_radio_three.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Same pattern as updateMortgageRadioOne, with the second tab highlighted and the other two
     * reset.
     */
    private fun updateMortgageRadioTwo() {
        mortgage_radio_two.isSelected = true
        mortgage_radio_two.isChecked = true
        mortgage_radio_one.setTextColor(getColor(R.color.color_gary))
        mortgage_radio_two.setTextColor(getColor(R.color.color_main))
        mortgage_radio_three.setTextColor(getColor(R.color.color_gary))
        mortgage_radio_one.setTypeface(null, Typeface.NORMAL)
        mortgage_radio_two.setTypeface(null, Typeface.BOLD)
        mortgage_radio_three.setTypeface(null, Typeface.NORMAL)
        mortgage_radio_one.setCompoundDrawables(null, null, null, null)
        mortgage_radio_two.setCompoundDrawables(null, null, null, drawable)
        mortgage_radio_three.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Same pattern as updateMortgageRadioOne, with the third tab highlighted and the other two
     * reset.
     */
    private fun updateMortgageRadioThree() {
        mortgage_radio_three.isSelected = true
        mortgage_radio_three.isChecked = true
        mortgage_radio_one.setTextColor(getColor(R.color.color_gary))
        mortgage_radio_two.setTextColor(getColor(R.color.color_gary))
        mortgage_radio_three.setTextColor(getColor(R.color.color_main))
        mortgage_radio_one.setTypeface(null, Typeface.NORMAL)
        mortgage_radio_two.setTypeface(null, Typeface.NORMAL)
        mortgage_radio_three.setTypeface(null, Typeface.BOLD)
        mortgage_radio_one.setCompoundDrawables(null, null, null, null)
        mortgage_radio_two.setCompoundDrawables(null, null, null, null)
        mortgage_radio_three.setCompoundDrawables(null, null, null, drawable)
    }

    /**
     * Selects page 0, the business-loan form.
     */
    override fun initData() {
        viewPager.currentItem = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, rl_mortgage_top)
        StatusBarUtil.darkMode(this, true)
        // The back arrow closes this screen.
        iv_back.setOnClickListener {
            finish()
        }
        //设置图片大小
        drawable = resources.getDrawable(R.drawable.button_mortgage_shape, null);
        // Without these bounds the drawable keeps its default empty rectangle and
        // setCompoundDrawables shows nothing. The bounds are set to the drawable's minimum width
        // and height.
        drawable?.setBounds(0, 0, drawable?.minimumWidth!!, drawable?.minimumHeight!!);

        //切换选中事件监听
        mortgage_radio_group.onCheckedChange { _, checkedId ->
            when(checkedId) {
                // Maps each tab id to page index 0, 1 or 2 and restyles the tabs. A swipe also
                // ends up here, because onPageSelected checks the matching button. Setting
                // currentItem to the page already shown does not call onPageSelected again, so the
                // two listeners do not keep calling each other.
                R.id.mortgage_radio_one -> {
                    viewPager.currentItem = 0
                    updateMortgageRadioOne()
                }
                R.id.mortgage_radio_two -> {
                    viewPager.currentItem = 1
                    updateMortgageRadioTwo()
                }
                R.id.mortgage_radio_three -> {
                    viewPager.currentItem = 2
                    updateMortgageRadioThree()
                }
            }
        }

        // The pages are inflated without a parent so the adapter can attach them to the pager
        // itself. A view can have only one parent, which is why destroyItem must remove a page
        // before instantiateItem can add it again.
        val inflater = LayoutInflater.from(this);
        val tab01 = inflater.inflate(R.layout.layout_mortgage_business, null)
        val tab02 = inflater.inflate(R.layout.layout_mortgage_provident_fund, null)
        val tab03 = inflater.inflate(R.layout.layout_mortgage_combination, null)

        // Each page layout has its own rb_way group with the same child ids, so looking the group
        // up inside each page view keeps the three choices apart. Ids other than the two handled
        // leave the way field unchanged.
        val commercial_loan = tab01.findViewById<RadioGroup>(R.id.rb_way)
        //切换贷款方式的监听
        commercial_loan.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.eq_principal_interest -> way1 = "等额本息"
                R.id.eq_principal -> way1 = "等额本金"
            }
        }
        // The provident-fund page's group, feeding way2.
        val provident_loan = tab02.findViewById<RadioGroup>(R.id.rb_way)
        //切换贷款方式的监听
        provident_loan.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.eq_principal_interest -> way2 = "等额本息"
                R.id.eq_principal -> way2 = "等额本金"
            }
        }
        // The combination page's group, feeding way3.
        val mixed_loan = tab03.findViewById<RadioGroup>(R.id.rb_way)
        //切换贷款方式的监听
        mixed_loan.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.eq_principal_interest -> way3 = "等额本息"
                R.id.eq_principal -> way3 = "等额本金"
            }
        }

        //点击提交
        val button_tabOne_two = tab01.findViewById<TextView>(R.id.bt_start_1)
        // The submit handlers check in a fixed order: empty fields, then a zero term, then numeric
        // format, then ranges. A number is only parsed after CheckNum.isNumber has passed for that
        // field, or, for the term, after it has read as a whole number.
        RxUtils.doubleClick(button_tabOne_two, object : RxUtils.OnEvent {
            // Business page. With the amount and rate accepted, a term of 25 reaches the Mortgage.
            // A term of 31 parses but hits the 30-year cap, 2.5 gives null from toIntOrNull and
            // the invalid-number toast, and 0 is caught earlier as a missing term.
            override fun onEventClick() {
                if (tab01.findViewById<EditText>(R.id.et_tabOne_one).text.toString().isEmpty()) {
                    Toast.makeText(this@MortgageActivity, "请输入贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab01.findViewById<EditText>(R.id.et_tabOne_two).text.toString()
                        .isEmpty()
                ) {
                    Toast.makeText(this@MortgageActivity, "请输入利率！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab01.findViewById<EditText>(R.id.et_tabOne_three).text.toString()
                        .isEmpty() || tab01.findViewById<EditText>(
                        R.id.et_tabOne_three
                    ).text.toString() == "0"
                ) {
                    Toast.makeText(this@MortgageActivity, "请输入贷款年限！", Toast.LENGTH_SHORT)
                        .show()
                    return
                } else {
                    if (!CheckNum.isNumber(tab01.findViewById<EditText>(R.id.et_tabOne_one).text.toString()) || !CheckNum.isNumber(
                            tab01.findViewById<EditText>(R.id.et_tabOne_two).text.toString()
                        ) || tab01.findViewById<EditText>(R.id.et_tabOne_three).text.toString()
                            .toIntOrNull() == null
                    ) {
                        Toast.makeText(this@MortgageActivity, "输入的数字不合法！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    // The amount must lie between 1 and 9999 inclusive, in the units the toast
                    // messages give. For example, 9999 passes and 9999.5 is rejected by the first
                    // branch. The term is then checked against 30.
                    if (tab01.findViewById<EditText>(R.id.et_tabOne_one).text.toString()
                            .toDouble() > 9999
                    ) {
                        Toast.makeText(this@MortgageActivity, "贷款金额最高为9999w元！", Toast.LENGTH_SHORT).show()
                        return
                    } else if (tab01.findViewById<EditText>(R.id.et_tabOne_one).text.toString()
                            .toDouble() < 1
                    ) {
                        Toast.makeText(this@MortgageActivity, "贷款金额最低为1w元！", Toast.LENGTH_SHORT).show()
                        return
                    } else if (tab01.findViewById<EditText>(R.id.et_tabOne_three).text.toString()
                            .toInt() > 30
                    ) {
                        Toast.makeText(this@MortgageActivity, "贷款期限最高为30年！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    } else {
                        // Argument order is way, then the two business fields (amount, rate), then
                        // the two provident fields, then the term. This page fills the business
                        // pair and leaves the provident pair null.
                        val m: Mortgage = Mortgage(
                            way1,
                            tab01.findViewById<EditText>(R.id.et_tabOne_one).text.toString(),
                            tab01.findViewById<EditText>(R.id.et_tabOne_two).text.toString(),
                            null,
                            null,
                            tab01.findViewById<EditText>(R.id.et_tabOne_three).text.toString()
                        )
                        toActivityResult(m)
                    }
                }
            }

        })

        // Provident-fund page: the same check order as the business page, with the amount cap at
        // 100 instead of 9999.
        val button_tabTwo_two = tab02.findViewById<TextView>(R.id.bt_start_2)
        RxUtils.doubleClick(button_tabTwo_two, object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (tab02.findViewById<EditText>(R.id.et_tabTwo_one).text.toString().isEmpty()) {
                    Toast.makeText(this@MortgageActivity, "请输入贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab02.findViewById<EditText>(R.id.et_tabTwo_two).text.toString()
                        .isEmpty()
                ) {
                    Toast.makeText(this@MortgageActivity, "请输入利率！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab02.findViewById<EditText>(R.id.et_tabTwo_three).text.toString()
                        .isEmpty() || tab02.findViewById<EditText>(
                        R.id.et_tabTwo_three
                    ).text.toString() == "0"
                ) {
                    Toast.makeText(this@MortgageActivity, "请输入贷款年限！", Toast.LENGTH_SHORT)
                        .show()
                    return
                } else {
                    if (!CheckNum.isNumber(tab02.findViewById<EditText>(R.id.et_tabTwo_one).text.toString()) || !CheckNum.isNumber(
                            tab02.findViewById<EditText>(R.id.et_tabTwo_two).text.toString()
                        ) || tab02.findViewById<EditText>(R.id.et_tabTwo_three).text.toString()
                            .toIntOrNull() == null
                    ) {
                        Toast.makeText(this@MortgageActivity, "输入的数字不合法！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    // The amount must lie between 1 and 100 inclusive, so 120 stops here even
                    // though the business page would accept it.
                    if (tab02.findViewById<EditText>(R.id.et_tabTwo_one).text.toString()
                            .toDouble() > 100
                    ) {
                        Toast.makeText(this@MortgageActivity, "公积金贷款金额最高为100w元！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    } else if (tab02.findViewById<EditText>(R.id.et_tabTwo_one).text.toString()
                            .toDouble() < 1
                    ) {
                        Toast.makeText(this@MortgageActivity, "公积金贷款金额最低为1w元！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    } else if (tab02.findViewById<EditText>(R.id.et_tabTwo_three).text.toString()
                            .toInt() > 30
                    ) {
                        Toast.makeText(this@MortgageActivity, "贷款期限最高为30年！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    } else {
                        // Fills the provident pair and leaves the business pair null, the mirror
                        // of the page-0 call.
                        val m: Mortgage = Mortgage(
                            way2,
                            null,
                            null,
                            tab02.findViewById<EditText>(R.id.et_tabTwo_one).text.toString(),
                            tab02.findViewById<EditText>(R.id.et_tabTwo_two).text.toString(),
                            tab02.findViewById<EditText>(R.id.et_tabTwo_three).text.toString()
                        )
                        toActivityResult(m)
                    }
                }
            }
        })

        val button_tabThree_two = tab03.findViewById<TextView>(R.id.bt_start_3)
        // Combination page: four amount and rate fields plus the term. Empty checks run in field
        // order, then all five format checks together, then the business range, the provident
        // range and the term cap.
        RxUtils.doubleClick(button_tabThree_two, object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (tab03.findViewById<EditText>(R.id.et_tabThree_two).text.toString()
                        .isEmpty()
                ) {
                    Toast.makeText(this@MortgageActivity, "请输入商业贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab03.findViewById<EditText>(R.id.et_tabThree_three).text.toString()
                        .isEmpty()
                ) {
                    Toast.makeText(this@MortgageActivity, "请输入商业贷款利率！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab03.findViewById<EditText>(R.id.et_tabThree_four).text.toString()
                        .isEmpty()
                ) {
                    Toast.makeText(this@MortgageActivity, "请输入公积金贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab03.findViewById<EditText>(R.id.et_tabThree_five).text.toString()
                        .isEmpty()
                ) {
                    Toast.makeText(this@MortgageActivity, "请输入公积金贷款利率！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab03.findViewById<EditText>(R.id.et_tabThree_six).text.toString()
                        .isEmpty() || tab03.findViewById<EditText>(
                        R.id.et_tabThree_six
                    ).text.toString() == "0"
                ) {
                    Toast.makeText(this@MortgageActivity, "请输入贷款年限！", Toast.LENGTH_SHORT)
                        .show()
                    return
                } else {
                    // One toast covers all five fields, so the message does not say which field
                    // failed the format check.
                    if (!CheckNum.isNumber(
                            tab03.findViewById<EditText>(
                                R.id.et_tabThree_two
                            ).text.toString()
                        ) || !CheckNum.isNumber(
                            tab03.findViewById<EditText>(
                                R.id.et_tabThree_three
                            ).text.toString()
                        ) || !CheckNum.isNumber(
                            tab03.findViewById<EditText>(
                                R.id.et_tabThree_four
                            ).text.toString()
                        ) || !CheckNum.isNumber(
                            tab03.findViewById<EditText>(
                                R.id.et_tabThree_five
                            ).text.toString()
                        ) || tab03.findViewById<EditText>(
                                R.id.et_tabThree_six
                            ).text.toString().toIntOrNull() == null
                    ) {
                        Toast.makeText(this@MortgageActivity, "输入的数字不合法！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    // Example: business 500 with provident 120 passes both business bounds, then
                    // stops at the provident 100 cap. Business 0.5 stops at the business minimum
                    // before the provident amount is looked at.
                    if (tab03.findViewById<EditText>(R.id.et_tabThree_two).text.toString()
                            .toDouble() > 9999
                    ) {
                        Toast.makeText(this@MortgageActivity, "商业贷款金额最高为9999w元！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    } else if (tab03.findViewById<EditText>(R.id.et_tabThree_two).text.toString()
                            .toDouble() < 1
                    ) {
                        Toast.makeText(this@MortgageActivity, "商业贷款金额最低为1w元！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    } else if (tab03.findViewById<EditText>(R.id.et_tabThree_four).text.toString()
                            .toDouble() > 100
                    ) {
                        Toast.makeText(this@MortgageActivity, "公积金贷款金额最高为100w元！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    } else if (tab03.findViewById<EditText>(R.id.et_tabThree_four).text.toString()
                            .toDouble() < 1
                    ) {
                        Toast.makeText(this@MortgageActivity, "公积金贷款金额最低为1w元！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    } else if (tab03.findViewById<EditText>(R.id.et_tabThree_six).text.toString()
                            .toInt() > 30
                    ) {
                        Toast.makeText(this@MortgageActivity, "贷款期限最多30年！", Toast.LENGTH_SHORT)
                            .show()
                        return
                    } else {
                        // Fills all four amount and rate slots, in the same positions the other
                        // two pages use for their single pair.
                        val m: Mortgage = Mortgage(
                            way3,
                            tab03.findViewById<EditText>(R.id.et_tabThree_two).text.toString(),
                            tab03.findViewById<EditText>(R.id.et_tabThree_three).text.toString(),
                            tab03.findViewById<EditText>(R.id.et_tabThree_four).text.toString(),
                            tab03.findViewById<EditText>(R.id.et_tabThree_five).text.toString(),
                            tab03.findViewById<EditText>(R.id.et_tabThree_six).text.toString()
                        )
                        toActivityResult(m)
                    }
                }
            }
        })

        // Insertion order defines the page index, and it must match the 0, 1, 2 used by the tab
        // listener and onPageSelected.
        mViews.add(tab01)
        mViews.add(tab02)
        mViews.add(tab03)

        // Serves the three prebuilt views instead of creating pages on demand.
        mAdapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key object.
                return view == `object`
            }

            override fun getCount(): Int {
                return mViews.size
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Removes by position from mViews, which is the same instance instantiateItem
                // added for that position.
                container.removeView(mViews[position])
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = mViews[position]
                container.addView(view)
                return view
            }
        }
        viewPager.adapter = mAdapter
        // Keeps the tab row in step with swipes; only page selection matters here, and the scroll
        // callbacks are left empty.
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Switches on the pager's current index. Any index beyond the three pages falls to
                // the else branch and leaves the tabs as they are.
                when (viewPager.currentItem) {
                    0 -> updateMortgageRadioOne()
                    1 -> updateMortgageRadioTwo()
                    2 -> updateMortgageRadioThree()
                    else -> {
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
}

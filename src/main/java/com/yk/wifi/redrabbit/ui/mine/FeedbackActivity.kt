/*
 * Collects a feedback message, a contact number and a category, then submits them through
 * FeedbackViewModel.fetchFeedback as a FeedbackBean. Each reply on the view model's feedbackData
 * is shown as a toast, and the screen then closes. The chosen category lives in feedbackType,
 * which the radio group updates and the submit handler reads. A reusable dialog shows contact
 * details and copies a fixed text to the clipboard.
 */
package com.yk.wifi.redrabbit.ui.mine

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.model.FeedbackBean
import com.yk.wifi.redrabbit.ui.base.BaseVMActivity
import com.yk.wifi.redrabbit.util.AppUtils
import com.yk.wifi.redrabbit.util.DeviceUtils
import com.yk.wifi.redrabbit.util.StatusBarUtil
import com.yk.wifi.redrabbit.util.StringUtils
import com.yk.wifi.redrabbit.util.ToastUtils
import com.yk.wifi.redrabbit.viewmodel.FeedbackViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

import org.jetbrains.anko.textColor

/**
 * 意见反馈
 */
class FeedbackActivity : BaseVMActivity<FeedbackViewModel>() {
    /**
     * Layout resource whose views initView looks up by id.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_feedback
    }

    /**
     * Category code sent with the feedback: 1, 2, 3 or 99 depending on the checked radio button,
     * starting at 1 before any choice is made.
     */
    var feedbackType = 1
    override fun initData() {

    }

    /**
     * Resolves the view model through Koin's getViewModel, scoped to this activity.
     */
    override fun initVM(): FeedbackViewModel {
        return getViewModel()
    }

     /**
      * Created on the first showContact call and reused on later calls.
      */
     private var mDialog: Dialog? = null

     private fun showContact() {
         if (mDialog == null) {
             mDialog = Dialog(this, R.style.dialog)
         }
         // The content view is set again on every call, so the close and copy listeners below are
         // attached to the fresh views each time.
         mDialog!!.setContentView(R.layout.service_contact_dialog)

         mDialog!!.findViewById<View>(R.id.ll_close).setOnClickListener {

             mDialog!!.dismiss()
         }
         // Copies a fixed plain-text value under the label "Label" and confirms with a toast; the
         // dialog stays open.
         mDialog!!.findViewById<View>(R.id.tv_copy).setOnClickListener {
             val myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
             val myClip = ClipData.newPlainText("Label", "123456789")
             myClipboard.setPrimaryClip(myClip)
             Toast.makeText(application, "复制成功", Toast.LENGTH_SHORT).show()
         }

         // A tap outside the dialog dismisses it as well as the close button.
         mDialog!!.setCanceledOnTouchOutside(true)

         mDialog!!.show()
     }

    /**
     * Any emitted string is toasted and the activity finishes, so every result from fetchFeedback
     * ends this screen.
     */
    override fun startObserve() {
        mViewModel.feedbackData.observe(this) {
            ToastUtils.showShort(it)
            finish()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        val rl_top = findViewById<RelativeLayout>(R.id.rl_top)
        // Pads the top bar so it sits below the status bar.
        StatusBarUtil.setPaddingSmart(this, rl_top)
        StatusBarUtil.darkMode(this)
        findViewById<TextView>(R.id.tv_title).text = "意见反馈"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<EditText>(R.id.et_idea).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the length from the field rather than from s and toasts on every change
                // while the text holds 200 or more characters. For example, each further edit at
                // 205 characters toasts again.
                if (findViewById<EditText>(R.id.et_idea).text.length >= 200) {
                    ToastUtils.showShort("已达到最大输入限制")
                }

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Maps the checked option to a code (rb_jy→1, rb_ts→2, rb_gz→3, rb_qt→99). It also gives
        // the checked button color_bb and the other three color_jBAAAAA, so exactly one option is
        // highlighted.
        findViewById<RadioGroup>(R.id.rg_feedback).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.rb_jy -> {
                    feedbackType = 1
                    findViewById<RadioButton>(R.id.rb_jy).textColor = resources.getColor(R.color.color_bb)
                    findViewById<RadioButton>(R.id.rb_ts).textColor = resources.getColor(R.color.color_jBAAAAA)
                    findViewById<RadioButton>(R.id.rb_gz).textColor = resources.getColor(R.color.color_jBAAAAA)
                    findViewById<RadioButton>(R.id.rb_qt).textColor = resources.getColor(R.color.color_jBAAAAA)

                }
                R.id.rb_ts -> {
                    feedbackType = 2
                    findViewById<RadioButton>(R.id.rb_jy).textColor = resources.getColor(R.color.color_jBAAAAA)
                    findViewById<RadioButton>(R.id.rb_ts).textColor = resources.getColor(R.color.color_bb)
                    findViewById<RadioButton>(R.id.rb_gz).textColor = resources.getColor(R.color.color_jBAAAAA)
                    findViewById<RadioButton>(R.id.rb_qt).textColor = resources.getColor(R.color.color_jBAAAAA)
                }
                R.id.rb_gz -> {
                    feedbackType = 3
                    findViewById<RadioButton>(R.id.rb_jy).textColor = resources.getColor(R.color.color_jBAAAAA)
                    findViewById<RadioButton>(R.id.rb_ts).textColor = resources.getColor(R.color.color_jBAAAAA)
                    findViewById<RadioButton>(R.id.rb_gz).textColor = resources.getColor(R.color.color_bb)
                    findViewById<RadioButton>(R.id.rb_qt).textColor = resources.getColor(R.color.color_jBAAAAA)
                }
                R.id.rb_qt -> {
                    feedbackType = 99
                    findViewById<RadioButton>(R.id.rb_jy).textColor = resources.getColor(R.color.color_jBAAAAA)
                    findViewById<RadioButton>(R.id.rb_ts).textColor = resources.getColor(R.color.color_jBAAAAA)
                    findViewById<RadioButton>(R.id.rb_gz).textColor = resources.getColor(R.color.color_jBAAAAA)
                    findViewById<RadioButton>(R.id.rb_qt).textColor = resources.getColor(R.color.color_bb)
                }
            }
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // Compares the raw, untrimmed length, so a number with a leading space and ten digits
            // passes at 11 characters. A 10-digit entry is rejected here before the content check
            // runs.
            if (findViewById<EditText>(R.id.et_phone).text.toString().length!=11) {
                ToastUtils.showShort("请输入正确的手机号码")
                return@setOnClickListener
            }

            // Trimming removes every character up to and including a space, so content made only
            // of spaces or control characters counts as empty.
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_idea).text.toString().trim { it <= ' ' })||StringUtils.isEmpty(findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' })||findViewById<EditText>(R.id.et_phone).text.toString().length!=11) {
                ToastUtils.showShort("反馈内容或者联系人不能为空")
            } else {
                // Fills the bean with a fixed source tag, app version, device id, trimmed text
                // fields and the current feedbackType. The answer comes back through the
                // feedbackData observer in startObserve.
                val feedbackBean = FeedbackBean()
                feedbackBean.appSource = "ctwfC"
                feedbackBean.appVersion = AppUtils.getAppVersionName()
                feedbackBean.deviceId = DeviceUtils.getUniqueDeviceId()
                feedbackBean.content = findViewById<EditText>(R.id.et_idea).text.toString().trim { it <= ' ' }
                feedbackBean.contactInformation = findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' }
                feedbackBean.feedbackType = feedbackType
                mViewModel.fetchFeedback(feedbackBean)
            }
        }

        // Opens the contact dialog, which is created on the first tap.
        findViewById<TextView>(R.id.tv_lxkf).setOnClickListener { showContact() }

    }
}

/*
 * Drives FeedbackActivity against a MockWebServer. It covers a successful submit, the contact
 * dialog's copy action, input checks that send nothing, and a server refusal that leaves the
 * screen open. Replies come over a real socket, so the tests wait in wall-clock time while running
 * the main looper.
 */
package com.yk.wifi.redrabbit.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.yk.wifi.redrabbit.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    /**
     * A new server for each test instance; setUp starts it and tearDown shuts it down.
     */
    private val server = MockWebServer()
    private lateinit var activity: FeedbackActivity

    @Before
    fun setUp() {
        // Listens on loopback port 8089, where the app's requests are expected to arrive; the
        // server starts before the activity is built.
        server.start(InetAddress.getByName("127.0.0.1"), 8089)
        activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    private fun submit(phone: String, idea: String) {
        activity.findViewById<EditText>(R.id.et_phone)!!.setText(phone)
        activity.findViewById<EditText>(R.id.et_idea)!!.setText(idea)
        activity.findViewById<View>(R.id.tv_commit)!!.performClick()
    }

    /**
     * Keeps running the main looper and sleeping 20 ms for up to 5 s while cond holds. The network
     * reply arrives on another thread, so a single idle() can run before it lands. It returns
     * without failing on timeout, so the caller asserts afterwards.
     */
    private fun idleWhile(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun feedbackIsSentAnsweredAndCloses() {
        // A code 200 reply with a msg makes FeedbackRepository return Success, and the activity
        // toasts that msg.
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"提交成功，感谢您的反馈","data":null}"""))
        activity.findViewById<View>(R.id.rb_qt)!!.performClick()
        // The surrounding spaces in the idea are trimmed: the request body must carry the text
        // without them.
        submit("13800000000", " 很好用 ")
        idleWhile { !activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val request = server.takeRequest()
        assertEquals("/feedback", request.path)
        val body = request.body.readUtf8()
        // Each fragment must appear in the JSON body; feedbackType 99 comes from the rb_qt choice
        // clicked above.
        for (part in listOf("\"content\":\"很好用\"", "\"contactInformation\":\"13800000000\"",
                "\"feedbackType\":99", "\"appVersion\":\"1.0.0\"", "\"appSource\":\"ctwfC\"")) {
            assertTrue(body, body.contains(part))
        }
    }

    @Test
    fun contactDialogCopiesTheNumber() {
        activity.findViewById<View>(R.id.tv_lxkf)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying puts the number "123456789" on the clipboard and toasts the expected text.
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.ll_close).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun badInputsAndRefusalKeepTheScreenOpen() {
        // An empty phone fails the phone-number check. A whitespace-only idea, or a phone of
        // spaces only, gets the empty-field toast. None of these sends a request.
        for ((phone, idea, toast) in listOf(
            Triple("", "很好用", "请输入正确的手机号码"),
            Triple("13800000000", " \n ", "反馈内容或者联系人不能为空"),
            Triple("           ", "很好用", "反馈内容或者联系人不能为空"))) {
            submit(phone, idea)
            assertEquals("'$phone'", toast, ShadowToast.getTextOfLatestToast())
        }
        assertEquals(0, server.requestCount)
        // Setting 200 characters triggers the input-limit toast.
        activity.findViewById<EditText>(R.id.et_idea)!!.setText("字".repeat(200))
        assertEquals("已达到最大输入限制", ShadowToast.getTextOfLatestToast())

        // FeedbackRepository turns code 400 into an Error, so the screen stays open and no new
        // toast appears.
        server.enqueue(MockResponse().setBody("""{"code":400,"msg":"反馈内容不能为空","data":null}"""))
        val toasts = ShadowToast.shownToastCount()
        submit("13800000000", "很好用")
        // Waits for the request to reach the server, then runs the looper for 500 ms so any reply
        // handling has time to show.
        server.takeRequest(5, TimeUnit.SECONDS)
        val end = System.currentTimeMillis() + 500
        idleWhile { System.currentTimeMillis() < end }
        assertFalse(activity.isFinishing)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }
}

/*
 * Tests the mine tab's rows: agreement pages opened in CTWebActivity, the about screen's version,
 * and the update check against a MockWebServer. The update check fetches a config entry, parses a
 * version JSON string from it, and shows UpdateDialog only for a newer version. Every refusal or
 * unreadable payload ends in the up-to-date toast.
 */
package com.yk.wifi.redrabbit.ui.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.dialog.UpdateDialog
import com.yk.wifi.redrabbit.ui.MainActivity
import com.yk.wifi.redrabbit.ui.h5.CTWebActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * Started on loopback port 8089 for each test; the update-check request must arrive here.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() = server.start(InetAddress.getByName("127.0.0.1"), 8089)

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    /**
     * Builds MainActivity and switches to the mine tab; the idle lets the fragment transaction run
     * so the tab's rows exist.
     */
    private fun mineTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_two)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Clicks a row, takes the intent it started and builds that activity with it, so the page
     * opens as the app would open it.
     */
    private fun open(from: Activity, row: Int): Activity {
        from.findViewById<View>(row)!!.performClick()
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Runs the main looper and sleeps 20 ms until cond holds or 5 s pass, then asserts it, so a
     * timeout fails the test.
     */
    private fun await(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(cond())
    }

    /** Clicks 检查更新 on a fresh mine tab with the server answering [reply]. */
    private fun checkUpdate(reply: String) {
        // Notes the toast count and the latest dialog before the click, then waits for either a
        // new toast or a different dialog, because a reply can end in either.
        server.enqueue(MockResponse().setBody(reply))
        val toasts = ShadowToast.shownToastCount()
        val dialog = ShadowDialog.getLatestDialog()
        mineTab().findViewById<View>(R.id.rl_update)!!.performClick()
        await { ShadowToast.shownToastCount() > toasts || ShadowDialog.getLatestDialog() !== dialog }
    }

    /**
     * Wraps value as a JSON string inside a code 200 config reply, escaping its quotes. For
     * example, config(newer) carries newer's quotes as \" so the outer JSON stays valid.
     */
    private fun config(value: String, status: Int = 1) =
        """{"code":200,"msg":"ok","data":{"configValue":"${value.replace("\"", "\\\"")}","status":$status}}"""

    /**
     * Version 1.0.1 is newer than the app's V1.0.0 shown on the about screen; mustUpdate is false.
     */
    private val newer = """{"versionId":"1.0.1","versionBody":"修复","downloadUrl":"http://127.0.0.1:8089/d","mustUpdate":false}"""

    @Test
    fun agreementsOpenTheirPagesInTheWebScreen() {
        val main = mineTab()
        // rl_xyzc opens a further screen, which holds the privacy and user agreement rows.
        val mine = open(main, R.id.rl_xyzc)
        for ((from, row, key, title) in listOf(
            listOf(main, R.id.rl_sdk, "sdk_list_agreement", "第三方SDK列表"),
            listOf(main, R.id.rl_detailed, "detailed_list_agreement", "收集个人信息明示清单"),
            listOf(mine, R.id.rl_ys, "privacy_agreement", "隐私政策"),
            listOf(mine, R.id.rl_user, "user_agreement", "用户协议"))) {
            // The rows mix types, so the list is of Any and each item is cast back.
            val web = open(from as Activity, row as Int)
            assertTrue(web is CTWebActivity)
            assertEquals(title, web.findViewById<TextView>(R.id.tv_title)!!.text.toString())
            // Each page loads api_host followed by agreement/<key>.html.
            assertEquals(web.getString(R.string.api_host) + "agreement/$key.html",
                shadowOf(web.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
        }
    }

    @Test
    fun aboutUsShowsTheVersion() {
        val about = open(mineTab(), R.id.rl_gywm)
        assertEquals("V1.0.0", about.findViewById<TextView>(R.id.tv_version)!!.text.toString())
    }

    @Test
    fun updateCheckShowsDialogForNewerAndToastForSameVersion() {
        checkUpdate(config(newer))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is UpdateDialog && dialog.isShowing)
        assertEquals("V1.0.1", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
        val request = server.takeRequest()
        assertEquals("/config", request.path)
        // The check posts to /config and asks for the version_message_info key.
        assertTrue(request.body.readUtf8().contains("\"configKey\":\"version_message_info\""))

        // The same version as the app gives the up-to-date toast instead of a dialog.
        checkUpdate(config(newer.replace("1.0.1", "1.0.0")))
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateCheckReportsLatestOnRefusalsAndBadPayloads() {
        // Covers a non-200 code, status 0, an empty value and a value that is not JSON; each must
        // give the up-to-date toast and no UpdateDialog.
        for (reply in listOf(
            """{"code":404,"msg":"unknown configKey","data":null}""",
            config(newer, status = 0),
            config(""),
            config("not json"))) {
            checkUpdate(reply)
            assertEquals(reply, "您已是最新版本", ShadowToast.getTextOfLatestToast())
            assertTrue(ShadowDialog.getLatestDialog() !is UpdateDialog)
        }
    }
}

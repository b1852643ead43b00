/*
 * Checks the login screen's validation and that a successful login is remembered across launches.
 * Also checks that the bottom tabs and page swipes keep the pager and the tab highlight in step.
 */
package com.quaberex.canary

import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.quaberex.canary.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginAndTabsTest {

    @Test
    fun firstLoginStoresTheAccountAndLaterStartsSkipTheLoginScreen() {
        val screen = launch()
        assertTrue(screen is LoginActivity)
        assertFalse(screen.isFinishing)

        // An empty account is rejected with a toast, and the screen stays open.
        login("", "123", screen)
        assertEquals("输入信息有误", lastToast())
        assertFalse(screen.isFinishing)

        assertTrue(login("tom", "123", screen).next() is MainActivity)
        // A second launch finishes the login screen at once and forwards to MainActivity, which
        // shows the login was stored.
        val again = launch()
        assertTrue(again.isFinishing)
        assertTrue(again.next() is MainActivity)
    }

    @Test
    fun aLoginScreenOpenBeforeTheFirstLoginChecksTheStoredPair() {
        // This screen opens before any login. A second screen then logs in, so this one must check
        // against the pair stored afterwards, not the state it saw on creation.
        val earlier = launch()
        login("tom", "123").next()

        login("tom", "456", earlier)
        assertEquals("账号或者密码错误", lastToast())
        assertFalse(earlier.isFinishing)
        assertTrue(login("tom", "123", earlier).next() is MainActivity)
    }

    @Test
    fun tabsAndSwipesSwitchThePageAndTheHighlight() {
        val main = loggedIn()
        val pager = main.findViewById<ViewPager>(R.id.vp_content)
        val select = ContextCompat.getColor(main, R.color.text_select)
        val default = ContextCompat.getColor(main, R.color.text_default)
        fun color(id: Int) = main.findViewById<TextView>(id).currentTextColor
        assertEquals(select, color(R.id.tv_good))

        // The order ends back on page 0, so the final highlight check on tv_user tests that it was
        // cleared.
        for ((id, page) in listOf(R.id.tv_shopCar to 1, R.id.tv_user to 2, R.id.tv_good to 0)) {
            main.click(id)
            assertEquals(page, pager.currentItem)
            assertEquals(select, color(id))
        }
        assertEquals(default, color(R.id.tv_user))

        // Setting currentItem stands in for a swipe. The highlight must follow the page change
        // itself, not only tab clicks.
        pager.currentItem = 2
        assertEquals(select, color(R.id.tv_user))
        assertEquals(default, color(R.id.tv_good))
    }
}

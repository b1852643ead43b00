/*
 * Covers the user tab: editing the delivery address, logging out, and opening the about and
 * contact pages. Every test starts logged in with the user tab selected. Stored values are read
 * through ShareUtil to confirm what actually persisted.
 */
package com.quaberex.canary

import android.app.Activity
import android.widget.TextView
import com.quaberex.canary.ui.activity.AboutActivity
import com.quaberex.canary.ui.activity.ContactUsActivity
import com.quaberex.canary.ui.activity.LoginActivity
import com.quaberex.canary.util.ShareUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserPageTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // The user tab is clicked here so each test starts on that page.
        main = loggedIn()
        main.click(R.id.tv_user)
    }

    private fun shownAddress(screen: Activity = main) = screen.findViewById<TextView>(R.id.tv_userAddress).text.toString()

    @Test
    fun theAddressScreenStoresAFilledAddressAndTheUserPageShowsIt() {
        // Before any save, the page shows this default address.
        assertEquals("浙江省杭州市江干区", shownAddress())
        main.click(R.id.tv_address)
        // The request is kept so a result can be delivered for it after the address screen closes.
        val request = shadowOf(main).nextStartedActivity
        val address = start(request)
        address.click(R.id.tv_confirm)
        assertEquals("地址不能为空", lastToast())
        assertFalse(address.isFinishing)

        address.type(R.id.et_address, "上海市浦东新区")
        address.click(R.id.tv_confirm)
        assertEquals("地址保存成功", lastToast())
        assertTrue(address.isFinishing)
        // The result is cancelled, yet the new address still shows. So the user page re-reads the
        // stored address rather than relying on an OK result.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertEquals("上海市浦东新区", shownAddress())

        main.click(R.id.tv_address)
        val again = main.next()
        // The text is typed but never confirmed. Leaving through back must keep the earlier saved
        // address.
        again.type(R.id.et_address, "北京市")
        again.back()
        assertTrue(again.isFinishing)
        assertEquals("上海市浦东新区", ShareUtil.getUserAddress())
    }

    @Test
    fun logOutClearsTheStoredDataAndTheNextStartShowsTheLoginScreen() {
        // An address is stored first so the check after logout can show it was cleared.
        ShareUtil.setUserAddress("上海市浦东新区")
        main.click(R.id.tv_outLogin)
        assertTrue(main.isFinishing)
        assertTrue(main.next() is LoginActivity)

        val start = launch()
        // After logout, a launch no longer skips the login screen.
        assertFalse(start.isFinishing)
        val next = login("amy", "789", start).next() as MainActivity
        next.click(R.id.tv_user)
        // A different account sees the default address again, not the one stored before logout.
        assertEquals("浙江省杭州市江干区", shownAddress(next))
    }

    @Test
    fun aboutAndContactUsOpenAndTheirBackCloses() {
        // Each pair maps a user-page entry to the activity class it must open.
        for ((id, page) in listOf(R.id.tv_01 to AboutActivity::class.java, R.id.tv_02 to ContactUsActivity::class.java)) {
            main.click(id)
            val screen = main.next()
            assertEquals(page, screen.javaClass)
            screen.back()
            assertTrue(screen.isFinishing)
        }
    }
}

/*
 * Robolectric tests that drive the shopping flow through taps on real views: the goods list, a
 * good's detail screen, the cart, buying, and the order list. Before each test, setUp empties both
 * GoodUtil lists, opens the main screen through loggedIn() and keeps the adapter's goods. Each
 * test then clicks through the screens and checks both the text on screen and GoodUtil.goodList,
 * the list that adding to the cart fills.
 */
package com.quaberex.canary

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.quaberex.canary.adapter.MyGoodsAdapter
import com.quaberex.canary.entity.GoodVo
import com.quaberex.canary.ui.activity.GoodDetailActivity
import com.quaberex.canary.ui.activity.MyOrderActivity
import com.quaberex.canary.util.GoodUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingTest {
    private lateinit var main: MainActivity
    private lateinit var goods: List<GoodVo>

    @Before
    fun setUp() {
        // Both GoodUtil lists outlive a single test, so an entry left over from an earlier test
        // would break the exact list and count checks below.
        GoodUtil.goodList.clear()
        GoodUtil.getBuyGoodList().clear()
        main = loggedIn()
        // Expected titles and prices come from the same objects the rows are bound to, not from
        // fixed values.
        goods = (main.findViewById<RecyclerView>(R.id.rv_goods).adapter as MyGoodsAdapter).goods
    }

    private fun text(screen: View, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun RecyclerView.text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    /**
     * Taps the row at position on the main list and returns the activity that next() reports the
     * tap started.
     */
    private fun openGood(position: Int): Activity {
        main.findViewById<RecyclerView>(R.id.rv_goods).row(position).performClick()
        return main.next()
    }

    /**
     * Each position opens its own detail screen and taps its add button, so addToCart(0, 2) puts
     * goods[0] and then goods[2] into the cart.
     */
    private fun addToCart(vararg positions: Int) = positions.forEach { openGood(it).click(R.id.b_addCar) }

    @Test
    fun theGoodsListOpensTheTappedGood() {
        val list = main.findViewById<RecyclerView>(R.id.rv_goods)
        val good = goods[1]
        assertEquals(good.title, list.text(1, R.id.tv_introduce))
        assertEquals("$ ${good.price}", list.text(1, R.id.tv_price))
        assertEquals("${good.buyNum}人已购买", list.text(1, R.id.tv_buyNum))

        val detail = openGood(1)
        assertTrue(detail is GoodDetailActivity)
        assertEquals(good.title, text(detail.window.decorView, R.id.tv_title))
        assertEquals("$ ${good.price}", text(detail.window.decorView, R.id.tv_price))
    }

    @Test
    fun theDetailShowsIntroductionRowsSizedByTheImageAndAddsToTheCart() {
        val detail = openGood(0)
        val introduce = detail.findViewById<RecyclerView>(R.id.rvContent)
        val row = introduce.row(0)
        // Waits up to 250 x 20 ms, about five seconds, while the height is still a negative layout
        // constant such as WRAP_CONTENT, idling each turn so the loaded image can set the real
        // height.
        repeat(250) { if (row.layoutParams.height < 0) Thread.sleep(20).also { idle() } }
        // introduce_1 is 120 x 60, shown at the list's width
        assertEquals(introduce.width / 2, row.layoutParams.height)

        detail.click(R.id.b_addCar)
        assertEquals(listOf(goods[0]), GoodUtil.goodList)
        detail.back()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun theCartListsItsGoodsAndTotalAndDeletesRowsInAnyOrder() {
        addToCart(0, 1, 2)
        main.click(R.id.tv_shopCar)
        val cart = main.findViewById<RecyclerView>(R.id.rc_car)
        assertEquals(3, cart.adapter!!.itemCount)
        // The expected total sums every good in the list, so it matches the cart only when the
        // list holds exactly the three goods just added.
        assertEquals("$ ${goods.sumOf { it.price }}", text(cart.parent as View, R.id.tv_price))

        // Deleting row 0 removes goods[0] and shifts goods[2] up to row 1, so the next tap deletes
        // goods[2] and leaves only goods[1].
        cart.row(0).findViewById<View>(R.id.iv_delete).performClick().also { idle() }
        cart.row(1).findViewById<View>(R.id.iv_delete).performClick().also { idle() }
        assertEquals(listOf(goods[1]), GoodUtil.goodList)
        assertEquals(1, cart.adapter!!.itemCount)
        assertEquals(goods[1].title, cart.text(0, R.id.tv_name))
        assertEquals("$ ${goods[1].price}", text(cart.parent as View, R.id.tv_price))
    }

    @Test
    fun buyingRecordsTheCartAndMyOrdersListsIt() {
        addToCart(0, 2)
        main.click(R.id.tv_shopCar)
        main.click(R.id.tv_buy)
        assertEquals("下单成功", lastToast())
        // the bought goods leave the cart, so buying again records no second order of them
        assertEquals(0, main.findViewById<RecyclerView>(R.id.rc_car).adapter!!.itemCount)
        main.click(R.id.tv_buy)

        main.click(R.id.tv_user)
        main.click(R.id.tv_order)
        val orders = main.next()
        assertTrue(orders is MyOrderActivity)
        val list = orders.findViewById<RecyclerView>(R.id.rvContent)
        // One order for each bought good, goods[0] and then goods[2], so row 1 holds goods[2].
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(goods[2].title, list.text(1, R.id.tv_title))
        assertEquals("$ ${goods[2].price}", list.text(1, R.id.tv_price))
        orders.back()
        assertTrue(orders.isFinishing)
    }
}

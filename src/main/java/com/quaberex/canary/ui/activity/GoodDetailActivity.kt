/*
 * Shows one good read from the launching intent: its image, title, price and a fixed two-image
 * introduction list. A button passes that same good to GoodUtil.addGood and confirms with a toast.
 */
package com.quaberex.canary.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.quaberex.canary.R
import com.quaberex.canary.adapter.GoodDetailAdapter
import com.quaberex.canary.entity.GoodVo
import com.quaberex.canary.show
import com.quaberex.canary.showToast
import com.quaberex.canary.util.GoodUtil

class GoodDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_good_detail)
        // The extra must be a GoodVo stored under "good". If it is missing, the cast throws and
        // the screen fails to open.
        val goodVo = intent.getSerializableExtra("good") as GoodVo
        findViewById<Toolbar>(R.id.toolBar).setNavigationOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_good).show(goodVo.imagePath)
        findViewById<TextView>(R.id.tv_title).text = goodVo.title
        // The backslash escapes the dollar sign, so a price of 59 reads "$ 59".
        findViewById<TextView>(R.id.tv_price).text = "\$ ${goodVo.price}"
        findViewById<RecyclerView>(R.id.rvContent).apply {
            this.layoutManager = LinearLayoutManager(this@GoodDetailActivity)
            this.adapter = GoodDetailAdapter(listOf(R.drawable.introduce_1, R.drawable.introduce_2))
        }
        // Nothing here blocks repeated taps, so each tap calls addGood again with the same object.
        findViewById<Button>(R.id.b_addCar).setOnClickListener {
            GoodUtil.addGood(goodVo)
            showToast("已加入购物车")
        }
    }
}

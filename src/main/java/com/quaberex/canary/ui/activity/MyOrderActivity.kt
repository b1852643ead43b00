/*
 * Shows the list returned by GoodUtil.getBuyGoodList() through MyOrderAdapter in a RecyclerView,
 * and the toolbar's navigation button closes the screen. The list is fetched once, when
 * initRecycler runs from onCreate.
 */
package com.quaberex.canary.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar

import com.quaberex.canary.R
import com.quaberex.canary.adapter.MyOrderAdapter
import com.quaberex.canary.util.GoodUtil

class MyOrderActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_order)
        initToolbar()
        initRecycler()
    }

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.toolBar).setNavigationOnClickListener { finish() }
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.rvContent).apply {
            // LinearLayoutManager defaults to vertical orientation, so items stack one per row. A
            // RecyclerView lays out nothing until a layout manager is set.
            this.layoutManager = LinearLayoutManager(this@MyOrderActivity)
        }

        findViewById<RecyclerView>(R.id.rvContent).apply {
            this.adapter = MyOrderAdapter(GoodUtil.getBuyGoodList())
        }
    }

}

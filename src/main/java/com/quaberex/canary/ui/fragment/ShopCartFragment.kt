/*
 * Shows the shared cart from GoodUtil as a list with a running total, and lets the user remove
 * items or check out. The fragment keeps its own goodList copy for the adapter to render.
 * setUserVisibleHint refills that copy from GoodUtil.goodList whenever the page becomes visible.
 * Delete and buy change both lists together, so they stay index-aligned. setPrice reads the
 * fragment's view, so it works only once onCreateView has returned one.
 */
package com.quaberex.canary.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quaberex.canary.R
import com.quaberex.canary.adapter.MyCarAdapter
import com.quaberex.canary.entity.GoodVo
import com.quaberex.canary.showToast
import com.quaberex.canary.util.GoodUtil

class ShopCartFragment : Fragment() {
    private lateinit var myCarAdapter: MyCarAdapter
    private lateinit var rvCar: RecyclerView
    /**
     * Must hold the same items in the same order as GoodUtil.goodList, because a delete removes
     * the same index from both lists.
     */
    private lateinit var goodList: ArrayList<GoodVo>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView = inflater.inflate(R.layout.fragment_shop_cart, container, false)
        rvCar = mView.findViewById(R.id.rc_car)
        // Creates goodList and myCarAdapter, which every later callback relies on.
        initRecycler()
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            // Copies the cart into the purchase list before the lists are cleared; clearing first
            // would record nothing.
            GoodUtil.setBuyGoodList(goodList)
            GoodUtil.goodList.clear()
            goodList.clear()
            myCarAdapter.notifyDataSetChanged()
            // The list is now empty, so the total shows 0.
            setPrice()
            showToast("下单成功")
        }
    }

    private fun initRecycler() {
        rvCar.layoutManager = LinearLayoutManager(context)
        goodList = ArrayList()
        myCarAdapter = MyCarAdapter(goodList)
        rvCar.adapter = myCarAdapter

        // Removing an item drops it from both the shown list and the shared cart
        myCarAdapter.itemDeleteClickListener = {
            goodList.removeAt(it)
            GoodUtil.goodList.removeAt(it)
            myCarAdapter.notifyItemRemoved(it)
            myCarAdapter.notifyItemRangeChanged(it, myCarAdapter.itemCount - it)
            setPrice()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The copy is replaced rather than appended to, so showing the page again does not
            // duplicate items.
            goodList.clear()
            goodList.addAll(GoodUtil.goodList)
            myCarAdapter.notifyDataSetChanged()
            setPrice()
        }
    }

    private fun setPrice() {
        // Sums integer prices; for example, items priced 3 and 5 display as "$ 8".
        var pri = 0
        for (good in goodList) {
            pri += good.price
        }
        view!!.findViewById<TextView>(R.id.tv_price).apply {
            text = "$ $pri"
        }
    }
}

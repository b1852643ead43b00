/*
 * Builds the goods tab as a bare RecyclerView over a fixed three-item list. Tapping a row opens
 * GoodDetailActivity with that row's GoodVo as the "good" extra.
 */
package com.quaberex.canary.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quaberex.canary.R
import com.quaberex.canary.adapter.MyGoodsAdapter
import com.quaberex.canary.entity.GoodVo
import com.quaberex.canary.ui.activity.GoodDetailActivity

class GoodsFragment : Fragment() {
    /**
     * This one list feeds both the adapter and the click handler, so their positions line up.
     */
    private val goods = listOf(
        GoodVo(R.drawable.good_1, "纯棉短袖T恤", 59, 1280),
        GoodVo(R.drawable.good_2, "无线蓝牙耳机", 199, 356),
        GoodVo(R.drawable.good_3, "不锈钢保温杯", 89, 742)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout's root must be a RecyclerView. It becomes the fragment's whole view.
        val rvGoods = inflater.inflate(R.layout.fragment_goods, container, false) as RecyclerView
        rvGoods.layoutManager = LinearLayoutManager(context)
        rvGoods.adapter = MyGoodsAdapter(goods).apply {
            // The lambda receives the tapped adapter position, which indexes straight into goods.
            onItemClickListener = {
                startActivity(Intent(activity, GoodDetailActivity::class.java).putExtra("good", goods[it]))
            }
        }
        return rvGoods
    }
}

/*
 * Binds each GoodVo in goods to a row inflated from item_goods_list, filling its image, buyer
 * count, price and title, and forwards row taps to onItemClickListener as positions.
 */
package com.quaberex.canary.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.quaberex.canary.R
import com.quaberex.canary.entity.GoodVo

class MyGoodsAdapter(var goods: List<GoodVo>) : RecyclerView.Adapter<MyGoodsAdapter.ViewHolder>() {

    /**
     * Starts as a no-op; the owner replaces it to receive the tapped row's position.
     */
    var onItemClickListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_goods_list, parent, false))
    }

    override fun getItemCount(): Int {
        return goods.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = goods[position]
        // imagePath is an Int, so Glide loads it as a drawable resource id.
        Glide.with(holder.itemView.context).load(data.imagePath).into(holder.ivGoods)
        holder.tvBuyNum.text = "${data.buyNum}人已购买"
        // A price of 25 shows as "$ 25".
        holder.tvPrice.text = "\$ ${data.price}"
        holder.tvIntroduce.text = data.title
        // Each bind resets the listener with the position captured at that bind.
        holder.itemView.setOnClickListener {
            onItemClickListener(position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivGoods: ImageView = itemView.findViewById(R.id.iv_good)
        var tvIntroduce: TextView = itemView.findViewById(R.id.tv_introduce)
        var tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        var tvBuyNum: TextView = itemView.findViewById(R.id.tv_buyNum)
    }
}

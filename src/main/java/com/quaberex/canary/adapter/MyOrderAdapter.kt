/*
 * Lists the goods in buyGoodList in a RecyclerView: each row from item_my_order gets the GoodVo's
 * image through the show extension, plus its price and title. Rows have no click handling, and the
 * list is kept by reference, so later changes appear only after the owner notifies the adapter.
 */
package com.quaberex.canary.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.quaberex.canary.R
import com.quaberex.canary.entity.GoodVo
import com.quaberex.canary.show

class MyOrderAdapter(private val buyGoodList: ArrayList<GoodVo>) : RecyclerView.Adapter<MyOrderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_order, parent, false))
    }


    override fun getItemCount(): Int {
        return buyGoodList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val goodVo = buyGoodList[position]
        holder.ivGood.show(goodVo.imagePath)
        // Uses the same "$ " price format as MyGoodsAdapter; the buyer count is not shown here.
        holder.tvPrice.text = "\$ ${goodVo.price}"
        holder.tvTitle.text = goodVo.title
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivGood: ImageView = itemView.findViewById(R.id.iv_good)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    }


}

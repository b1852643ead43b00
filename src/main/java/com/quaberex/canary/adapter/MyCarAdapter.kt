/*
 * Binds GoodVo cart items to rows showing an image, a title and a price. Taps on a row's delete
 * icon go to itemDeleteClickListener with the row's position.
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

class MyCarAdapter(private val goodList : ArrayList<GoodVo>): RecyclerView.Adapter<MyCarAdapter.ViewHolder>() {
    /* Does nothing until a delete handler is set */
    var itemDeleteClickListener = { position:Int ->
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCarAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car_list,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return goodList.size
    }

    override fun onBindViewHolder(holder: MyCarAdapter.ViewHolder, position: Int) {
        val  good = goodList[position]
        Glide.with(holder.ivShop.context).load(good.imagePath).into(holder.ivShop)
        holder.tvName.text = good.title
        // The price's string form follows a dollar sign and a space, for example "$ 12.5".
        holder.tvPrice.text = "$ ${good.price}"
        // The listener is replaced on each bind, so a recycled row reports the position it was
        // last bound to.
        holder.ivDelete.setOnClickListener {
            itemDeleteClickListener(position)
        }
    }

    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var ivShop: ImageView = itemView.findViewById<ImageView>(R.id.iv_shop)
        var tvName: TextView = itemView.findViewById<TextView>(R.id.tv_name)
        var tvNum: TextView = itemView.findViewById<TextView>(R.id.tv_buyNum)
        var tvPrice: TextView = itemView.findViewById<TextView>(R.id.tv_price)
        var ivDelete: ImageView = itemView.findViewById<ImageView>(R.id.iv_delete)

    }

}

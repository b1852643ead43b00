/*
 * Shows a list of drawable resource ids as full-width images whose height keeps each image's
 * aspect ratio. Each bind loads the resource through Glide into a ViewTarget on the holder's
 * ImageView. When the drawable is ready, the view's height is computed from its width and the
 * drawable's intrinsic size, written back through its layout params, and only then is the drawable
 * set.
 */
package com.quaberex.canary.adapter

import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.quaberex.canary.R
import android.view.View

class GoodDetailAdapter(private val contentList : List<Int>) : RecyclerView.Adapter<GoodDetailAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodDetailAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_good_detail,parent,false)
        return ViewHolder(view)

    }


    override fun getItemCount(): Int {
        return contentList.size
    }

    override fun onBindViewHolder(holder: GoodDetailAdapter.ViewHolder, position: Int) {
        Glide.with(holder.ivIntroduce.context).load(contentList[position]).into(object : ViewTarget<ImageView, Drawable>(holder.ivIntroduce) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The intrinsic size gives the image's own proportions, independent of how the
                // view is currently sized.
                val imgWidth = resource.intrinsicWidth.toFloat()
                val imgHeight = resource.intrinsicHeight.toFloat()

                var ivWidth = holder.ivIntroduce.width.toFloat()
                // Before its first layout the view's width is 0, so the screen width is used
                // instead. For example, a 1000x500 image on a 1080 px wide screen gets a height of
                // 1080 * (500 / 1000) = 540.
                if (ivWidth == 0f){
                    ivWidth = holder.ivIntroduce.resources.displayMetrics.widthPixels.toFloat()
                }
                val ivHeight = ivWidth * (imgHeight / imgWidth)
                val lp = holder.ivIntroduce.layoutParams
                lp.height = ivHeight.toInt()
                // The params are reassigned so the view requests a new layout with the new height.
                holder.ivIntroduce.layoutParams = lp
                holder.ivIntroduce.setImageDrawable(resource)
            }
        })
    }




    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val ivIntroduce :ImageView = itemView.findViewById(R.id.iv_introduce)

    }
}

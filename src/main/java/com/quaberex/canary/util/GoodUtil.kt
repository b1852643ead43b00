/*
 * Singleton holding shared GoodVo lists: goods are added one at a time, purchases in batches.
 */
package com.quaberex.canary.util

import com.quaberex.canary.entity.GoodVo

object GoodUtil {
    val goodList = ArrayList<GoodVo>()

    private val buyList = ArrayList<GoodVo>()

    fun addGood(goodVo: GoodVo) {
        goodList.add(goodVo)
    }

    fun setBuyGoodList(buyList: ArrayList<GoodVo>) {
        // Appends without clearing, so repeated calls keep earlier entries.
        this.buyList.addAll(buyList)
    }

    fun getBuyGoodList(): ArrayList<GoodVo> {
        // Returns the live list, so caller edits change the shared state.
        return buyList
    }
}

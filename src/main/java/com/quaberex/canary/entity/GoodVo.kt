/*
 * Immutable, Serializable record of a good's image, title, price and buyer count.
 */
package com.quaberex.canary.entity

import java.io.Serializable

data class GoodVo(val imagePath: Int, val title: String, val price: Int, val buyNum: Int) : Serializable

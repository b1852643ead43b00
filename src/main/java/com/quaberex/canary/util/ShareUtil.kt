/*
 * Stores account, password and address in the private "USER" preferences file. The file is fetched
 * through MyApp.instance on every access, so these methods work only after MyApp.onCreate. Writes
 * use apply, which does not wait for the disk.
 */
package com.quaberex.canary.util

import android.content.Context
import android.content.SharedPreferences

object ShareUtil {
    private val spf: SharedPreferences
        get() = MyApp.instance.getSharedPreferences("USER", Context.MODE_PRIVATE)

    fun setUserAccount(userAccount: String) {
        spf.edit().putString("userAccount", userAccount).apply()
    }

    fun getUserAccount(): String {
        return spf.getString("userAccount", "")!!
    }

    fun setUserPassWord(passWord: String) {
        spf.edit().putString("passWord", passWord).apply()
    }

    fun getUserPassWord(): String {
        return spf.getString("passWord", "")!!
    }

    fun cleanData() {
        // Removes every key, so the getters then return their defaults.
        spf.edit().clear().apply()
    }

    fun setUserAddress(address: String) {
        spf.edit().putString("address", address).apply()
    }

    fun getUserAddress(): String {
        return spf.getString("address", "浙江省杭州市江干区")!!
    }
}

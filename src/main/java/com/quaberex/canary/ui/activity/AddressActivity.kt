/*
 * Lets the user type an address and, on confirm, saves it through ShareUtil and closes the screen.
 * Empty input only shows a toast and keeps the screen open. The toolbar's navigation button closes
 * the screen without saving.
 */
package com.quaberex.canary.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import com.quaberex.canary.R
import com.quaberex.canary.showToast
import com.quaberex.canary.util.ShareUtil

class AddressActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val address = findViewById<EditText>(R.id.et_address).text.toString()
            // TextUtils.isEmpty rejects only zero-length text, so whitespace-only input such as
            // two spaces passes and is saved.
            if (TextUtils.isEmpty(address)) {
                showToast("地址不能为空")
            } else {
                ShareUtil.setUserAddress(address)
                showToast("地址保存成功")
                finish()
            }
        }


        findViewById<Toolbar>(R.id.toolBar).setNavigationOnClickListener {
            finish()
        }


    }
}

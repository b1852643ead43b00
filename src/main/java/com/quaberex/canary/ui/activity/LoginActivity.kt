/*
 * Gates entry to MainActivity behind one account kept in ShareUtil. When an account is already
 * stored, onCreate forwards straight away without showing the form. Otherwise the login button
 * runs doLogin, which checks the input against the stored values. Every successful path calls
 * finish, so Back from MainActivity does not return here.
 */
package com.quaberex.canary.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText

import com.quaberex.canary.MainActivity
import com.quaberex.canary.R
import com.quaberex.canary.showToast
import com.quaberex.canary.util.ShareUtil

class LoginActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the stored account is checked here, not the password, so once any account exists
        // every later launch skips the form.
        if (!TextUtils.isEmpty(ShareUtil.getUserAccount())) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            setContentView(R.layout.activity_login)
            findViewById<Button>(R.id.b_login).setOnClickListener {
                doLogin()
            }
        }
    }

    private fun doLogin() {
        val account = findViewById<EditText>(R.id.et_account).text.toString()
        val passWord = findViewById<EditText>(R.id.et_passWord).text.toString()
        // Both fields must be non-empty; past this check every branch either opens MainActivity or
        // shows a toast.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(passWord)) {
            showToast("输入信息有误")
            return
        }
        // The first login stores the entered credentials as the account
        if (TextUtils.isEmpty(ShareUtil.getUserAccount())) {
            ShareUtil.setUserAccount(account)
            ShareUtil.setUserPassWord(passWord)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else if (TextUtils.equals(account, ShareUtil.getUserAccount()) && TextUtils.equals(passWord, ShareUtil.getUserPassWord())) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            showToast("账号或者密码错误")
        }


    }
}

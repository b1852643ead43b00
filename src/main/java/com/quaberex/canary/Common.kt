/*
 * Extension helpers: debug-only logging, short toasts from an Activity or a Fragment, and Glide
 * image loading into an ImageView from a URL or a resource id.
 */
package com.quaberex.canary

import android.content.Context
import android.support.v4.app.Fragment
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide

fun Any.log(msg: String) {
    // Release builds skip the call, so nothing is written to the log there.
    if (BuildConfig.DEBUG) {
        Log.d("------debug------", msg)
    }
}


fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(msg: String) {
    Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show()
}

fun ImageView.show(imageUrl: String) {
    Glide.with(this).load(imageUrl).into(this)
}

fun ImageView.show(imageRes: Int) {
    Glide.with(this).load(imageRes).into(this)
}

/*
 * Publishes the Application as instance once onCreate runs, for helpers needing a Context.
 */
package com.quaberex.canary.util

import android.app.Application

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: MyApp
    }
}

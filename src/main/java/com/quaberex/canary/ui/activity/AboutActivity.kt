/*
 * Shows the about layout and closes itself when the toolbar's navigation button is tapped.
 */
package com.quaberex.canary.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.Toolbar

import com.quaberex.canary.R

class AboutActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // Only finish() is called, so no result is sent back to the caller.
        findViewById<Toolbar>(R.id.toolBar).setNavigationOnClickListener {
            finish()
        }
    }
}

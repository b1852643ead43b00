/*
 * Drives the app in Robolectric tests. Screens are built from the intents the app itself fires,
 * and taps are followed by a short main-looper idle so posted work runs. A flow goes launch(),
 * then actions, then next() on the screen that started the following one.
 */
package com.quaberex.canary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the app as its users do: the manifest's launcher activity, then each screen it opens. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/**
 * The intent must name an explicit component. setup() takes the activity through create, start and
 * resume before it is returned.
 */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/**
 * Takes the oldest intent this activity started that has not been read yet. If there is none,
 * start() fails on the null component.
 */
fun Activity.next(): Activity = start(shadowOf(this).nextStartedActivity)

/**
 * The 100 ms idle lets toasts, page changes and other posted work finish before assertions run.
 */
fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/**
 * Taps the toolbar's first ImageButton child, which is its navigation icon. The call throws if the
 * toolbar has none.
 */
fun Activity.back() = findViewById<Toolbar>(R.id.toolBar).let { bar ->
    (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton }.performClick()
}

fun login(account: String, passWord: String, screen: Activity = launch()): Activity {
    screen.type(R.id.et_account, account)
    screen.type(R.id.et_passWord, passWord)
    screen.click(R.id.b_login)
    return screen
}

/**
 * This depends on the pair tom/123 being accepted and leading to MainActivity.
 */
fun loggedIn() = login("tom", "123").next() as MainActivity

fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

fun lastToast(): String = ShadowToast.getTextOfLatestToast().toString()

/**
 * The row must already be laid out, or the !! throws.
 */
fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/*
 * Hosts three fragments in a ViewPager and keeps a row of three TextView tabs in step with it.
 * Tapping a tab and swiping to a page both end in setSelectView, which resets the previous tab's
 * color, highlights the new one and moves the pager. oldSelectView is the only state carried
 * between these calls. onCreate builds the pager adapter before selecting tab 0, so the pager
 * already has pages to move to. Tab positions 0, 1 and 2 must match the fragment order in
 * getFragmentList.
 */
package com.quaberex.canary

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.widget.TextView

import com.quaberex.canary.ui.fragment.GoodsFragment
import com.quaberex.canary.ui.fragment.ShopCartFragment
import com.quaberex.canary.ui.fragment.UserFragment

class MainActivity : AppCompatActivity() {
    /**
     * Tab currently shown as selected; it is null until the first setSelectView call.
     */
    private var oldSelectView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initMenuListener()
        initPageView()
        setSelectView(findViewById(R.id.tv_good), 0)
    }


    private fun initMenuListener() {
        findViewById<TextView>(R.id.tv_good).setOnClickListener { v ->
            setSelectView(v as TextView, 0)
        }
        findViewById<TextView>(R.id.tv_shopCar).setOnClickListener { v ->
            setSelectView(v as TextView, 1)
        }
        findViewById<TextView>(R.id.tv_user).setOnClickListener { v ->
            setSelectView(v as TextView, 2)
        }
    }


    /**
     * When currentItem changes the page, onPageSelected re-enters here with the same tab. That
     * nested call assigns the page the pager already shows, so no further event fires.
     */
    private fun setSelectView(view: TextView, pos: Int) {
        if (oldSelectView != null) {
            oldSelectView!!.setTextColor(ContextCompat.getColor(this, R.color.text_default))
        }
        view.setTextColor(ContextCompat.getColor(this, R.color.text_select))

        findViewById<ViewPager>(R.id.vp_content).currentItem = pos
        oldSelectView = view
    }


    private fun initPageView() {
        val pager = findViewById<ViewPager>(R.id.vp_content)
        pager.adapter = PageAdapter(supportFragmentManager, getFragmentList())
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                lateinit var view: TextView
                // Positions come only from the adapter's three pages, so one of these branches
                // assigns view.
                when (position) {
                    0 -> view = findViewById(R.id.tv_good)
                    1 -> view = findViewById(R.id.tv_shopCar)
                    2 -> view = findViewById(R.id.tv_user)
                }
                setSelectView(view, position)
            }

        })
    }

    private fun getFragmentList(): ArrayList<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(GoodsFragment())
        fragmentList.add(ShopCartFragment())
        fragmentList.add(UserFragment())
        return fragmentList
    }


    /**
     * Serves the prebuilt fragment list by index, and the page count equals the list size.
     */
    class PageAdapter(fm: FragmentManager, private var fragmentList : ArrayList<Fragment>) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

    }

}

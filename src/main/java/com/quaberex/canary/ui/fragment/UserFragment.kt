/*
 * A profile page whose rows open other screens, and which shows the address saved through
 * ShareUtil. Logout wipes all stored preferences, opens the login screen and finishes the host
 * activity. The address screen is started for a result with request code 17. onActivityResult
 * rereads the address for that code, so the shown text follows any change made there.
 */
package com.quaberex.canary.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quaberex.canary.R
import com.quaberex.canary.ui.activity.AboutActivity
import com.quaberex.canary.ui.activity.AddressActivity
import com.quaberex.canary.ui.activity.ContactUsActivity
import com.quaberex.canary.ui.activity.LoginActivity
import com.quaberex.canary.ui.activity.MyOrderActivity
import com.quaberex.canary.util.ShareUtil

class UserFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cleanData clears the whole preferences file, so account, password and address are all
        // removed.
        this.view!!.findViewById<TextView>(R.id.tv_outLogin).setOnClickListener {
            ShareUtil.cleanData()
            startActivity(Intent(activity, LoginActivity::class.java))
            activity?.finish()
        }
        this.view!!.findViewById<TextView>(R.id.tv_order).setOnClickListener {
            startActivity(Intent(activity, MyOrderActivity::class.java))
        }
        this.view!!.findViewById<TextView>(R.id.tv_address).setOnClickListener {
            startActivityForResult(Intent(activity, AddressActivity::class.java), 17)
        }
        this.view!!.findViewById<TextView>(R.id.tv_01).setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }
        this.view!!.findViewById<TextView>(R.id.tv_02).setOnClickListener {
            startActivity(Intent(activity, ContactUsActivity::class.java))
        }
        // Fills the address once when the view is built; later changes arrive through
        // onActivityResult.
        setUserAddress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so the address is reread even if the user left without
        // saving.
        if (requestCode == 17) {
            setUserAddress()
        }
    }

    private fun setUserAddress() {
        view!!.findViewById<TextView>(R.id.tv_userAddress).apply {
            // getUserAddress never returns null, and falls back to a fixed default string when
            // nothing is saved.
            text = ShareUtil.getUserAddress()
        }
    }
}

/*
 * Shows the user's coin balance and sends taps on its earning buttons to a share chooser, other
 * activities, a navigation destination, a rules dialog or a Kiip moment. A KiipHelper follows the
 * fragment's lifecycle: it gets its session listener and is created in onCreate, is started and
 * asked to load in onStart, and is stopped in onStop. When the view exists, onViewCreated sets the
 * toolbar, registers this fragment as the click listener, creates the DBHelper and only then reads
 * the coin count, so addListener must run before fillUserCoins. Clicks are dispatched by comparing
 * the tapped view with fresh findViewById lookups.
 */
package com.app.vpnapplication.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.vpn.proxy.secure.server.ipchanger.appz.BuildConfig
import com.vpn.proxy.secure.server.ipchanger.appz.R
import com.app.vpnapplication.activities.OfferActivity
import com.app.vpnapplication.activities.ScratchActivity
import com.app.vpnapplication.activities.ShareOptionActivity
import com.app.vpnapplication.activities.SpinActivity
import com.app.vpnapplication.ads.AdManager
import com.app.vpnapplication.helpers.DBHelper
import com.app.vpnapplication.helpers.KiipHelper
import com.app.vpnapplication.helpers.PrefManager
import com.app.vpnapplication.helpers.toPx
import com.app.vpnapplication.interfaces.KiipSessionListener

import me.kiip.sdk.Poptart

class CoinsFragment : Fragment(), View.OnClickListener {

    lateinit var coinsView : View
    private val adManager = AdManager.getInstance()
    private val kiipHelper = KiipHelper()
    /**
     * Assigned in addListener, not onCreate, so any use before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbHelper :DBHelper

    /**
     * Hides the gift icon once a Kiip moment has been saved; the other two callbacks do nothing.
     */
    private val kiipSessionListener = object : KiipSessionListener {
        override fun onStartSession(poptart: Poptart?, exception: Exception?) = Unit

        override fun onSaveMoment(poptart: Poptart?, achievementId: String?) {
            // The callback can arrive when the fragment is not attached to an activity, so it
            // returns early before touching the view.
            if (!isAdded) return
            requireView().findViewById<ImageView>(R.id.imgGift).visibility = View.GONE
        }

        override fun onEndSession(exception: Exception?) = Unit
    }

    private fun addListener() {
        requireView().findViewById<ImageView>(R.id.imgGift).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnInviteToEarn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnShareNEarn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnInstallNow).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSpinToCoin).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnScratchToCoin).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnConnect).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnRules).setOnClickListener(this)
        // fillUserCoins reads this helper, so it must run after this assignment.
        dbHelper = DBHelper(requireContext())
    }

    private fun fillUserCoins(){
        // The count is read only from onViewCreated, so the label changes only when the view is
        // created again.
        requireView().findViewById<TextView>(R.id.lblNoCoins).text = dbHelper.getCoin().toString()
    }

    private fun inviteFriend() {
        // Delegated property: the value comes from PrefManager under the key "referral_code", with
        // "gi1" passed as the default.
        val referralCode by PrefManager("referral_code", "gi1")

        // The app name, application ID and referral code fill the placeholders of the invitation
        // string resource in that order.
        val message = getString(
            R.string.message_for_invitation,
            getString(R.string.app_name),
            BuildConfig.APPLICATION_ID,
            referralCode
        )

        val share = Intent(Intent.ACTION_SEND)

        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, message)
        // Wrapping the intent in a chooser shows the app picker on every tap.
        startActivity(Intent.createChooser(share, "Invite Friends via"))
    }

    private fun setBorderColor(){
        var btnSpin = requireView().findViewById<Button>(R.id.btnSpinToCoin)
        // Each cast assumes the button's background is a GradientDrawable; any other background
        // throws ClassCastException.
        val shape: GradientDrawable = btnSpin.background as GradientDrawable
        shape.setStroke(1.toPx(), Color.parseColor("#FFB800"))

        var btnShareAndEarn = requireView().findViewById<Button>(R.id.btnShareNEarn)
        val shape2: GradientDrawable = btnShareAndEarn.background as GradientDrawable
        shape2.setStroke(1.toPx(), Color.parseColor("#4ECFFF"))

        var btnScratchToCoin = requireView().findViewById<Button>(R.id.btnScratchToCoin)
        val shape3: GradientDrawable = btnScratchToCoin.background as GradientDrawable
        shape3.setStroke(1.toPx(), Color.parseColor("#C4A2FC"))

        var btnInstallNow = requireView().findViewById<Button>(R.id.btnInstallNow)
        val shape4: GradientDrawable = btnInstallNow.background as GradientDrawable
        shape4.setStroke(1.toPx(), Color.parseColor("#8791FF"))
    }

    /**
     * Repeats the toolbar setup from onCreateView, making the activity's toolbar view the support
     * action bar again.
     */
    private fun setToolbar() {
        (activity as AppCompatActivity).run {
            title = getString(R.string.short_app_Name)
            setSupportActionBar(findViewById(R.id.toolbar))
        }
    }

    /**
     * Each branch looks its view up again and matches by equality; every branch uses activity!!,
     * which throws if the fragment is detached.
     */
    override fun onClick(view: View?) {
        when(view) {
            requireView().findViewById<ImageView>(R.id.imgGift) -> {
                kiipHelper.saveMoment(activity!!)
                return
            }
            requireView().findViewById<Button>(R.id.btnInviteToEarn) -> {
                inviteFriend()
            }
            requireView().findViewById<Button>(R.id.btnShareNEarn) -> {
                startActivity(Intent(activity!!, ShareOptionActivity::class.java).apply {
                    putExtra("is_back_show",true)
                })
            }
            requireView().findViewById<Button>(R.id.btnInstallNow) -> {
                // The target activity's intent is handed to the ad manager rather than started
                // here.
                adManager.showAdWithCount(activity!!,Intent(activity!!, OfferActivity::class.java),null,false)
            }
            requireView().findViewById<Button>(R.id.btnSpinToCoin) -> {
                adManager.showAdWithCount(activity!!,Intent(activity!!, SpinActivity::class.java),null,false)
            }
            requireView().findViewById<Button>(R.id.btnScratchToCoin) -> {
                adManager.showAdWithCount(activity!!,Intent(activity!!, ScratchActivity::class.java),null,false)
            }
            requireView().findViewById<Button>(R.id.btnConnect) -> {
                // Navigates to the home destination using the NavController that owns this button.
                requireView().findViewById<Button>(R.id.btnConnect).findNavController().navigate(R.id.navigation_home)
            }
            requireView().findViewById<Button>(R.id.btnRules) -> {
                val ft = RulesDialogFragment()
                // The dialog is shown on the activity's fragment manager, tagged with its class's
                // simple name.
                ft.show(activity!!.supportFragmentManager, RulesDialogFragment::class.java.simpleName)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        kiipHelper.onStart()
        // Runs on every start, so a load is requested each time the fragment becomes visible.
        kiipHelper.adLoaded(requireContext())
    }

    override fun onStop() {
        super.onStop()
        kiipHelper.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is set before the helper's onCreate, so it is in place before any session
        // begins.
        kiipHelper.setKiipSessionListener(kiipSessionListener)
        kiipHelper.onCreate(activity!!)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the activity's inflater instead of the one passed in; attachToRoot is
        // false because the fragment manager adds the view.
        coinsView =LayoutInflater.from(activity!!).inflate(R.layout.fragment_coins,container,false)

        // The toolbar inside this layout becomes the activity's support action bar and gets the
        // short app name as title.
        coinsView.findViewById<Toolbar>(R.id.toolbar).apply {
            (activity as AppCompatActivity).run {
                title = getString(R.string.short_app_Name)
                setSupportActionBar(this@apply)
            }
        }
        return coinsView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        addListener()
        setBorderColor()
        fillUserCoins()
    }
}

/*
 * Runs the VPN home screen: it shows whether the tunnel is up, sends taps on its cards and icons
 * to other screens through the ad manager, and starts connect or disconnect work through the Hydra
 * helper. The helper reports back through callback objects that are handed this fragment.
 * `choosenCountry`, `serverNumber` and `serverPrice` are shared between country selection,
 * connecting and the UI refresh methods. A chosen country is applied by disconnecting first, with
 * the price and server number carried in that callback. `setListners` must run before `fillData`
 * and `showNotification`, because it creates the notification helper and the disconnect dialog
 * view.
 */
package com.app.vpnapplication.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.vpn.proxy.secure.server.ipchanger.appz.R
import com.app.vpnapplication.activities.CheckIPActivity
import com.app.vpnapplication.activities.CoinAddedActivity
import com.app.vpnapplication.activities.NetProtectorActivity
import com.app.vpnapplication.activities.ServerCountryActivity
import com.app.vpnapplication.activities.SettingActivity
import com.app.vpnapplication.ads.AdManager
import com.app.vpnapplication.helpers.DBHelper
import com.app.vpnapplication.helpers.HydraSdkHelper
import com.app.vpnapplication.helpers.KiipHelper
import com.app.vpnapplication.helpers.NotificationHelper
import com.app.vpnapplication.helpers.PrefManager
import com.app.vpnapplication.helpers.countryFlag
import com.app.vpnapplication.interfaces.KiipSessionListener
import com.app.vpnapplication.interfaces.OnCountryChooseListener
import java.util.Locale
import me.kiip.sdk.Kiip
import me.kiip.sdk.Poptart

/**
 * Handles every tappable view in one `onClick`, and receives country picks from the three
 * server-list fragments that it registers with.
 */
class HomeFragment : Fragment(), View.OnClickListener, OnCountryChooseListener {



    /**
     * Assigned only in `setListners`, so `showNotification` must not run before that.
     */
    private lateinit var notificationHelper : NotificationHelper

    private lateinit var homeView : View

    /**
     * Both hold the values from the last `onCountryChoose`; `connectToVPN` passes `serverNumber`
     * on to the helper.
     */
    private var serverNumber = 0
    private var serverPrice = 0

    val adManager = AdManager.getInstance()

    val hydraSdkHelper = HydraSdkHelper()

    val kiipHelper = KiipHelper()

    /**
     * Inflated once and reused by every `showDisconnectDialog` call, so each new dialog shows the
     * same view instance.
     */
    private var disconnectDialogView : View? = null

    /**
     * Either the sentinel "Best Country" or a country code that is fed to `Locale("", code)`; the
     * two UI refresh methods overwrite it.
     */
    var choosenCountry = "Best Country"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is set before `kiipHelper.onCreate`, so session events raised during that
        // call can already reach it.
        kiipHelper.setKiipSessionListener(kiipSessionListener)
        kiipHelper.onCreate(activity!!)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        homeView = inflater.inflate(R.layout.fragment_home, container, false)

        val toolbar = homeView.findViewById<Toolbar>(R.id.toolbar)
        // The cast throws if the host is not an `AppCompatActivity`; the toolbar from this layout
        // then becomes the activity's action bar.
        val mainActivity = activity as AppCompatActivity
        mainActivity.title = mainActivity.getString(R.string.short_app_Name)
        mainActivity.setSupportActionBar(toolbar)

        return homeView
    }

    override fun onStart() {
        super.onStart()
        // Kiip lifecycle calls mirror the fragment's start and stop.
        kiipHelper.onStart()
        kiipHelper.adLoaded(requireContext())
    }

    override fun onStop() {
        super.onStop()
        kiipHelper.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `setListners` comes first so that the view state it resets (hidden progress, hidden
        // reward icon) is then overwritten by `fillData` with the real connection state.
        setListners()
        fillData()
        showNotification()
    }

    private fun fillData() {
        // The lambda receives the current connection flag and repaints the screen to match.
        hydraSdkHelper.isConnected {
            if (it) {
                changeUIForConnectionSuccess()
            } else {
                changeUIForDisconnectSuccess()
            }
        }
    }

    private fun setListners() {
        notificationHelper =NotificationHelper()

        // Inflated without a parent; `showDisconnectDialog` detaches it from any earlier dialog
        // before reusing it.
        disconnectDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_disconnect,null,false)

        homeView.findViewById<ImageView>(R.id.imgGift).setOnClickListener(this)
        homeView.findViewById<ImageView>(R.id.imgSetting).setOnClickListener(this)
        homeView.findViewById<ImageView>(R.id.imgConnect).setOnClickListener(this)
        homeView.findViewById<CardView>(R.id.cardviewChooseCountry).setOnClickListener(this)
        homeView.findViewById<ImageView>(R.id.imgRewardToday).setOnClickListener(this)
        homeView.findViewById<CardView>(R.id.cardviewCheckIp).setOnClickListener(this)
        homeView.findViewById<CardView>(R.id.cardviewNetOpti).setOnClickListener(this)
        homeView.findViewById<CardView>(R.id.cardviewNetProt).setOnClickListener(this)

        homeView.findViewById<ProgressBar>(R.id.progressConnecting).visibility = View.GONE

        // The reward icon starts hidden, and its branch in `onClick` does nothing.
        homeView.findViewById<ImageView>(R.id.imgRewardToday).visibility = View.GONE


        // Registers this fragment with each server list, so a pick in any of them ends up in
        // `onCountryChoose`.
        SuperFastServerFragment.setOnCountryChooseListener(this)
        VIPServersFragment.setOnCountryChooseListener(this)
        ExtraServersFragment.Companion().setOnCountryChooseListener(this)

        // An empty listener, so Kiip content events are received and ignored.
        Kiip.getInstance().setOnContentListener { _, _, _, _, _ -> }

    }

    /**
     * Finds the tapped view by comparing references with each looked-up view in turn. Navigation
     * goes through `showAdWithCount` with a prepared intent rather than `startActivity`.
     */
    override fun onClick(view: View?) {
        if (view == homeView.findViewById<CardView>(R.id.cardviewChooseCountry)) {
            var intent = Intent(activity!!, ServerCountryActivity::class.java)

            adManager.showAdWithCount(activity!!, intent, null, false)
        } else if (view == homeView.findViewById<ImageView>(R.id.imgGift)) {
            kiipHelper.saveMoment(activity!!)
        } else if (view == homeView.findViewById<ImageView>(R.id.imgSetting)) {
            var intent = Intent(activity!!, SettingActivity::class.java)

            adManager.showAdWithCount(activity!!, intent, null, false)
        } else if (view == homeView.findViewById<ImageView>(R.id.imgConnect)) {
            // The connect icon does not act directly; the callback receives the current connection
            // state along with this fragment.
            hydraSdkHelper.isConnected(OnClickConnectingCallback(this))
        } else if (view == homeView.findViewById<CardView>(R.id.cardviewCheckIp)) {
            var intent = Intent(activity!!, CheckIPActivity::class.java)

            adManager.showAdWithCount(activity!!, intent, null, false)
        } else if (view == homeView.findViewById<CardView>(R.id.cardviewNetOpti)) {
            var intent = Intent(activity!!, NetProtectorActivity::class.java)
            // Both network cards open the same activity, and this extra picks the optimizer mode
            // (true) or the protector mode (false).
            intent.putExtra("is_net_opti",true)

            adManager.showAdWithCount(activity!!, intent, null, false)
        } else if (view == homeView.findViewById<CardView>(R.id.cardviewNetProt)) {
            var intent = Intent(activity!!, NetProtectorActivity::class.java)
            intent.putExtra("is_net_opti",false)

            adManager.showAdWithCount(activity!!, intent, null, false)
        } else if (view == homeView.findViewById<ImageView>(R.id.imgRewardToday)) {
        }
    }

    /**
     * Updates the labels, stores price and server number, and shows the connecting state. It then
     * disconnects first; the callback carries price and number for the following step. For
     * example, "DE" becomes `Locale("", "DE")`, whose `displayName` follows the device language,
     * so on an English device it is "Germany".
     */
    override fun onCountryChoose(
        countryName: String,
        serverPrice: Int,
        serverNumber: Int
    ) {
        choosenCountry = countryName
        if (choosenCountry == "Best Country") {
            homeView.findViewById<TextView>(R.id.lblCountryName).text = "Best Country"
            homeView.findViewById<TextView>(R.id.lblCountryFlag).text = "\uD83C\uDF0E"
        } else {
            val loc = Locale("", choosenCountry)
            homeView.findViewById<TextView>(R.id.lblCountryName).text = loc.displayName
            homeView.findViewById<TextView>(R.id.lblCountryFlag).text = loc.countryFlag
        }

        this.serverPrice = serverPrice
        this.serverNumber = serverNumber
        homeView.findViewById<ProgressBar>(R.id.progressConnecting).visibility = View.VISIBLE
        homeView.findViewById<TextView>(R.id.lblConnectingStatus).text =
            getString(R.string.connecting)

        hydraSdkHelper.disconnectFromVPN(
            CountryChooseCallback(this,
                serverPrice, serverNumber
            )
        )
    }

    /**
     * Created when the fragment is constructed, so it already exists when `onCreate` registers it.
     */
    val kiipSessionListener = object : KiipSessionListener {
        override fun onSaveMoment(poptart: Poptart?, momentId: String?) {
            // Kiip events can arrive after the fragment is detached, and `requireView` would throw
            // then.
            if (!isAdded) return
            // Once a moment is saved, the gift icon is hidden for this view.
            requireView().findViewById<ImageView>(R.id.imgGift).visibility = View.GONE
        }

        override fun onStartSession(poptart: Poptart?, exception: java.lang.Exception?) {

        }

        override fun onEndSession(exception: java.lang.Exception?) {

        }

    }


    /**
     * Both values are preference-backed delegates. The toolbox notification is shown only when it
     * is enabled and not yet flagged as showing, and writing `notiIsShowing` stores the flag so
     * later views skip it.
     */
    private fun showNotification() {
        val notiToolBox by PrefManager("notification_toolbox", true)
        var notiIsShowing by PrefManager("noti_toolbox_showing", true)
        if (notiToolBox && !notiIsShowing)
        {
            notificationHelper.showToolBoxNotification(activity!!)

            notiIsShowing = true
        }
    }

    fun showDisconnectDialog() {
        // A view can have only one parent, so it is removed from the previous dialog's container
        // before `setView` adds it again.
        if (disconnectDialogView!!.parent != null) {
            (disconnectDialogView!!.parent as ViewGroup).removeView(disconnectDialogView)
        }
        val builder = AlertDialog.Builder(activity!!)
        builder.setView(disconnectDialogView!!)
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false)

        val dialog = builder.create()
        dialog.show()
        // The background is replaced after show(), when the window exists; a transparent one
        // leaves only the layout's own background visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Listeners are bound again on each show so that they refer to the newly created dialog.
        disconnectDialogView!!.findViewById<Button>(R.id.btn_disconnect).setOnClickListener {
            disConnectFromVPN()
            dialog.cancel()
        }
        disconnectDialogView!!.findViewById<Button>(R.id.btn_keep_connected)
            .setOnClickListener(KeepConnectedListener(dialog))

    }

    /**
     * Returns early when the fragment is detached, because `getString` and the view lookups need
     * it attached. The country shown is taken from the stored "connected_country" rather than from
     * `choosenCountry`, and it replaces that field.
     */
    fun changeUIForConnectionSuccess() {
        if (!isAdded) return
        homeView.findViewById<ImageView>(R.id.imgConnect)
            .setImageResource(R.drawable.connect)
        homeView.findViewById<TextView>(R.id.lblConnectingStatus).text =
            getString(R.string.tap_to_disconnect)
        homeView.findViewById<ProgressBar>(R.id.progressConnecting).visibility = View.GONE
        homeView.findViewById<ImageView>(R.id.imgThreat).setImageResource(R.drawable.open)
        homeView.findViewById<ImageView>(R.id.imgThreat1).setImageResource(R.drawable.open)
        homeView.findViewById<TextView>(R.id.lblNoteFirst).text =
            getString(R.string.threat_off_1)
        homeView.findViewById<TextView>(R.id.lblNoteSecond).text =
            getString(R.string.threat_off_2)
        val connectedCountryName by PrefManager("connected_country", "Best Country")
        choosenCountry = connectedCountryName
        if (choosenCountry == "Best Country") {
            homeView.findViewById<TextView>(R.id.lblCountryName).text = "Best Country"
            homeView.findViewById<TextView>(R.id.lblCountryFlag).text = "\uD83C\uDF0E"

        } else {
            val loc = Locale("", choosenCountry)
            homeView.findViewById<TextView>(R.id.lblCountryName).text = loc.displayName
            homeView.findViewById<TextView>(R.id.lblCountryFlag).text = loc.countryFlag
        }
    }

    fun changeUIForDisconnectSuccess() {
        if (!isAdded) return
        homeView.findViewById<ImageView>(R.id.imgConnect)
            .setImageResource(R.drawable.disconnect)
        homeView.findViewById<TextView>(R.id.lblConnectingStatus).text =
            getString(R.string.tap_to_connect)
        homeView.findViewById<ProgressBar>(R.id.progressConnecting).visibility = View.GONE
        homeView.findViewById<ImageView>(R.id.imgThreat).setImageResource(R.drawable.close)
        homeView.findViewById<ImageView>(R.id.imgThreat1).setImageResource(R.drawable.close)
        homeView.findViewById<TextView>(R.id.lblNoteFirst).text =
            getString(R.string.threat_on_1)
        homeView.findViewById<TextView>(R.id.lblNoteSecond).text =
            getString(R.string.threat_on_2)
        // Disconnecting always resets the selection to the sentinel.
        choosenCountry = "Best Country"
        homeView.findViewById<TextView>(R.id.lblCountryName).text = choosenCountry
        homeView.findViewById<TextView>(R.id.lblCountryFlag).text = "\uD83C\uDF0E"
    }

    /**
     * Launches the coin screen with 20 coins when the last session lasted longer than 1000*60*5 =
     * 300000 units, which is five minutes if the stored times are in milliseconds. For example,
     * connect 1000000 and disconnect 1400000 gives 400000, so the screen is launched. A
     * `connectTime` of 0 means no start was recorded, and nothing happens.
     */
    fun addCoin()
    {
        val disconnectTime by PrefManager("disconnection_time", 0L)
        val connectTime by PrefManager("connection_time", 0L)
        if (((disconnectTime) - (connectTime) > 1000*60*5) && connectTime != 0L)
        {

            val intent = Intent(activity, CoinAddedActivity::class.java)
            intent.putExtra("getted_coin",20)

            adManager.showAdWithCount(activity!!, intent, null, false)

        }
    }

    /**
     * Opens a new `DBHelper` on each call and subtracts the given price there.
     */
    fun deductCoin(serverPrice : Int)
    {
        val db = DBHelper(requireContext())
        db.deductCoin(serverPrice)
    }

    fun connectVPNToOptimalLocation() {
        if (!isAdded) return
        // `runOnUiThread` runs the view updates at once on the main thread, or posts them there
        // from another thread; the helper call below stays on the calling thread.
        this.activity?.runOnUiThread {
            homeView.findViewById<ProgressBar>(R.id.progressConnecting).visibility = View.VISIBLE
            homeView.findViewById<TextView>(R.id.lblConnectingStatus).text =
                getString(R.string.connecting)
        }

        hydraSdkHelper.connectVPNToOptimalLocation(ConnectVpnOptimalCallback(this))
    }

    fun connectToVPN() {
        if (!isAdded) return
        this.activity?.runOnUiThread {
            homeView.findViewById<ProgressBar>(R.id.progressConnecting).visibility = View.VISIBLE
            homeView.findViewById<TextView>(R.id.lblConnectingStatus).text =
                getString(R.string.connecting)
        }

        // Uses the country and server number left by the last `onCountryChoose` or UI refresh.
        hydraSdkHelper.connectToVPN(choosenCountry, serverNumber, ConnectToVpnCallback(this))
    }

    private fun disConnectFromVPN() {
        if (!isAdded) return
        // Unlike the connect methods, this touches views directly, so it has to be called on the
        // main thread.
        homeView.findViewById<ProgressBar>(R.id.progressConnecting).visibility = View.VISIBLE
        homeView.findViewById<TextView>(R.id.lblConnectingStatus).text =
            getString(R.string.disconnecting)

        hydraSdkHelper.disconnectFromVPN(DisconnectFromVpnCallback(this))
    }

}

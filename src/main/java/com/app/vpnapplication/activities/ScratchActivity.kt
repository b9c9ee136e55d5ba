package com.app.vpnapplication.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.app.vpnapplication.R
import com.app.vpnapplication.ads.AdManager
import com.app.vpnapplication.ads.BannerAdView
import com.app.vpnapplication.helpers.DialogManager
import com.app.vpnapplication.helpers.PrefManager
import com.app.vpnapplication.helpers.ScratchCardView
import com.app.vpnapplication.interfaces.OnCoinAddedCancel
import com.app.vpnapplication.interfaces.OnScratchCardReveal

class ScratchActivity : AppCompatActivity() {

    // Initialize the dialog manager using lazy, ensuring that DialogManager is only created when needed
    private val dialogManager: DialogManager by lazy { DialogManager() }

    // Store the randomly generated amount
    private var amount: Int = 0

    // Access the AdManager instance for handling ads
    private val adManager = AdManager.getInstance()

    // Locally stored counter and message backed by PrefManager
    private var localSmallCounter by PrefManager("local_small_counter", 0)
    private val smallMessage by PrefManager("small_message", "")

    // Function to generate a random amount and update the UI
    private fun fillData() {
        // The range is inclusive at both ends, so 0 is one of 11 equally likely results and can be
        // drawn.
        amount = (0..10).random() // Generate a random number between 0 and 10
        findViewById<TextView>(R.id.lblScratchNowPrice).text = amount.toString() // Update the UI with the generated amount
    }

    // Lifecycle method called when the activity is created
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.vpn.proxy.secure.server.ipchanger.appz.R.layout.activity_scratch) // Set the layout for the activity

        // Runs on every onCreate and the amount is not kept in savedInstanceState, so a recreated
        // screen shows a new amount.
        fillData() // Fill the data (generate random amount)

        // Set click listener for the back button to finish the activity
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        // Set an interface to handle cancel events related to coin addition
        CoinAddedActivity.setOnCoinAddedCancel(object : OnCoinAddedCancel {
            override fun cancelDialog() {
                finish() // Finish the activity when the dialog is canceled
            }
        })

        // Set the scratch card reveal listener to handle events when scratching starts or reveals occur
        ScratchCardView.setOnScratchCardReveal(object : OnScratchCardReveal {
            override fun onRevealedChangedListener(scratchCardView: ScratchCardView, scratchPercent: Float) {
                // Reveal progress is not used here
            }

            // This is triggered when the scratch card is fully revealed
            override fun onRevealed(scratchCardView: ScratchCardView) {
                // A zero draw only shows the error dialog, so CoinAddedActivity is never opened
                // for 0 coins.
                if (amount == 0) {
                    dialogManager.showErrorDialog(this@ScratchActivity, "You recieved 0 Coins")
                    return
                }
                addCoin() // Add the generated amount as coins
            }

            // This is triggered when the user starts scratching
            override fun onScratchStart() {
                // Checked on each scratch start. When the banner ad has been clicked, the
                // persisted counter goes back to 0 and no toast is shown.
                if (BannerAdView.isClicked) {
                    // Reset the local counter if the banner ad was clicked
                    localSmallCounter = 0
                } else {
                    // Show a toast with the small message if the ad hasn't been clicked
                    Toast.makeText(this@ScratchActivity, smallMessage, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    // Function to handle adding coins after scratching and show ads if necessary
    private fun addCoin() {
        val intent = Intent(this, CoinAddedActivity::class.java)
        // This extra key must match the key the receiving screen reads the amount from.
        intent.putExtra("getted_coin", amount) // Pass the generated amount to the next activity

        // Let the ad manager show an ad before moving to CoinAddedActivity
        adManager.showAdWithCount(this, intent, null, false)
    }
}

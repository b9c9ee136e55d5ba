/*
 * Runs a reward wheel: a tap on the spin button plays a looping spin animation, then a final
 * rotation that stops on a randomly chosen sector. When that rotation ends, a zero reward shows an
 * error dialog and any other reward goes to CoinAddedActivity through the ad manager. Spins are
 * limited by a counter checked against an allowance, both read through PrefManager, and the
 * counter resets only when NativeAdView reports a click.
 */
package com.app.vpnapplication.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.app.vpnapplication.R.id
import com.app.vpnapplication.ads.AdManager
import com.app.vpnapplication.ads.NativeAdView
import com.app.vpnapplication.helpers.DialogManager
import com.app.vpnapplication.helpers.PrefManager
import com.app.vpnapplication.interfaces.OnCoinAddedCancel
import com.vpn.proxy.secure.server.ipchanger.appz.R

import kotlin.random.Random

class SpinActivity : AppCompatActivity(), View.OnClickListener {

    private val dialogManager: DialogManager by lazy { DialogManager() }
    private val adManager = AdManager.getInstance()

    /**
     * Counts spins used; onClick raises it by one on each allowed spin and sets it back to zero
     * when the allowance is renewed.
     */
    private var localSmallCounter: Int by PrefManager("local_small_counter", 0)

    private val small: Int by PrefManager("small", 0)
    private val smallMessage: String by PrefManager("small_message", "")

    /**
     * The coins go in the "getted_coin" extra, and the Intent is passed to showAdWithCount rather
     * than started here.
     */
    private fun addCoin(coins: Int) {
        val intent = Intent(this, CoinAddedActivity::class.java)
        intent.putExtra("getted_coin", coins)
        adManager.showAdWithCount(this, intent, null, false)
    }

    private fun setListeners() {

        findViewById<ImageView>(id.imgBack).setOnClickListener(this)
        findViewById<Button>(id.btnSpinNow).setOnClickListener(this)

    }

    // Sector indexes the wheel may stop on
    private val desiredCoinIndex: Array<Int> = arrayOf(0, 2, 3)

    // Coin reward per wheel sector
    private val sectorNumber: Array<Int> = arrayOf(0,500, 10, 5, 100, 15, 25, 300, 20)

    /**
     * randomNumber must be a valid index into sectorNumber, because onAnimationEnd reads that
     * array with it.
     */
    private fun startSpin(randomNumber: Int) {
        // Sectors are treated as 40 degrees apart, so the wheel ends at 360 - 40n; for n = 2 it
        // stops at 280 degrees.
        val rotateAnimation = RotateAnimation(
            0f, (360f - (40 * randomNumber)),
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.apply {
            // For n = 2 this gives 360 - 80 + 1000 = 1280 ms, and for n = 0 it gives 1360 ms.
            duration = (9 * 40 - (40 * randomNumber) + 1_000).toLong()
            interpolator = DecelerateInterpolator()
            // Holds the wheel at its final angle so the chosen sector stays in view.
            fillAfter = true
        }

        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Of the indexes in desiredCoinIndex, 0 pays 0 coins and shows the dialog, while 2
                // and 3 pay 10 and 5 coins.
                if (sectorNumber[randomNumber] == 0) {
                    dialogManager.showErrorDialog(this@SpinActivity, "You recieved 0 Coins")
                } else addCoin(sectorNumber[randomNumber])
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })

        val loop = AnimationUtils.loadAnimation(this, R.anim.spin_rotation)


        loop.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // The final rotation starts only after spin_rotation finishes, so both animations run
            // one after the other on the same image.
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<ImageView>(id.imgSpinBoard).startAnimation(rotateAnimation)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })


        findViewById<ImageView>(id.imgSpinBoard).startAnimation(loop)


    }

    override fun onClick(view: View?) {
        if (view == findViewById<Button>(id.btnSpinNow)) {
            // With small at 3, the first three taps spin; the fourth needs
            // NativeAdView.isClicked() to reset the counter, or else it shows smallMessage.
            if (localSmallCounter < small) {
                localSmallCounter++
                startSpin(desiredCoinIndex[Random.nextInt(desiredCoinIndex.size)])

            } else {

                if (NativeAdView.isClicked()) {
                    localSmallCounter = 0
                    startSpin(desiredCoinIndex[Random.nextInt(desiredCoinIndex.size)])
                } else Toast.makeText(this, smallMessage, Toast.LENGTH_LONG).show()
            }
        } else if (view == findViewById<ImageView>(id.imgBack)) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spin)

        setListeners()

        // When cancelDialog is called on this callback, this screen also finishes.
        CoinAddedActivity.setOnCoinAddedCancel(object : OnCoinAddedCancel {
            override fun cancelDialog() {
                finish()
            }

        })

    }
}

package com.app.vpnapplication.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.vpnapplication.helpers.DBHelper
import com.app.vpnapplication.interfaces.OnCoinAddedCancel
import com.vpn.proxy.secure.server.ipchanger.appz.R

/**
 * Adds the coins won (extra "getted_coin") to the balance once and shows them.
 */
class CoinAddedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coin_added)
        val coins = intent.getIntExtra("getted_coin", 0)
        // A recreated screen has a saved state and must not add the coins again.
        if (savedInstanceState == null) DBHelper(this).addCoin(coins)
        findViewById<TextView>(R.id.lblCoinAdded).text = getString(R.string.coins_added, coins)
        findViewById<Button>(R.id.btnClose).setOnClickListener { finish() }
    }

    override fun finish() {
        super.finish()
        onCoinAddedCancel?.cancelDialog()
    }

    companion object {
        private var onCoinAddedCancel: OnCoinAddedCancel? = null

        fun setOnCoinAddedCancel(listener: OnCoinAddedCancel) {
            onCoinAddedCancel = listener
        }
    }
}

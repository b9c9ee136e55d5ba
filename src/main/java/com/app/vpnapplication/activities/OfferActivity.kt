package com.app.vpnapplication.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.vpnapplication.interfaces.OnOfferInstallClick
import com.app.vpnapplication.objects.ApiCaller
import com.app.vpnapplication.objects.HomeAds
import com.app.vpnapplication.helpers.setUpToolbar
import com.vpn.proxy.secure.server.ipchanger.appz.R

/**
 * The house ads' apps; installing one is tracked, then its store page opens.
 */
class OfferActivity : AppCompatActivity(), OnOfferInstallClick {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer)
        setUpToolbar(R.string.install_apps)
        findViewById<ListView>(R.id.lstOffer).adapter = object : BaseAdapter() {
            override fun getCount() = HomeAds.ads.size

            override fun getItem(position: Int) = HomeAds.ads[position]

            override fun getItemId(position: Int) = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Recycled rows are reused; the click listener is replaced on every bind, so it
                // carries the row's current position rather than the one it was first built for.
                val row = convertView ?: layoutInflater.inflate(R.layout.item_offer, parent, false)
                row.findViewById<TextView>(R.id.lblOfferName).text = HomeAds.ads[position]["name"]
                row.findViewById<Button>(R.id.btnInstall).setOnClickListener { onClick(position) }
                return row
            }
        }
    }

    override fun onClick(position: Int) {
        val ad = HomeAds.ads[position]
        // The empty lambda discards the tracking result; the store page is opened regardless of
        // it.
        ApiCaller.INSTANCE.callTrackApi(this, "install", ad["package"], ad["code"]) { }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ad["package"])))
    }
}

/*
 * ListView adapter over a fixed list of Countries. Each row shows a flag derived from the country
 * code, then either the entry's own name or the locale's display name (chosen by showServerName),
 * and a price label.
 */
package com.app.vpnapplication.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.app.vpnapplication.helpers.countryFlag
import com.app.vpnapplication.models.Countries
import com.vpn.proxy.secure.server.ipchanger.appz.R
import java.util.Locale

/**
 * A server list row: the country's flag and the server's name, with its coin price when it has one.
 */
class CountryListAdapter(
    private val activity: Activity?,
    private val countries: List<Countries>,
    private val showServerName: Boolean
) : BaseAdapter() {

    override fun getCount() = countries.size

    override fun getItem(position: Int) = countries[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when given; otherwise the row is inflated with the activity's
        // inflater, which needs a non-null activity.
        val row = convertView ?: activity!!.layoutInflater.inflate(R.layout.item_country, parent, false)
        val country = countries[position]
        // A Locale with only a country part; for example, code de gives Germany as its displayName
        // on an English device.
        val locale = Locale("", country.countryCode)
        row.findViewById<TextView>(R.id.lblCountryFlag).text = locale.countryFlag
        row.findViewById<TextView>(R.id.lblCountryName).text = if (showServerName) country.name else locale.displayName
        // VIP rows read, for example, 50 coins. Other rows clear the label, which recycled rows
        // need so they don't keep an old price.
        row.findViewById<TextView>(R.id.lblServerPrice).text = if (country.isVip) "${country.price} coins" else ""
        return row
    }
}

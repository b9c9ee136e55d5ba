/*
 * Turns a table of (country code, price, server number) triples into a server list and reports a
 * tapped row to a listener held in the companion. Subclasses override both the table and the
 * listener getter, so each subclass keeps its own listener. The listener must be set before a row
 * is tapped.
 */
package com.app.vpnapplication.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.app.vpnapplication.adapters.CountryListAdapter
import com.app.vpnapplication.interfaces.OnCountryChooseListener
import com.app.vpnapplication.models.Countries
import com.vpn.proxy.secure.server.ipchanger.appz.R
import java.util.Locale

/**
 * The free fast servers, one a country. Tapping a row reports its country code, price and server
 * number to the listener, then closes the host activity.
 */
open class SuperFastServerFragment : Fragment() {

    // Country code, coin price and server number of each server listed
    protected open val servers = listOf(
        Triple("us", 0, 1), Triple("gb", 0, 1), Triple("de", 0, 1), Triple("ca", 0, 1), Triple("sg", 0, 1))

    /**
     * A getter rather than a stored value, so it reads the companion field at tap time;
     * VIPServersFragment overrides it to read its own field.
     */
    protected open val listener: OnCountryChooseListener? get() = onCountryChooseListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_extra_servers, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt from servers on every view creation, so an overriding subclass's table is used;
        // list positions match the adapter's rows.
        val countryList = servers.map { (code, price, number) ->
            Countries(code, price > 0, price, false, null, Locale("", code).displayName, number)
        }
        view.findViewById<ListView>(com.app.vpnapplication.R.id.lstCountry).apply {
            adapter = CountryListAdapter(activity, countryList, false)
            setOnItemClickListener { _, _, position, _ ->
                val country = countryList[position]
                // !! throws NullPointerException when no listener was set for this class; a null
                // price is passed on as 0.
                listener!!.onCountryChoose(country.countryCode, country.price ?: 0, country.serverNumber)
                // The host activity closes right after the choice is reported.
                requireActivity().finish()
            }
        }
    }

    companion object {
        private var onCountryChooseListener: OnCountryChooseListener? = null

        /**
         * Kept statically, so it outlives any fragment instance; a later call replaces the earlier
         * listener.
         */
        fun setOnCountryChooseListener(listener: OnCountryChooseListener) {
            onCountryChooseListener = listener
        }
    }
}

/*
 * Supplies the three tabs in the order Super Fast, VIP, Extra, building a new fragment when the
 * pager asks for a position; only the visible page is resumed.
 */
package com.app.vpnapplication.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.app.vpnapplication.fragments.ExtraServersFragment
import com.app.vpnapplication.fragments.SuperFastServerFragment
import com.app.vpnapplication.fragments.VIPServersFragment

/**
 * The three server lists of ServerCountryActivity.
 */
class ServerCountryPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = arrayOf("Super Fast", "VIP", "Extra")

    override fun getCount() = titles.size

    /**
     * Any position above 1 falls to ExtraServersFragment; this order must match titles.
     */
    override fun getItem(position: Int) = when (position) {
        0 -> SuperFastServerFragment()
        1 -> VIPServersFragment()
        else -> ExtraServersFragment()
    }

    override fun getPageTitle(position: Int) = titles[position]
}

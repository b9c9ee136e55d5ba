/*
 * Hosts the navigation graph and keeps the bottom navigation and the current destination in step
 * both ways. Menu item ids must equal destination ids, because itemId is passed straight to
 * navigate.
 */
package com.app.vpnapplication.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vpn.proxy.secure.server.ipchanger.appz.R

/**
 * The start: Home and Coins in a NavHostFragment, with a bottom navigation between them.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        navView.setOnNavigationItemSelectedListener {
            // Navigating to the destination already shown is skipped, so reselecting a tab does
            // not stack a second copy; returning true marks the item selected.
            if (navController.currentDestination?.id != it.itemId) navController.navigate(it.itemId)
            true
        }
        // Checks the matching item when the destination changes by other means, such as back
        // navigation; destinations with no menu item are ignored.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            navView.menu.findItem(destination.id)?.isChecked = true
        }
    }
}

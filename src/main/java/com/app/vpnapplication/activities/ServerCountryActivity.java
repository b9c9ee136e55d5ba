/*
 * Shows a tabbed country list whose pages come from ServerCountryPagerAdapter, under a toolbar
 * with a back arrow; onCreate inflates the layout before initControls looks up its views.
 */
package com.app.vpnapplication.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.vpnapplication.adapters.ServerCountryPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.vpn.proxy.secure.server.ipchanger.appz.R;

public final class ServerCountryActivity extends AppCompatActivity {

    public ViewPager viewpagerServerCountry;
    public TabLayout tablayoutServerCountry;

    public ServerCountryActivity() {
        super();
    }

    private void initControls(){
        tablayoutServerCountry=findViewById(R.id.tablayout_server_country);
        viewpagerServerCountry=findViewById(R.id.viewpager_server_country);
        // Set before linking the tabs, because the tab layout builds its tabs from the adapter's
        // pages.
        viewpagerServerCountry.setAdapter(new ServerCountryPagerAdapter(getSupportFragmentManager()));
        tablayoutServerCountry.setupWithViewPager(viewpagerServerCountry);
        // Keeps up to three pages on each side of the current one alive when they are swiped away.
        viewpagerServerCountry.setOffscreenPageLimit(3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_country);
        // Registers the toolbar first so that getSupportActionBar below returns it.
        setSupportActionBar(findViewById(com.app.vpnapplication.R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(getString(R.string.countries));
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        initControls();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as the home item and acts like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}

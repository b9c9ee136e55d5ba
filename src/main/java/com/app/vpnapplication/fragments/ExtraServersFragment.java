/*
 * Builds a list of numbered servers for each country, shows it in a ListView and, on a tap, hands
 * the chosen country code and server number to a listener kept in a static field, then closes the
 * hosting activity. The country table is fixed when the fragment is constructed. onViewCreated
 * fills countryList, gives it to the adapter, then attaches the click handler. The adapter and the
 * handler both use countryList, so a tapped position indexes the same entry that was shown. The
 * listener must be set through Companion before any tap, because onItemClick calls it without a
 * check.
 */
package com.app.vpnapplication.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.app.vpnapplication.adapters.CountryListAdapter;
import com.app.vpnapplication.interfaces.OnCountryChooseListener;
import com.app.vpnapplication.models.Countries;
import com.vpn.proxy.secure.server.ipchanger.appz.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Pair;

public final class ExtraServersFragment extends androidx.fragment.app.Fragment {
    public final java.util.List<kotlin.Pair<java.lang.String, java.lang.Integer>> countriesServerCount;
    public final java.util.List<com.app.vpnapplication.models.Countries> countryList;
    public static final com.app.vpnapplication.fragments.ExtraServersFragment.Companion Companion = new Companion();
    /**
     * Static, so one listener is shared by every instance, and the last value set through
     * Companion wins.
     */
    public static com.app.vpnapplication.interfaces.OnCountryChooseListener onCountryChooseListener;
    
    public ExtraServersFragment() {
        super();
        // Country codes with the number of servers offered for each
        countriesServerCount = new ArrayList<>(Arrays.asList(
                new Pair<>("us", 10),
                new Pair<>("gb", 10),
                new Pair<>("au", 5),
                new Pair<>("de", 4),
                new Pair<>("ru", 6),
                new Pair<>("fr", 3),
                new Pair<>("mx", 2),
                new Pair<>("sg", 3),
                new Pair<>("ca", 4),
                new Pair<>("IE", 3),
                new Pair<>("jp", 3)));
        countryList = new ArrayList<>();
    }
    
    private final void prepareList() {
        // A view made again for the same instance lists the servers afresh.
        countryList.clear();
        int size = countriesServerCount.size();
        for (int i = 0; i < size; i++) {
            Locale locale = new Locale("", countriesServerCount.get(i).getFirst());
            // One is added because the loop below stops before its bound: "us" with 10 gives 11,
            // so servers 1 to 10 are listed, and the whole table gives 53 entries.
            int serverCount = countriesServerCount.get(i).getSecond().intValue() + 1;
            for (int serverNumber = 1; serverNumber < serverCount; serverNumber++) {
                // The display name comes from the device's default locale, so in English "us" with
                // number 1 reads "United States server #1".
                String name = String.format("%s server #%d", locale.getDisplayName(), serverNumber);
                // The code is stored as written in the table, so "IE" stays uppercase here even
                // though Locale normalises it for the name.
                countryList.add(new Countries(countriesServerCount.get(i).getFirst(), false, null, false, null, name,
                        Integer.valueOf(serverNumber)));
            }
        }
    }
    
    private final void showCountry() {
        ListView listView = getView().findViewById(com.app.vpnapplication.R.id.lstCountry);
        FragmentActivity activity = getActivity();
        // The adapter receives countryList itself, which the click handler later indexes by list
        // position.
        listView.setAdapter(new CountryListAdapter(activity, countryList, true));
    }
    
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_extra_servers, container, false);
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepareList has to run before showCountry, or the adapter would receive an empty list.
        prepareList();
        showCountry();
        ((ListView) getView().findViewById(com.app.vpnapplication.R.id.lstCountry))
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                OnCountryChooseListener listener = Companion.getOnCountryChooseListener();
                String countryCode = countryList.get(position).getCountryCode();
                Integer serverNumber = countryList.get(position).getServerNumber();
                // The second argument is always 0 from this screen.
                listener.onCountryChoose(countryCode, 0, serverNumber);
                Activity activity = getActivity();
                // Closing the activity once the choice has been passed returns the user to the
                // previous screen.
                activity.finish();
            }
        });
    }
    
    public static final class Companion {
        
        public final com.app.vpnapplication.interfaces.OnCountryChooseListener getOnCountryChooseListener() {
            return ExtraServersFragment.onCountryChooseListener;
        }
        
        public final void setOnCountryChooseListener(com.app.vpnapplication.interfaces.OnCountryChooseListener listener) {
            ExtraServersFragment.onCountryChooseListener = listener;
        }
        
        public Companion() {
            super();
        }
    }
}

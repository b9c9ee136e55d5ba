/*
 * Callback contract for a banner ad's outcome: the loaded View on success, or a failure with no
 * details.
 */
package com.app.vpnapplication.interfaces;

import android.view.View;

public abstract interface HomeBannerAdListener {

    public abstract void onAdLoaded(View view);

    public abstract void onAdFailedToLoad();
}

// Stand-in for Google's ads SDK, which is not served here. No ads reach this machine, so an ad is
// ready as soon as one is loaded, and show() plays it out at once: the listener hears it closed,
// and it is no longer loaded until loaded again.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

    private AdListener listener = new AdListener();
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        // Loads with no ad unit ID set, which the SDK rejects.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}

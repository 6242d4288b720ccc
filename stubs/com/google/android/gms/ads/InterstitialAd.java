// Stand-in for the mobile ads SDK's full-screen ad: no ad server here, so it
// never loads and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String mAdUnitId;
    private AdRequest mLastRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void loadAd(AdRequest request) {
        mLastRequest = request;
    }

    public boolean isLoaded() {
        // Always false here, unlike the SDK's, which turns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}

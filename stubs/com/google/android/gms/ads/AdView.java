// Stand-in for the mobile ads SDK's banner view: no ad server here, so it
// keeps its settings and the request but always stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize mAdSize;
    private String mAdUnitId;
    private AdRequest mLastRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public AdSize getAdSize() {
        return mAdSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    /**
     * Only keeps the request; the SDK's AdView fetches an ad.
     */
    public void loadAd(AdRequest request) {
        mLastRequest = request;
    }
}

// Stand-in for the ad service (not served here): once loaded, a plain grey strip of the ad's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void destroy() {
    }

    public void loadAd(AdRequest request) {
        float dp = getResources().getDisplayMetrics().density;
        // Unlike the real AdView, this makes no request and only sizes the view and turns it grey.
        setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.width * dp), (int) (adSize.height * dp)));
        setBackgroundColor(Color.GRAY);
    }
}

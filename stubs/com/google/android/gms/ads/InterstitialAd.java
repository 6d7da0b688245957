// Stand-in for the ad service (not served here): a load finishes later on the main thread, and
// show() puts a plain full-screen placeholder over the screen.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the real InterstitialAd, the load never fails and fetches nothing. The listener
        // fires on a later turn of the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(dialog.getContext());
        placeholder.setText("Ad");
        placeholder.setTextSize(40);
        placeholder.setGravity(Gravity.CENTER);
        dialog.setContentView(placeholder);
        dialog.show();
    }
}

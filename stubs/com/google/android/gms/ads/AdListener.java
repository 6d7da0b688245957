// Stand-in for the ad service (not served here): only what piropos calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}

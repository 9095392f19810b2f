package com.google.android.gms.ads;

/** Google Mobile Ads stand-in: error. */
public class AdError {
}

package com.google.android.gms.ads;

/** Google Mobile Ads stand-in: load error. */
public class LoadAdError extends AdError {
}

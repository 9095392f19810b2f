package com.google.android.gms.ads.initialization;

/** Google Mobile Ads stand-in: initialization status. */
public class InitializationStatus {
}

package com.facebook.ads;

/** Audience Network stand-in: BuildConfig, whose presence tells that the SDK is there. */
public final class BuildConfig {
}

package com.facebook.ads;

/** Audience Network stand-in: ad type. */
public interface Ad {
}

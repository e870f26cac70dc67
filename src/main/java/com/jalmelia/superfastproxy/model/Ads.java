/*
 * Holds the ad unit ids that Gson fills from the ads answer. Each field name must match its JSON
 * key, and a missing key leaves the field null.
 */
package com.jalmelia.superfastproxy.model;

/**
 * The ad unit ids the backend hands out.
 */
public final class Ads {
    private String admob_app_id, admob_banner, admob_interstitial, admob_native, admob_reward_interstitial;

    public String getAdmob_app_id() { return admob_app_id; }

    public String getAdmob_banner() { return admob_banner; }

    public String getAdmob_interstitial() { return admob_interstitial; }

    public String getAdmob_native() { return admob_native; }

    public String getAdmob_reward_interstitial() { return admob_reward_interstitial; }
}

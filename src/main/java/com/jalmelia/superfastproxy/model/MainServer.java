/*
 * Filled by Gson from the mainserver answer, where each field takes the JSON key of the same name
 * or stays null.
 */
package com.jalmelia.superfastproxy.model;

/**
 * The backend's default server, stored on first launch.
 */
public final class MainServer {
    private String defaultCountry, defaultCity, defaultip, defaultflag;

    public String getDefaultCountry() { return defaultCountry; }

    public String getDefaultCity() { return defaultCity; }

    public String getDefaultip() { return defaultip; }

    public String getDefaultflag() { return defaultflag; }
}

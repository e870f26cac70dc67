package com.jalmelia.superfastproxy.model;

/**
 * A server of the list: where it stands, its flag URL and its address.
 */
public class MainCountry {
    /**
     * Gson fills these by field name; flag is the image source Glide loads in the list rows.
     */
    private String country, city, flag, ip;

    public String getCountry() { return country; }

    public String getCity() { return city; }

    public String getFlag() { return flag; }

    public String getIp() { return ip; }
}

/*
 * Gson fills both lists from the servers answer by field name, and a missing key leaves its list
 * null.
 */
package com.jalmelia.superfastproxy.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The two server lists.
 */
public final class ServerResponseModel {
    private ArrayList<MainCountry> mainCountry;
    private List<Other> other;

    public ArrayList<MainCountry> getMainCountry() { return mainCountry; }

    public List<Other> getOther() { return other; }
}

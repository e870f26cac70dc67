package com.jalmelia.superfastproxy.model;

/**
 * A server of the second list; it has the same details as a MainCountry.
 */
public final class Other extends MainCountry {
}

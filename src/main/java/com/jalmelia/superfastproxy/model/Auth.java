/*
 * Filled by Gson from the auth answer by field name; keys the answer lacks leave their fields
 * null.
 */
package com.jalmelia.superfastproxy.model;

/**
 * Two credential pairs and the one-line config template.
 */
public final class Auth {
    private String username1, password1, username2, password2, config;

    public String getUsername1() { return username1; }

    public String getPassword1() { return password1; }

    public String getUsername2() { return username2; }

    public String getPassword2() { return password2; }

    public String getConfig() { return config; }
}

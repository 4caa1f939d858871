/*
 * Holds the two values from a successful HTML auth response: the access token, posted in the
 * Handler message, and the encUser value, stored in shared preferences.
 */
package com.talletia.impl;

public class CombinedUser {
    private String accToken;
    private String encUser;

    public CombinedUser() {
    }

    public CombinedUser(String accToken, String encUser) {
        this.accToken = accToken;
        this.encUser = encUser;
    }

    public String getAccToken() {
        return accToken;
    }

    public void setAccToken(String accToken) {
        this.accToken = accToken;
    }

    public String getEncUser() {
        return encUser;
    }

    public void setEncUser(String encUser) {
        this.encUser = encUser;
    }
}

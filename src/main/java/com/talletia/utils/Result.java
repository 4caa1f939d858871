/*
 * Holds the result code and message; the update check treats code "1" as an offered release and
 * "0" as an error.
 */
package com.talletia.utils;

public class Result {
    public String resultCode;
    public String resultMsg;
}

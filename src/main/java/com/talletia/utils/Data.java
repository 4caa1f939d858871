/*
 * Public-field holder for one release entry, including the downloadURL key that the update check
 * reads.
 */
package com.talletia.utils;

public class Data {
    public String version;
    public String versionCode;
    public String apkSize;
    public String releaseNotes;
    public String downloadURL;
    public String oneWordsAppDesc;
}

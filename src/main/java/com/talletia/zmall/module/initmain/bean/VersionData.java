/*
 * Wraps version info: update notes, latest version name and integer version code.
 */
package com.talletia.zmall.module.initmain.bean;

public class VersionData {


    public VersionBean version;

    public static class VersionBean {
        public String message; // 更新说明
        public String latest; // 最新版本名
        public int version_code;
    }
}

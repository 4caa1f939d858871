/*
 * Serializable payload for an app-update response: a list of downloadable packages, each with
 * metadata and a download or install State, plus a result code and message. State pairs each stage
 * with a name and an integer index that initByIndex maps back to a constant.
 */
package com.talletia.zmall.api.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class UpdateApkBean implements Serializable {

    public ArrayList<Data> data;
    public ResultInfo result;
    public enum State {
        NOTSTATE("notstate", 0), //下载前
        DOWNLOADING("downloading", 1),//下载中
        PAUSE("pause", 2),//暂停中
        DOWNLOADED("downloaded", 3),//下载完成
        FAIL("fail", 4),//下载失败
        INSTALLING("installing", 5),//安装中
        INSTALLED("installed", 6);//安装完毕

        private String name;
        private int index;

        State(String name, int index){
            this.name = name;
            this.index = index;
        }

        /*
         *根据index返回对应的State，未匹配时返回NOTSTATE
         */
        public static State initByIndex(int index) {
            // Compares against the constants' current indices; any value matching none of the six
            // checks, such as 9 or -1, returns NOTSTATE.
            if (index == DOWNLOADING.getIndex()) {
                return State.DOWNLOADING;
            } else if (index == State.PAUSE.getIndex()) {
                return State.PAUSE;
            } else if (index == State.DOWNLOADED.getIndex()) {
                return State.DOWNLOADED;
            } else if (index == State.FAIL.getIndex()) {
                return State.FAIL;
            } else if (index == State.INSTALLING.getIndex()) {
                return State.INSTALLING;
            } else if (index == State.INSTALLED.getIndex()) {
                return State.INSTALLED;
            } else {
                return State.NOTSTATE;
            }
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are shared singletons, so setIndex or setName changes the value for every
         * user and shifts what initByIndex matches.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * Inner non-static class, so each instance refers to an enclosing UpdateApkBean.
     */
    public class Data implements Serializable {
        public int id;
        public int versionCode;
        public String version;
        public String appName;
        public String iconURL;
        public String pkgName;
        public String downloadURL;
        public int    apkSize;
        public String apkMD5;
        public String releaseNotes;
        public String oneWordsAppDesc;
        public State state;
        public boolean isNewInstall;
        public boolean isNotificationInstall;
        public int isSupportMobile;
        public int status;
        public boolean isNotification;

        public boolean isBusy() {
            // A null state counts as not busy; only DOWNLOADING and INSTALLING do.
            return state == State.DOWNLOADING || state == State.INSTALLING;
        }
    }
    public class ResultInfo implements Serializable {
        public int resultCode;       
        public String resultMsg;
    }
}

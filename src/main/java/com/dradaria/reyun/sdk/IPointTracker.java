package com.dradaria.reyun.sdk;

import org.json.JSONObject;

public interface IPointTracker {
    void track(String event, JSONObject json);

    void track(String event, JSONObject json, boolean isGameInfoEvent);

    void release();
}

package com.dradaria.reyun.sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** Stored events read back for one upload: their row ids and contents. */
public class QueryData {
    public ArrayList<String> idList;
    public JSONArray jsonStr;
    public List<String> dataList;

    public QueryData(ArrayList<String> idList, JSONArray jsonStr, List<String> dataList) {
        this.idList = idList;
        this.jsonStr = jsonStr;
        this.dataList = dataList;
    }
}

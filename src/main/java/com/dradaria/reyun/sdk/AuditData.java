package com.dradaria.reyun.sdk;

import java.util.Map;

/** Event counts of one account on one day. */
public class AuditData {
    public String mAccountId;
    public long mDay;
    public long mTimestamp;
    public Map<String, Object> map;
}

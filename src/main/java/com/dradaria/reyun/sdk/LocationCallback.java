package com.dradaria.reyun.sdk;

import android.location.Address;
import android.location.Location;

public interface LocationCallback {
    void locationResult(Location location, Address address);
}

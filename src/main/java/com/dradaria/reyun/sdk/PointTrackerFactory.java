package com.dradaria.reyun.sdk;

public final class PointTrackerFactory {
    private PointTrackerFactory() {
    }

    public static IPointTracker getDefaultPointTracker(ReYunSDKManager sdk) {
        return new ReYunPointTracker(sdk);
    }
}

package cn.dradaria.trafficcontrol.interfaces;

public interface WhiteSheetCallback {
    void onResult(boolean isReport, String trafficUUID);
}

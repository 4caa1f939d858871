package cn.dradaria.analytic.interfaces;

import android.os.Bundle;

public interface RemoteDataCallback {
    void onStart();

    void onSuccess(Bundle bundle);

    void onException(int exception);
}

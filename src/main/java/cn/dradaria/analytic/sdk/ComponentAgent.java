package cn.dradaria.analytic.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.dradaria.analytic.interfaces.RemoteDataCallback;
import cn.dradaria.analytic.util.BundleFactory;
import cn.dradaria.analytic.util.CommonInfoFactory;
import cn.dradaria.trafficcontrol.bean.ReportInfoBean;
import cn.dradaria.trafficcontrol.service.ServiceRequest;

/** Hands events and queries of the analytics SDK to the traffic-control service. */
public final class ComponentAgent {
    private static final ComponentAgent INSTANCE = new ComponentAgent();
    private Context mContext;

    private ComponentAgent() {
    }

    public static ComponentAgent getInstance() {
        return INSTANCE;
    }

    public void setParams(Context context) {
        mContext = context.getApplicationContext();
    }

    public void sendData(Context context, List<String> events, boolean urgent) {
        for (ArrayList<ReportInfoBean> part : CommonInfoFactory.splitContexts(context, events)) {
            ClientSdk.getInstance(context).getHandler()
                    .sendRequest(new ServiceRequest(BundleFactory.createBundle(context, part, urgent), null));
        }
    }

    public void fetchWhiteSheet(Context context, RemoteDataCallback callback) {
        ClientSdk.getInstance(context).getHandler()
                .sendRequest(new ServiceRequest(BundleFactory.decodeWhiteSheet(), callback));
    }
}

/*
 * Builds the Bundles handed to the reporting channel. Each carries a "type" string naming the
 * request and an "urgent" flag, with any payload stored under a key equal to its type. The
 * single-item builders also add the caller's package name; the batch builder does not. The decode
 * builders create requests with no payload, for the report strategy, the server time and the white
 * sheet.
 */
package cn.dradaria.analytic.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import cn.dradaria.trafficcontrol.bean.ReportInfoBean;

import java.util.ArrayList;

public class BundleFactory {
	public static Bundle createBundle(Context context, Parcelable data,
			String type) {
		return createBundle(context, data, type, false);
	}

	public static Bundle createBundle(Context context, ArrayList<ReportInfoBean> data) {
		return createBundle(context, data, false);
	}
	
	/**
	 * Batch lists go under the fixed "reyunbatchData" key, which serves as both the type and the
	 * payload key, and no packageName is added.
	 */
	public static Bundle createBundle(Context context, ArrayList<ReportInfoBean> data, boolean urgent) {
		Bundle ret = new Bundle();

		ret.putString("type", "reyunbatchData");
		ret.putParcelableArrayList("reyunbatchData", data);
		ret.putBoolean("urgent", urgent);

		return ret;
	}
	
	
	public static Bundle createBundle(Context context, Parcelable data,
			String type, boolean urgent) {
		Bundle ret = new Bundle();

		ret.putString("type", type);
		ret.putString("packageName",
				AppUtil.getPackageName(context));
		// Only these three types get the payload. Any other type yields a Bundle with type,
		// packageName and urgent but no data.
		if ("unFrequencyData".equals(type)) {
			ret.putParcelable(type, data);
		} else if ("bigData".equals(type)) {
			ret.putParcelable(type, data);
		}  else if ("appInfoData".equals(type)) {
			ret.putParcelable(type, data);
		}
		ret.putBoolean("urgent", urgent);

		return ret;
	}

	public static Bundle decodeReportStrategy(Context context) {
		Bundle ret = new Bundle();

		ret.putString("type",
				"fetchReportStrategy");
		ret.putString("packageName",
				AppUtil.getPackageName(context));
		// versionCode is sent as a string, and it is "0" when the app's package info cannot be
		// read.
		ret.putString("versionCode",
				String.valueOf(AppUtil.getVersionCode(context)));

		ret.putBoolean("urgent", false);

		return ret;
	}

	public static Bundle decodeServerTime() {
		Bundle ret = new Bundle();

		ret.putString("type", "fetchSystemTime");
		ret.putBoolean("urgent", false);

		return ret;
	}

	public static Bundle decodeWhiteSheet() {
		Bundle ret = new Bundle();
		ret.putString("type", "fetchWhiteSheet");
		ret.putBoolean("urgent", false);
		return ret;
	}

}

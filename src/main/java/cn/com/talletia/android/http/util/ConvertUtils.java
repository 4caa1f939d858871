/*
 * Converts between header and parameter representations: header maps to BaseHeader arrays,
 * multi-valued header maps to one header per key, and BaseHeader or NameValuePair lists back to
 * plain string maps.
 */
package cn.com.talletia.android.http.util;

import cn.com.talletia.android.http.model.BaseHeader;
import cn.com.talletia.android.http.model.NameValuePair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConvertUtils {
	public static BaseHeader[] parseHeaderMap2Array(Map<String, String> headers) {
		// A null map yields an empty array rather than null.
		BaseHeader[] baseHeaders = new BaseHeader[0];
		if (headers != null) {
			baseHeaders = new BaseHeader[headers.size()];
			int i = 0;
			// Array order follows the map's key iteration order, and each key is looked up again
			// with get.
			for(String key : headers.keySet()){
				baseHeaders[i] = new BaseHeader(key, headers.get(key));
				i++;
			}
		}
		return baseHeaders;
	}

	public static BaseHeader[] parseHeaderMapArray2Array(Map<String, List<String>> headers) {
		List<BaseHeader> baseHeaderList = new ArrayList<BaseHeader>();
		if (headers != null) {
			Iterator<String> headerIts = headers.keySet().iterator();
			while (headerIts.hasNext()) {
				String key = headerIts.next();
				List<String> headerValues = headers.get(key);
				int valuesize = headerValues == null ? 0 : headerValues.size();
				// Keys whose value list is null or empty are dropped.
				if (headerValues != null && valuesize > 0) {
					if (valuesize == 1) {
						baseHeaderList.add(new BaseHeader(key, headerValues.get(0)));
					} else if (valuesize > 1) {
						// Several values are joined by Arrays.toString, so values a and b become
						// the single value "[a, b]" with brackets included.
						baseHeaderList.add(new BaseHeader(key, Arrays.toString(headerValues.toArray())));
					}
				}
			}
		}
		BaseHeader[] baseHeaders = new BaseHeader[baseHeaderList.size()];
		for(int i = 0; i< baseHeaderList.size(); i++){
			baseHeaders[i] = baseHeaderList.get(i);
		}
		return baseHeaders;
	}

	/**
	 * A null list throws NullPointerException at size(); a later header with the same name
	 * overwrites the earlier value in the map.
	 */
	public static Map<String, String> parseHeaderArray2Map(List<BaseHeader> headers) {
		Map<String, String> returnHeaders = new HashMap<String, String>();
		int headerSize = headers.size();
		for (int i = 0; i < headerSize; i ++){
			BaseHeader header = headers.get(i);
			returnHeaders.put(header.getName(), header.getValue());
		}
		return returnHeaders;
	}

	/**
	 * Same rules as parseHeaderArray2Map: a null list throws at size(), and the last pair with a
	 * given name wins.
	 */
	public static Map<String, String> parseParamsToMap(List<NameValuePair> params) {
		Map<String, String> nameValuePairMap = new HashMap<String, String>();
		int pairs = params.size();
		for (int i = 0; i < pairs; i++) {
			NameValuePair pairnvp = params.get(i);
			nameValuePairMap.put(pairnvp.getName(), pairnvp.getValue());
		}

		return nameValuePairMap;
	}
}

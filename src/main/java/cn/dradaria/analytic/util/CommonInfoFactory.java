/*
 * Turns a list of report strings into groups of ReportInfoBean for upload, each group holding at
 * most Consts.BIG_DATA_SLICE_SIZE characters. A string longer than that limit is cut into numbered
 * slices, one bean per group, and shorter strings are packed together into shared groups. Every
 * bean from one call carries the same app id from NubiaConfig.sAppId, the same start time and the
 * same batch id.
 */
package cn.dradaria.analytic.util;

import android.content.Context;
import android.text.TextUtils;

import cn.dradaria.analytic.sdk.NubiaConfig;
import cn.dradaria.trafficcontrol.bean.ReportInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CommonInfoFactory {

    /**
     * Math.random() is in [0,1), so the expression lies in [100,1000) and the cast yields a
     * three-digit number from 100 to 999.
     */
    private static String random() {
        return String.valueOf((int) ((Math.random() * 9 + 1) * 100));
    }

    public static ArrayList<ArrayList<ReportInfoBean>> splitContexts(Context context, List<String> contents) {

        ArrayList<ArrayList<ReportInfoBean>> result = new ArrayList<ArrayList<ReportInfoBean>>();

        // Null or empty input gives an empty outer list, never null.
        if (contents == null || contents.size() <= 0) return result;

        String appId = NubiaConfig.sAppId;
        // No beans are built until an app id has been set, since every bean needs one.
        if (TextUtils.isEmpty(appId)) return result;

        // create once , assign to all
        long startTime = System.currentTimeMillis();
        // The batch id has the form "<startTime>_<three digits>", so ids from calls in the same
        // millisecond differ only by the random suffix.
        String bigDataId = new StringBuilder().append(startTime).append("_").append(random()).toString();

        // accumulation is the total length of the strings in currentChunk plus the current one,
        // which keeps each packed group within the slice size.
        int accumulation = 0;
        ArrayList<ReportInfoBean> currentChunk = new ArrayList<ReportInfoBean>();
        for (int i = 0; i < contents.size(); i++) {

            String data = contents.get(i);
            // A null element throws NullPointerException here.
            int len = data.length();
            accumulation += len;

            // big data
            if (len > Consts.BIG_DATA_SLICE_SIZE) {

                int num = len / Consts.BIG_DATA_SLICE_SIZE;           // number of slice pieces
                // Ceiling division: a 5000-character string gives 5000 / 2048 = 2 with remainder
                // 904, so num becomes 3 and the slices cover [0,2048), [2048,4096) and
                // [4096,5000).
                if (len % Consts.BIG_DATA_SLICE_SIZE > 0) num++;

                for (int j = 0; j < num; j++) {

                    ReportInfoBean infoBean = new ReportInfoBean();
                    infoBean.setBigDataId(bigDataId);
                    infoBean.setAppId(appId);
                    infoBean.setStartTime(startTime);
                    infoBean.setSeqNumber(j + 1);

                    infoBean.setSlice(Consts.SLICE);
                    // len is strictly above the slice size, so num is at least 2 and the first and
                    // last branches never match the same j.
                    if (j == 0) {
                        infoBean.setSlicePos(Consts.FIRST_SLICE);
                        String slice = data.substring(j * Consts.BIG_DATA_SLICE_SIZE, (j + 1) * Consts.BIG_DATA_SLICE_SIZE);
                        infoBean.setValue(slice);
                    } else if (j == num - 1) {
                        infoBean.setSlicePos(Consts.LAST_SLICE);
                        // The last slice takes whatever remains, from 1 character up to the full
                        // slice size.
                        String slice = data.substring(j * Consts.BIG_DATA_SLICE_SIZE);
                        infoBean.setValue(slice);
                    } else {
                        infoBean.setSlicePos(Consts.MIDDLE_SLICE);
                        String slice = data.substring(j * Consts.BIG_DATA_SLICE_SIZE, (j + 1) * Consts.BIG_DATA_SLICE_SIZE);
                        infoBean.setValue(slice);
                    }

                    // Each slice goes into its own single-bean group.
                    ArrayList<ReportInfoBean> chunk = new ArrayList<ReportInfoBean>();
                    chunk.add(infoBean);
                    result.add(chunk);

                    // After the last slice the open packed group is appended and a fresh one
                    // started, so short strings seen before a long one come after its slices in
                    // the result.
                    if (j == num - 1) {
                        accumulation = 0;
                        if (currentChunk.size() > 0) {
                            result.add(currentChunk);
                        }
                        currentChunk = new ArrayList<ReportInfoBean>();
                    }
                }

            } else {  // normal data

                ReportInfoBean infoBean = new ReportInfoBean();

                // accumulation already includes len, so the group is closed when adding this
                // string would push it over the limit; e.g. lengths 1500 then 1000 give 2500, so
                // [1500] is closed and the 1000 starts a new group with accumulation 1000.
                if (accumulation > Consts.BIG_DATA_SLICE_SIZE) {
                    result.add(currentChunk);      // add old chunk
                    currentChunk = new ArrayList<ReportInfoBean>();       // start a new chunk
                    accumulation = len;
                }

                infoBean.setBigDataId(bigDataId);
                infoBean.setAppId(appId);
                infoBean.setStartTime(startTime);

                infoBean.setSlice(Consts.NO_SLICE);
                infoBean.setValue(data);

                currentChunk.add(infoBean);
            }
        }

        // An empty open group is dropped, so every returned group holds at least one bean.
        if (currentChunk.size() > 0) {
            result.add(currentChunk);     // add last chunk
        }

        return result;
    }

}

/*
 * Singleton that holds the day and night heartbeat configurations and answers wakeup-interval
 * queries through the one chosen by AppUtil.isNight. A JSON configuration arrives through
 * onNewConfiguration, is cached in SharedPreferences with a timestamp, and is replayed from that
 * cache by initLocalConfiguration. Each query first checks whether the cached configuration has
 * outlived its "expires_in" seconds. If so, it clears the cache and falls back to the built-in
 * defaults. Parsing the "light" section also sets the shared heartbeat switch and can send a stop
 * intent to the push service.
 */
package cn.dradaria.neopush.configuration;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.model.BeatHeartConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class Configuration {
    /**
     * Stays "0" until a configuration is parsed; optString then yields "" if the key is absent.
     */
    private String version = "0";
    private BaseHeartbeatConfiguration dayConfiguration;
    private BaseHeartbeatConfiguration nightConfiguration;
    private final static String SHARE_PREFERENCE_FILE_NAME = "nubiapush_extra";
    private final static String WAKEUP_CONFIGURATION = "wakeup_configuration";
    private final static String LAST_CONFIGURATION_CACHE_TIME = "last_configuration_cache_time";
    /**
     * Lifetime in seconds, read from "expires_in"; 0 disables expiry.
     */
    private long expireTime;
    /**
     * Wall-clock milliseconds when the JSON was cached; 0 or -1 disables the expiry check.
     */
    private long cacheTime;

    /**
     * Starts from defaults so queries work before any configuration is loaded.
     */
    private Configuration() {
        dayConfiguration = DayConfiguration.getDefault();
        nightConfiguration = NightConfiguration.getDefault();
    }

    private static Configuration mInstance;

    public static Configuration getInstance() {
        if (mInstance == null) {
            synchronized (Configuration.class) {
                mInstance = new Configuration();
            }
        }

        return mInstance;
    }

    public void initLocalConfiguration(Context context) {
        AppUtil.addWhiteList();
        SharedPreferences sharedPreferences =
            context.getSharedPreferences(SHARE_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        String jsonString = sharedPreferences.getString(WAKEUP_CONFIGURATION, null);
        if (!TextUtils.isEmpty(jsonString)) {
            NeoLog.i("zpy", "initLocalConfiguration " + jsonString);
            // Restores the original cache time instead of taking the current time, so expiry
            // counts from first receipt. Passing true keeps onNewConfiguration from re-saving the
            // JSON and resetting that time.
            cacheTime = sharedPreferences.getLong(LAST_CONFIGURATION_CACHE_TIME, -1);
            onNewConfiguration(jsonString, context, true);
        }
        //还原唤醒策略
        AppUtil.resumeWhiteList();
    }

    public void onNewConfiguration(String jsonString, Context context, boolean isInitLocalConfiguration) {
        if (!TextUtils.isEmpty(jsonString)) {
            // Only new configurations are written back. apply makes the disk write asynchronous.
            if (!isInitLocalConfiguration) {
                NeoLog.i("zpy", "onNewConfiguration = " + jsonString);
                SharedPreferences sharedPreferences =
                    context.getSharedPreferences(SHARE_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(WAKEUP_CONFIGURATION, jsonString);
                cacheTime = System.currentTimeMillis();
                editor.putLong(LAST_CONFIGURATION_CACHE_TIME, cacheTime);
                editor.apply();
            }
            try {
                // Restores defaults for a null field, because parse calls setters on both objects.
                if (dayConfiguration == null) {
                    dayConfiguration = DayConfiguration.getDefault();
                }
                if (nightConfiguration == null) {
                    nightConfiguration = NightConfiguration.getDefault();
                }
                // version and expireTime are set before the sections are parsed. A JSONException
                // part-way leaves earlier changes in place: a valid "light" with a missing
                // "screen" updates only the on strategies.
                JSONObject jsonObject = new JSONObject(jsonString);
                version = jsonObject.optString("version");
                expireTime = jsonObject.optLong("expires_in");
                JSONObject light = jsonObject.getJSONObject("light");
                this.parse(context, light, true);
                JSONObject screen = jsonObject.getJSONObject("screen");
                this.parse(context, screen, false);
            } catch (JSONException e) {
                e.printStackTrace();
                NeoLog.i("zpy", "onNewConfiguration exception=" + e.getMessage());
            }
        }
        NeoLog.i("zpy", "onNewConfiguration dayConfiguration=" + dayConfiguration.toString());
        NeoLog.i("zpy", "onNewConfiguration nightConfiguration=" + nightConfiguration.toString());
    }

    private void parse(Context context, JSONObject jsonObject, boolean isOnStrategy) throws JSONException {
        // Each section needs wakeup.day and wakeup.night. A missing key throws to the catch in
        // onNewConfiguration.
        JSONObject wakeupObject = jsonObject.getJSONObject("wakeup");
        JSONObject dayObject = wakeupObject.getJSONObject("day");
        JSONObject nightObject = wakeupObject.getJSONObject("night");
        if (isOnStrategy) {//亮屏唤醒策略
            dayConfiguration.setOnStrategy(StrategyFactory.createStrategy(dayObject));
            nightConfiguration.setOnStrategy(StrategyFactory.createStrategy(nightObject));
            //开关为关的时候停止心跳
            if (dayObject != null) {
                // getInt throws if "switch_on" is missing, and by then the on strategies are
                // already set. The heartbeat switch follows the day object only.
                int  switch_on = dayObject.getInt("switch_on");
                if (switch_on == 1) {
                    NeoLog.i("luzhi", "beatheart is on!");
                    BeatHeartConfig.getInstance().setisBeatHeartOn(true);
                } else {
                    NeoLog.i("luzhi", "beatheart is off!");
                    BeatHeartConfig.getInstance().setisBeatHeartOn(false);
                    // Besides clearing the flag, starts the push service with a "BEAT_HEART_STOP"
                    // action.
                    StopPingService(context);

                }
            }

        } else {//灭屏唤醒策略
            dayConfiguration.setOffStrategy(StrategyFactory.createStrategy(dayObject));
            nightConfiguration.setOffStrategy(StrategyFactory.createStrategy(nightObject));
        }
    }

    /**
     * 获取当前唤醒间隔
     *
     * @return wakeup interval
     */
    public long getCurrentWakeupInterval(Context context) {
        checkConfiguration(context);
        return AppUtil.isNight() ? nightConfiguration.getCurrentWakeupInterval(context)
            : dayConfiguration.getCurrentWakeupInterval(context);
    }

    private void StopPingService(Context context) {
        try {
            Intent it = new Intent("BEAT_HEART_STOP");
            it.setComponent(
                AppUtil.getPushServiceComponentName(context.getApplicationContext()));
            // Any exception while resolving the component or starting the service is ignored.
            context.startService(it);
        } catch (Exception e) {

        }
    }


    /**
     * 获取下次唤醒间隔
     *
     * @return next wakeup interval 下次唤醒间隔
     */
    public long getNextWakeupInterval(Context context) {
        checkConfiguration(context);
        return AppUtil.isNight() ? nightConfiguration.getNextWakeupInterval(context)
            : dayConfiguration.getNextWakeupInterval(context);
    }

    public String getVersion() {
        return version;
    }

    /**
     * Resets both the day and the night configuration, whatever the current time of day.
     */
    public void resetPingInterval() {
        NeoLog.i("zpy", "resetPingInterval");
        if (dayConfiguration != null) {
            dayConfiguration.resetPingInterval();
        }
        if (nightConfiguration != null) {
            nightConfiguration.resetPingInterval();
        }
    }

    private void checkConfiguration(Context context) {
        checkExpired(context);
        if (nightConfiguration == null || dayConfiguration == null) {
            nightConfiguration = NightConfiguration.getDefault();
            dayConfiguration = DayConfiguration.getDefault();
        }
    }

    private void checkExpired(Context context) {
        NeoLog.i("zpy", "expireTime=" + expireTime);
        NeoLog.i("zpy", "cacheTime=" + cacheTime);
        boolean expired = false;
        if (expireTime > 0 && cacheTime > 0) {
            // expireTime is in seconds and the elapsed time in milliseconds, hence * 1000. For
            // example, with expires_in 3600 and a cache made 3,700,000 ms ago, 3,700,000 >
            // 3,600,000, so it has expired.
            expired = (System.currentTimeMillis() - cacheTime) > expireTime * 1000;
        }
        NeoLog.i("zpy", "expired=" + expired);
        if (expired) {
            resetCurrentConfiguration(context);
        }
    }

    private void resetCurrentConfiguration(Context context) {
        expireTime = 0;
        cacheTime = 0;
        SharedPreferences defalutSharedPreferences =
            context.getSharedPreferences(SHARE_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = defalutSharedPreferences.edit();
        // The empty string makes the isEmpty check in initLocalConfiguration skip the replay on
        // the next start, and cacheTime 0 disables further expiry checks.
        editor.putString(WAKEUP_CONFIGURATION, "");
        editor.putLong(LAST_CONFIGURATION_CACHE_TIME, cacheTime);
        editor.apply();
        nightConfiguration = NightConfiguration.getDefault();
        dayConfiguration = DayConfiguration.getDefault();
    }
}

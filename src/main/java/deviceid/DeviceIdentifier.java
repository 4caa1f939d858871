/*
 * Keeps a set of device identifiers and decides which one stands for the device: phone ids,
 * serial, udid, a remote random id grndId, a local random id lrndId and the chosen id did. refresh
 * runs the steps in a fixed order. It may reload cached values, takes a snapshot and merges what
 * the remote content provider returns. It then collects phone ids, makes a local id, sorts, picks
 * did from the flags, and finally persists and notifies only when something changed. The
 * constructor's flags steer the picking and the phone-state collection, and choose file or
 * loadFromSP/saveToSP storage. Getters return the fields as the last refresh left them.
 */
package deviceid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.deviceid.IdCache;
import cn.dradaria.neopush.commons.deviceid.IdCodecer;
import cn.dradaria.neopush.commons.deviceid.SwId;

import java.util.ArrayList;
import java.util.Collections;

import stats.store.AppLogger;

public class DeviceIdentifier {

    /**
     * isFromRemote is true when the remote provider changed grndId, and false when refresh changed
     * did.
     */
    public static interface OnIdChangedListener {
        
        public void onIdChanged(String oldValue, String newValue, boolean isFromRemote);
    }

    /**
     * Each flag is a distinct bit meant to be combined with |; hasFlag requires every bit of its
     * argument to be set.
     */
    static final int FLAG_PREFER_RANDOM_ID = 1 << 0;
    static final int FLAG_PREFER_UDID = 1 << 1;
    static final int FLAG_USE_PHONE_STATE = 1 << 2;
    static final int FLAG_USE_RANDOM_ID = 1 << 3;

    static final int FLAG_DISABLE_PHONE_STATE = 1 << 6;
    static final int FLAG_DISABLE_SERIAL_ID = 1 << 5;
    static final int FLAG_MD5_ID = 1 << 4;
    static final int FLAG_CACHE_IDS = 1 << 7;

    /**
     * Placeholder meaning no value; several fields start at it, and checks compare against it
     * rather than against null.
     */
    private static final String DEFAULT_ID = "00000000";

    private int flags;

    private ArrayList<String> imeis = new ArrayList<String>();
    private ArrayList<String> meids = new ArrayList<String>();
    private String serial = DEFAULT_ID;
    private String udid;
    private String grndId;
    private String lrndId = DEFAULT_ID;
    private String did = DEFAULT_ID;
    private String altId;

    private String remoteProviderUri;

    private String cacheName = "device_ids_cache";
    private IdCache idStorage;

    public DeviceIdentifier(String remoteProviderUri, int flags) {
        idStorage = new IdCache();
        this.remoteProviderUri = remoteProviderUri;
        this.flags = flags;
    }

    private OnIdChangedListener listener;

    /**
     * Chooses did in this order: grndId under FLAG_USE_RANDOM_ID, then udid under
     * FLAG_PREFER_UDID, then the first IMEI or else the first MEID under FLAG_USE_PHONE_STATE,
     * then grndId, lrndId and DEFAULT_ID. With only FLAG_PREFER_RANDOM_ID set, as DeviceIdProvider
     * builds it, the first three branches are skipped and the result is grndId if non-empty, else
     * lrndId.
     */
    private String pickId() {
        if (hasFlag(FLAG_USE_RANDOM_ID)) {
            if (!TextUtils.isEmpty(grndId)) {
                return grndId;
            }
        }
        if (hasFlag(FLAG_PREFER_UDID)) {
            if (!TextUtils.isEmpty(udid)) {
                return udid;
            }
        }
        if (hasFlag(FLAG_USE_PHONE_STATE)) {
            boolean isMd5 = hasFlag(FLAG_MD5_ID);
            boolean withSerial = !hasFlag(FLAG_DISABLE_SERIAL_ID);
            // refresh sorts the lists before this runs, so element 0 is the smallest id. With
            // imeis ["A"] and serial "S" the id is "A#S", which is passed through IdCodecer.sha256
            // when FLAG_MD5_ID is set.
            if (imeis.size() > 0) {
                String id = imeis.get(0);
                if (withSerial) {
                    id = id + '#' + serial;
                }
                return isMd5 ? IdCodecer.sha256(id, null) : id;
            } else if (meids.size() > 0) {
                String id = meids.get(0);
                if (withSerial) {
                    id = id + '#' + serial;
                }
                return isMd5 ? IdCodecer.sha256(id, null) : id;
            }
        }
        if (!TextUtils.isEmpty(grndId)) {
            return grndId;
        }
        if (lrndId != null) {
            return lrndId;
        }
        return DEFAULT_ID;
    }

    private boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    private void loadLocalIds(Context context) {
        // Every field is reset before reading, so nothing from an earlier refresh survives a
        // reload.
        imeis.clear();
        meids.clear();
        serial = DEFAULT_ID;
        udid = null;
        grndId = null;
        lrndId = DEFAULT_ID;
        did = DEFAULT_ID;
        String[] keys = new String[] {
            "device_ids_imeis", "device_ids_meids", "device_ids_serial", "device_ids_udid",
            "device_ids_grndid", "device_ids_lrndid", "device_ids_did"
        };
        // values is filled in the order of keys, from index 0 for imeis to index 6 for did.
        String[] values = new String[keys.length];
        if (hasFlag(FLAG_CACHE_IDS)) {
            idStorage.loadFromFile(context, cacheName, keys, values);
        } else {
            idStorage.loadFromSP(context, cacheName, keys, values);
        }
        IdCodecer.unserialize(values[0], imeis, true);
        IdCodecer.unserialize(values[1], meids, true);
        String serial = values[2];
        // An empty stored serial, lrndid or did leaves the default in place, while udid and grndId
        // below take the stored value even when it is null.
        if (!TextUtils.isEmpty(serial)) {
            this.serial = serial;
        }
        udid = values[3];
        grndId = values[4];
        String lrndid = values[5];
        if (!TextUtils.isEmpty(lrndid)) {
            this.lrndId = lrndid;
        }
        String did = values[6];
        if (!TextUtils.isEmpty(did)) {
            this.did = did;
        }
    }

    private void saveIds(Context context) {
        String[] keys = new String[] {
            "device_ids_meids", "device_ids_serial", "device_ids_udid", "device_ids_grndid",
            "device_ids_lrndid", "device_ids_did"
        };
        String meidsStr = IdCodecer.serialize(meids);
        // values must stay parallel to keys; a change to one array needs the matching change in
        // the other.
        String[] values = new String[] { meidsStr, serial, udid, grndId, lrndId, did };
        if (hasFlag(FLAG_CACHE_IDS)) {
            idStorage.saveToFile(context, cacheName, keys, values);
        } else {
            idStorage.saveToSP(context, cacheName, keys, values);
        }
    }

    private void fillMissingIds(Context context, boolean shouldQueryPhoneState) {
        // Phone ids and the serial are collected only when the caller asks and
        // FLAG_DISABLE_PHONE_STATE is clear; an empty serial keeps the current one.
        if (!hasFlag(FLAG_DISABLE_PHONE_STATE) && shouldQueryPhoneState) {
            DeviceIdCollector.collectPhoneIds(context, imeis, meids);
            String ser = DeviceIdCollector.readSerial();
            if (!TextUtils.isEmpty(ser)) {
                this.serial = ser;
            }
        }
        // This runs only while lrndId is still DEFAULT_ID, so a local id is generated once and
        // then kept through later refreshes and saves.
        if (DEFAULT_ID.equals(lrndId)) {
            // derive the local id from the phone ids, or from the serial when there are none
            String allID = getAllIds();
            lrndId = SwId.generateRandomId(TextUtils.isEmpty(allID) && !DEFAULT_ID.equals(this.serial) ? serial : allID);
        }
    }

    private void queryRemoteIds(Context context) {
        AppLogger.debug("DeviceId", "mRemoteProviderUri:"+remoteProviderUri);
        if (TextUtils.isEmpty(remoteProviderUri) || context == null) {
            return;
        }
        Cursor cursor = null;
        // Up to three attempts, 10 ms apart, stop at the first non-null cursor. An authority that
        // does not resolve ends the loop at once, leaving cursor null so the method returns below.
        for (int retry = 0; retry < 3; retry++) {
            try {
                Uri uri = Uri.parse(remoteProviderUri);
                if (context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0) == null) {
                    AppLogger.warn("DeviceId", "resolveContentProvider return");
                    break;
                }
                ContentProviderClient cpc = null;
                int sdkint = Build.VERSION.SDK_INT;
                AppLogger.debug("DeviceId", "Build.VERSION.SDK_INT:"+ sdkint);
                // From API 17 on, the query goes through an unstable provider client, so a dying
                // provider shows up as an exception caught here; older versions use the plain
                // resolver.
                if (sdkint >= 17) {
                    cpc = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                    AppLogger.debug("DeviceId", "cpc:"+ cpc);
                    if (cpc != null) {
                        try {
                            cursor = cpc.query(uri, null, null, null, null);
                        } catch (Exception e) {
                            AppLogger.warn("DeviceId", "Failed to query for remote ids "+ e);
                        }
                    }
                } else {
                    cursor = context.getContentResolver().query(uri, null, null, null, null);
                }
                // The client is closed on API 24 and newer and released on older versions, where
                // close does not exist.
                if (sdkint >= 24) {
                    if (cpc != null) {cpc.close();}
                } else {
                    if (cpc != null) {cpc.release();}
                }
            } catch (Exception e) {
                AppLogger.warn("DeviceId", "Failed to get remote ids "+ e);
            }
            if (cursor != null) {
                break;
            }
            if (retry < 2) {
                try {
                    Thread.sleep(10);
                } catch (Exception e) {}
            }
        }
        // A missing or empty cursor leaves every field as it was.
        if (cursor == null || cursor.getCount() <= 0) {
            AppLogger.warn("DeviceId", "cursor is null:");
            return;
        }
        String[] keys = new String[] {
            "device_ids_imeis", "device_ids_meids", "device_ids_serial", "device_ids_udid",
            "device_ids_grndid", "device_ids_altid"
        };
        String[] values = new String[keys.length];
        // loadFromCursor fills values in the order of keys, from index 0 for imeis to index 5 for
        // altid.
        idStorage.loadFromCursor(cursor, keys, values, true);
        // remote phone ids and serial are skipped when phone state is disabled
        if (!hasFlag(FLAG_DISABLE_PHONE_STATE)) {
            IdCodecer.unserialize(values[0], imeis, true);
            IdCodecer.unserialize(values[1], meids, true);
            String serial = values[2];
            if (!TextUtils.isEmpty(serial)) {
                this.serial = serial;
            }
        }
        String remoteUDID = values[3];
        if (!TextUtils.isEmpty(remoteUDID)) {
            this.udid = remoteUDID;
        }
        String grndid = values[4];
        AppLogger.debug("DeviceId", "grndid:"+ grndid);
        // An all-zero remote grndid counts as absent.
        if (IdCodecer.allZeros(grndid)) {
            grndid = null;
        }
        AppLogger.debug("DeviceId", "grndid2:"+ grndid);
        AppLogger.debug("DeviceId", "mRemoteRNDID:"+ this.grndId);
        // With FLAG_PREFER_RANDOM_ID, the remote value replaces grndId whenever the two differ,
        // even with null, and the listener hears it as a remote change.
        if (hasFlag(FLAG_PREFER_RANDOM_ID)) {
            if (!TextUtils.equals(grndid, this.grndId)) {
                String oldValue = this.grndId;
                this.grndId = grndid;
                if (listener != null) {
                    listener.onIdChanged(oldValue, grndid, true);
                }
            }
        } else {
            AppLogger.debug("DeviceId", "mLocalRNDID:"+ lrndId);
            // Otherwise the remote value is adopted only when there is no grndId yet and no local
            // id has been made. refresh calls this before fillMissingIds, so on a first run the
            // remote id can win before lrndId is generated.
            if (TextUtils.isEmpty(this.grndId) && DEFAULT_ID.equals(lrndId)) {
                // use grndid only if local is empty
                if (!TextUtils.isEmpty(grndid)) {
                    this.grndId = grndid;
                    if (listener != null) {
                        listener.onIdChanged(null, grndid, true);
                    }
                }
            }
        }
        AppLogger.debug("DeviceId", "mRemoteRNDID2:"+ this.grndId);
        // altId is overwritten on every successful query, with null too.
        altId = values[5];
    }

    public String getAltId() {
        return altId;
    }

    public String getImeis() {
        if (imeis.size() > 0) {
            return IdCodecer.serialize(imeis);
        }
        return null;
    }

    /**
     * Returns the first id of the sorted IMEI list, passed through IdCodecer.sha256 when hashed is
     * true, or null when there is none.
     */
    public String getImei(boolean hashed) {
        if (imeis.size() > 0) {
            String imei = imeis.get(0);
            return hashed ? IdCodecer.sha256(imei, null) : imei;
        }
        return null;
    }

    public String getLrndId() {
        return lrndId;
    }

    public String getMeids() {
        if (meids.size() > 0) {
            return IdCodecer.serialize(meids);
        }
        return null;
    }

    /**
     * IMEIs come before MEIDs in the serialized list. The result is null only when both lists are
     * empty, which is the case where fillMissingIds seeds the local id from the serial.
     */
    public String getAllIds() {
        if (imeis.size() <= 0 && meids.size() <= 0) {
            return null;
        }
        ArrayList<String> allIds = new ArrayList<String>();
        allIds.addAll(imeis);
        allIds.addAll(meids);
        return IdCodecer.serialize(allIds);
    }

    /**
     * Builds an id without regard to the flags or to did. It takes the first IMEI that is neither
     * empty nor DEFAULT_ID, else the first MEID that is not DEFAULT_ID, each with "#" and the
     * serial appended when a serial is set. Failing that, it returns a set grndId, and otherwise
     * lrndId as it stands. For example, imeis ["A"] gives "A" with serial DEFAULT_ID and "A#S"
     * with serial "S".
     */
    public String getDeviceId() {
        int total = imeis.size();
        if (total > 0) {
            for (int i = 0; i < total; i++) {
                String did = imeis.get(i);

                if (!TextUtils.isEmpty(did) && !DEFAULT_ID.equals(did)) {
                    if (!TextUtils.isEmpty(serial) && !DEFAULT_ID.equals(serial)) {
                        did = did+ "#"+ serial;
                    } else {
                        did = imeis.get(i);
                    }
                    return did;
                }
            }
        }

        total = meids.size();
        if (total > 0) {
            for (int i = 0; i < total; i++) {
                if (DEFAULT_ID.equals(meids.get(i))) {
                    continue;
                }

                if (DEFAULT_ID.equals(serial)) {
                    return meids.get(i);
                } else {
                    return meids.get(i)+ "#"+ serial;
                }
            }
        }

        if (!TextUtils.isEmpty(grndId) && !DEFAULT_ID.equals(grndId)) {
            return grndId;
        }
        if (!TextUtils.isEmpty(lrndId) && !DEFAULT_ID.equals(lrndId)) {
            return lrndId;
        }

        return lrndId;
    }

    /**
     * Returns the authority of the configured address, or an empty string when there is no address
     * or context is null.
     */
    public String getRemoteAuthority(Context context) {
        if (!TextUtils.isEmpty(remoteProviderUri) && context != null) {
            Uri uri = Uri.parse(remoteProviderUri);
            return uri.getAuthority();
        }
        return "";
    }

    public String getGrndId() {
        return grndId;
    }

    public String getUdid() {
        return udid;
    }

    /**
     * True only when an address is configured and the package manager resolves its authority to an
     * installed provider.
     */
    public boolean isRemoteAvailable(Context context) {
        if (!TextUtils.isEmpty(remoteProviderUri) && context != null) {
            Uri uri = Uri.parse(remoteProviderUri);

            if (context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0) == null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * fromCache reloads the stored values first; without it, the values left by the previous
     * refresh are the starting point. shouldQueryPhoneState is passed on to fillMissingIds.
     */
    public void refresh(Context context, boolean fromCache, boolean shouldQueryPhoneState) {
        if (context == null) {
            return;
        }
        if (fromCache) {
            loadLocalIds(context);
        }
        // The lists are copied because later steps change them in place, and the comparison below
        // must see the values from before this refresh.
        ArrayList<String> oldImeis = new ArrayList<String>(imeis);
        ArrayList<String> oldMeids = new ArrayList<String>(meids);
        String oldSerial = serial;
        String oldUDID = udid;
        String oldGrndid = grndId;
        String oldLrndId = lrndId;
        String oldDid = did;
        queryRemoteIds(context);
        fillMissingIds(context, shouldQueryPhoneState);

        // Sorting before pickId and before the comparison makes both independent of the order in
        // which ids were collected.
        if (!imeis.isEmpty()) {
            Collections.sort(imeis);
        }
        if (!meids.isEmpty()) {
            Collections.sort(meids);
        }
        did = pickId();

        // Storage is written only when some field changed, so a refresh that finds nothing new
        // writes nothing.
        if (!oldImeis.equals(imeis)
                || !oldMeids.equals(meids)
                || !TextUtils.equals(oldSerial, serial)
                || !TextUtils.equals(oldUDID, udid)
                || !TextUtils.equals(oldGrndid, grndId)
                || !TextUtils.equals(oldLrndId, lrndId)
                || !TextUtils.equals(oldDid, did)) {
            saveIds(context);
        }
        // The listener is told of a change of did, with isFromRemote false, only after the ids are
        // saved.
        if (listener != null && !TextUtils.equals(oldDid, this.did)) {
            listener.onIdChanged(oldDid, did, false);
        }
    }
}

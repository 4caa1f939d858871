/*
 * Maintains a device identifier built from a local cache, a remote content provider and the device
 * itself. refresh drives the flow: it optionally loads the cache, snapshots every field and pulls
 * ids from the provider at mRemoteProviderUri. It then collects device ids and a local random id,
 * sorts the id lists and derives mDeviceId through generateDeviceId. It saves when anything
 * differs from the snapshot and notifies the IdChangedListener. The POLICY_* bit flags in
 * mIdPolicy choose the cache medium, which ids are collected and which source wins.
 */
package cn.dradaria.neopush.commons.deviceid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class DeviceId
{
  public static final String APPID_PROVIDER = "content://cn.dradaria.provider.deviceid.dataid/aaid";
  public static final String DATAID_PROVIDER = "content://cn.dradaria.provider.deviceid.dataid/oaid";
  public static final String DEVICEID_PROVIDER = "content://cn.dradaria.provider.DeviceId";
  public static final String GRNDID_PROVIDER = "content://cn.dradaria.provider.deviceid.dataid/grndid";
  static final String KEY_ALTID = "device_ids_altid";
  private static final String KEY_DID = "device_ids_did";
  static final String KEY_GRNDID = "device_ids_grndid";
  static final String KEY_IMEIS = "device_ids_imeis";
  private static final String KEY_LRNDID = "device_ids_lrndid";
  static final String KEY_MEIDS = "device_ids_meids";
  static final String KEY_SERIAL = "device_ids_serial";
  static final String KEY_UDID = "device_ids_udid";
  /**
   * These flags are combined into mIdPolicy, but the methods below test them by their numeric
   * literals, so each value here must stay equal to the literal used for it.
   */
  public static final int POLICY_CACHE_USE_FILE = 128;
  public static final int POLICY_DONT_COLLECT_MID = 64;
  public static final int POLICY_FORCE_UPDATE_REMOTE_RNDID = 1;
  public static final int POLICY_HASH_MID = 16;
  public static final int POLICY_NO_SERIAL = 32;
  public static final int POLICY_REMOTE_GRNDID_FIRST = 8;
  public static final int POLICY_USE_MID = 4;
  public static final int POLICY_USE_UDID = 2;
  private static final String TAG = "DeviceId";
  public static final String VENDORID_PROVIDER = "content://cn.dradaria.provider.deviceid.dataid/vaid";
  private String mALTID;
  private String mCacheName = "device_ids_cache";
  /**
   * "00000000" is the placeholder for every unset id; updateFromDevice treats mLocalRNDID still
   * equal to it as not yet generated.
   */
  private String mDeviceId = "00000000";
  private IdChangedListener mListener;
  private IdCache mIdCache = new IdCache();
  private ArrayList<String> mIMEIs = new ArrayList<String>();
  private int mIdPolicy;
  private ArrayList<String> mMEIDs = new ArrayList<String>();
  private String mRemoteProviderUri;
  private String mRemoteRNDID;
  private String mSerial = "00000000";
  private String mUDID;
  private String mLocalRNDID = "00000000";

  public DeviceId(String remoteProviderUri, int idPolicy)
  {
    this.mRemoteProviderUri = remoteProviderUri;
    this.mIdPolicy = idPolicy;
  }

  private String generateDeviceId()
  {
    // Precedence runs as follows: remote RNDID if policy 8 is set, UDID if policy 2 is set, then
    // with policy 4 the first IMEI or else the first MEID, then any remote RNDID, then the local
    // one. Example: policy 4, IMEIs ["A"], serial "S", no bit 32 and no bit 16 gives "A#S"; adding
    // bit 16 gives sha256 of "A#S".
    if ((hasPolicy(8)) && (!TextUtils.isEmpty(this.mRemoteRNDID)))
      return this.mRemoteRNDID;
    if ((hasPolicy(2)) && (!TextUtils.isEmpty(this.mUDID)))
      return this.mUDID;
    if (hasPolicy(4))
    {
      boolean hashMid = hasPolicy(16);
      boolean appendSerial = !hasPolicy(32);
      if (this.mIMEIs.size() > 0)
      {
        String mid = this.mIMEIs.get(0);
        if (appendSerial)
          mid = mid + "#" + this.mSerial;
        // The lists are sorted in refresh before this runs, so "first" means the smallest id,
        // which keeps the result stable across collection order.
        return hashMid ? IdCodecer.sha256(mid, null) : mid;
      }
      if (this.mMEIDs.size() > 0)
      {
        String mid = this.mMEIDs.get(0);
        if (appendSerial)
          mid = mid + "#" + this.mSerial;
        return hashMid ? IdCodecer.sha256(mid, null) : mid;
      }
    }
    // This fallback does not need policy 8, so a remote id still outranks the local one when no
    // mobile id applies.
    if (!TextUtils.isEmpty(this.mRemoteRNDID))
      return this.mRemoteRNDID;
    String localRndId = this.mLocalRNDID;
    if (localRndId != null)
      return localRndId;
    return "00000000";
  }

  private boolean hasPolicy(int policy)
  {
    // Every bit of the argument must be set; e.g. mIdPolicy 6 passes hasPolicy(4) and hasPolicy(2)
    // but fails hasPolicy(8).
    return (this.mIdPolicy & policy) == policy;
  }

  private void load(Context context)
  {
    // Every field is reset first so that keys absent from the cache leave defaults rather than
    // values from an earlier refresh.
    this.mIMEIs.clear();
    this.mMEIDs.clear();
    this.mSerial = "00000000";
    this.mUDID = null;
    this.mRemoteRNDID = null;
    this.mLocalRNDID = "00000000";
    this.mDeviceId = "00000000";
    String[] keys = { "device_ids_imeis", "device_ids_meids", "device_ids_serial", "device_ids_udid", "device_ids_grndid", "device_ids_lrndid", "device_ids_did" };
    String[] values = new String[keys.length];
    // Bit 128 picks the file cache over SharedPreferences; values is filled by index to match
    // keys.
    if (hasPolicy(128))
      this.mIdCache.loadFromFile(context, this.mCacheName, keys, values);
    else
      this.mIdCache.loadFromSP(context, this.mCacheName, keys, values);
    IdCodecer.unserialize(values[0], this.mIMEIs, true);
    IdCodecer.unserialize(values[1], this.mMEIDs, true);
    String serial = values[2];
    if (!TextUtils.isEmpty(serial))
      this.mSerial = serial;
    // UDID and remote RNDID are taken as stored, possibly null or empty, while serial, local id
    // and device id keep their placeholder on empty.
    this.mUDID = values[3];
    this.mRemoteRNDID = values[4];
    String localRndId = values[5];
    if (!TextUtils.isEmpty(localRndId))
      this.mLocalRNDID = localRndId;
    String deviceId = values[6];
    if (!TextUtils.isEmpty(deviceId))
      this.mDeviceId = deviceId;
  }

  private void save(Context context)
  {
    // Keys and values pair by index; the MEID and UDID slots are written as empty strings, and
    // IMEIs have no key in this list.
    String[] keys = { "device_ids_meids", "device_ids_serial", "device_ids_udid", "device_ids_grndid", "device_ids_lrndid", "device_ids_did" };
    String[] values = { "", this.mSerial, "", this.mRemoteRNDID, this.mLocalRNDID, this.mDeviceId };
    if (hasPolicy(128))
      this.mIdCache.saveToFile(context, this.mCacheName, keys, values);
    else
      this.mIdCache.saveToSP(context, this.mCacheName, keys, values);
  }

  private void updateFromDevice(Context context, boolean collectMid)
  {
    // Device collection is skipped when bit 64 is set or the caller passes collectMid false; the
    // local random id below is handled either way.
    if ((!hasPolicy(64)) && (collectMid))
    {
      HwId.getTelephonyIds(context, this.mIMEIs, this.mMEIDs);
      String serial = HwId.getSerial();
      if (!TextUtils.isEmpty(serial))
        this.mSerial = serial;
    }
    // The local id is generated once; later refreshes that load the cache get it back and skip
    // this block.
    if ("00000000".equals(this.mLocalRNDID))
    {
      CharSequence seed = "";
      if ((TextUtils.isEmpty(seed)) && (!"00000000".equals(this.mSerial)))
        seed = this.mSerial;
      // The seed is the serial when one is known, otherwise the empty string.
      this.mLocalRNDID = SwId.generateRandomId((String) seed);
    }
  }

  private void updateFromRemote(Context context)
  {
    if ((TextUtils.isEmpty(this.mRemoteProviderUri)) || (context == null))
      return;
    Cursor cursor = null;
    // up to three attempts to query the remote provider
    for (int i = 0; i < 3; i++)
    {
      try
      {
        Uri uri = Uri.parse(this.mRemoteProviderUri);
        // If no provider resolves the authority, retrying cannot help, so the loop ends at once.
        if (context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0) == null)
          break;
        // From API 17 an unstable client is used; it is closed on API 24 and later and released
        // before that, and query errors from it are only logged.
        if (Build.VERSION.SDK_INT < 17)
        {
          cursor = context.getContentResolver().query(uri, null, null, null, null);
        }
        else
        {
          ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
          if (client != null)
          {
            try
            {
              cursor = client.query(uri, null, null, null, null);
            }
            catch (Exception e)
            {
              Log.e("DeviceId", "Failed to query for remote ids " + e);
            }
            if (Build.VERSION.SDK_INT >= 24)
              client.close();
            else
              client.release();
          }
        }
      }
      catch (Exception e)
      {
        Log.e("DeviceId", "Failed to get remote ids " + e);
      }
      if (cursor != null)
        break;
      // The 10 ms pause comes only between attempts, never after the third.
      if (i < 2)
      {
        try
        {
          Thread.sleep(10L);
        }
        catch (Exception e)
        {
        }
      }
    }
    if ((cursor != null) && (cursor.getCount() > 0))
    {
      String[] keys = { "device_ids_imeis", "device_ids_meids", "device_ids_serial", "device_ids_udid", "device_ids_grndid", "device_ids_altid" };
      String[] values = new String[6];
      // values is filled by key index, so values[4] is the remote RNDID and values[5] the ALTID.
      this.mIdCache.loadFromCursor(cursor, keys, values, true);
      // Bit 64 also stops remote mobile ids and serial from being merged; UDID and RNDIDs are
      // still taken.
      if (!hasPolicy(64))
      {
        IdCodecer.unserialize(values[0], this.mIMEIs, true);
        IdCodecer.unserialize(values[1], this.mMEIDs, true);
        String serial = values[2];
        if (!TextUtils.isEmpty(serial))
          this.mSerial = serial;
      }
      String udid = values[3];
      if (!TextUtils.isEmpty(udid))
        this.mUDID = udid;
      String remoteRndId = values[4];
      // An all-zero remote id counts as absent.
      if (IdCodecer.allZeros(remoteRndId))
        remoteRndId = null;
      // With bit 1 the remote value always replaces the current one, even with null, and the
      // listener is told with remote=true. Without it a remote id is adopted only when none is
      // held yet and no local id has been generated.
      if (hasPolicy(1))
      {
        if (!TextUtils.equals(remoteRndId, this.mRemoteRNDID))
        {
          String oldRemoteRndId = this.mRemoteRNDID;
          this.mRemoteRNDID = remoteRndId;
          IdChangedListener listener = this.mListener;
          if (listener != null)
            listener.onIdChanged(oldRemoteRndId, remoteRndId, true);
        }
      }
      else if ((TextUtils.isEmpty(this.mRemoteRNDID)) && ("00000000".equals(this.mLocalRNDID)) && (!TextUtils.isEmpty(remoteRndId)))
      {
        this.mRemoteRNDID = remoteRndId;
        IdChangedListener listener = this.mListener;
        if (listener != null)
          listener.onIdChanged(null, remoteRndId, true);
      }
      // Overwritten on every non-empty query and never saved, so it is null until a query succeeds
      // in this process.
      this.mALTID = values[5];
    }
  }

  public void enableSPMultiProcess(boolean enable)
  {
    this.mIdCache.enableSPMultiProcess(enable);
  }

  public String getALTID()
  {
    return this.mALTID;
  }

  public String getDeviceId()
  {
    return this.mDeviceId;
  }

  public String getIMEIs()
  {
    // Returns the serialized list, or null rather than an empty serialization when there are none.
    if (this.mIMEIs.size() > 0)
      return IdCodecer.serialize(this.mIMEIs);
    return null;
  }

  public String getLocalRNDID()
  {
    return this.mLocalRNDID;
  }

  public String getMEIDs()
  {
    if (this.mMEIDs.size() > 0)
      return IdCodecer.serialize(this.mMEIDs);
    return null;
  }

  /**
   * Prefers the first IMEI, then the first MEID, and returns null if neither list has entries;
   * hashed applies sha256 without a salt.
   */
  public String getMobileId(boolean hashed)
  {
    if (this.mIMEIs.size() > 0)
    {
      String imei = this.mIMEIs.get(0);
      return hashed ? IdCodecer.sha256(imei, null) : imei;
    }
    if (this.mMEIDs.size() > 0)
    {
      String meid = this.mMEIDs.get(0);
      return hashed ? IdCodecer.sha256(meid, null) : meid;
    }
    return null;
  }

  public String getMobileIds()
  {
    if ((this.mIMEIs.size() <= 0) && (this.mMEIDs.size() <= 0))
      return null;
    ArrayList<String> mobileIds = new ArrayList<String>();
    mobileIds.addAll(this.mIMEIs);
    mobileIds.addAll(this.mMEIDs);
    return IdCodecer.serialize(mobileIds);
  }

  public String getRemoteRNDID()
  {
    return this.mRemoteRNDID;
  }

  public String getSerial()
  {
    return this.mSerial;
  }

  public String getUDID()
  {
    return this.mUDID;
  }

  public void refresh(Context context, boolean loadCache, boolean collectMid)
  {
    if (context == null)
      return;
    if (loadCache)
      load(context);
    // Copies are needed because the update steps change the lists in place.
    ArrayList<String> oldIMEIs = new ArrayList<String>(this.mIMEIs);
    ArrayList<String> oldMEIDs = new ArrayList<String>(this.mMEIDs);
    String oldSerial = this.mSerial;
    String oldUDID = this.mUDID;
    String oldRemoteRNDID = this.mRemoteRNDID;
    String oldLocalRNDID = this.mLocalRNDID;
    String oldDeviceId = this.mDeviceId;
    // Remote runs before device collection, so device values such as the serial override remote
    // ones when both are present.
    updateFromRemote(context);
    updateFromDevice(context, collectMid);
    // Sorting makes the comparison below and generateDeviceId independent of collection order.
    if (!this.mIMEIs.isEmpty())
      Collections.sort(this.mIMEIs);
    if (!this.mMEIDs.isEmpty())
      Collections.sort(this.mMEIDs);
    this.mDeviceId = generateDeviceId();
    // Any difference from the snapshot triggers one save, including a change only to the local
    // random id.
    if ((!oldIMEIs.equals(this.mIMEIs)) || (!oldMEIDs.equals(this.mMEIDs)) || (!TextUtils.equals(oldSerial, this.mSerial))
        || (!TextUtils.equals(oldUDID, this.mUDID)) || (!TextUtils.equals(oldRemoteRNDID, this.mRemoteRNDID))
        || (!TextUtils.equals(oldLocalRNDID, this.mLocalRNDID)) || (!TextUtils.equals(oldDeviceId, this.mDeviceId)))
      save(context);
    // Only a changed mDeviceId is reported here, with remote=false; remote RNDID changes were
    // already reported inside updateFromRemote.
    if ((this.mListener != null) && (!TextUtils.equals(oldDeviceId, this.mDeviceId)))
      this.mListener.onIdChanged(oldDeviceId, this.mDeviceId, false);
  }

  /**
   * Locks on Context.class, so refreshes of all DeviceId instances in this process run one at a
   * time. With useFileLock the refresh also runs between obtainFileLock and releaseFileLock on the
   * cache named mCacheName.
   */
  public void refreshWithCacheLock(Context context, boolean loadCache, boolean useFileLock, boolean collectMid)
  {
    if (context != null)
      synchronized (Context.class)
      {
        if (useFileLock)
        {
          Object fileLock = this.mIdCache.obtainFileLock(context, this.mCacheName);
          refresh(context, loadCache, collectMid);
          this.mIdCache.releaseFileLock(fileLock);
          return;
        }
        refresh(context, loadCache, collectMid);
      }
  }

  public void setCacheName(String cacheName)
  {
    // Affects later load, save and file-lock calls; the default is "device_ids_cache".
    this.mCacheName = cacheName;
  }

  public void setFlockTimeout(long timeout)
  {
    this.mIdCache.setFlockTimeout(timeout);
  }

  public void setIdChangedListener(IdChangedListener listener)
  {
    this.mListener = listener;
  }

  public void setSPCommitNow(boolean commitNow)
  {
    this.mIdCache.setSPCommitNow(commitNow);
  }

  /**
   * remote is true when the remote RNDID changed in updateFromRemote and false when refresh
   * reports a new mDeviceId.
   */
  public static abstract interface IdChangedListener
  {
    public abstract void onIdChanged(String oldId, String newId, boolean remote);
  }
}

package cn.dradaria.neopush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.commons.NetworkUtils;
import cn.dradaria.neopush.commons.NeoPushSocketManager;
import cn.dradaria.neopush.configuration.Configuration;
import cn.dradaria.neopush.database.MessageDbHelper;
import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.model.Ticket;
import cn.dradaria.neopush.protocol.model.message.MsgDplContent;
import cn.dradaria.neopush.service.NeoPushService;

import org.json.JSONException;
import org.json.JSONObject;

public class ControllerMessageHandler {
	public static void handlePassthroughMessage(final String data, final Context context, final long msgid) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					NeoLog.i("zpy", "handlePassthroughMessage=" + data);
					JSONObject object = new JSONObject(data);
					int type = object.optInt("type");
					if (type == 1) {
						String dataString = object.optString("content");
						Configuration.getInstance().onNewConfiguration(dataString, context, false);

					} else if (type == 2) {

						String alertString = object.optString("content") + "   "
								+ String.format("\n 设备id%s", AppUtil.getDeviceId(context));
						NeoLog.i("Server", alertString);

					} else if (type == 3) {

						JSONObject response = object.getJSONObject("content");
						String TicketString = "{\"response\":" + response.toString() + "}";

						Ticket ticket = new Ticket(TicketString);

						NeoPushSocketManager socketManager = NeoPushSocketManager.INSTANCE;
						socketManager.changeTicket(ticket);
						socketManager.reconnect(context);
					} else if (type == 4) {

						boolean isNow = false;
						try {
							if (object.has("UpgradeInWifi")) {
								object.getBoolean("UpgradeInWifi");
							}
							if (object.has("isScreenOnUpgrade")) {
								object.getBoolean("isScreenOnUpgrade");
							}
							if (object.has("isChargingInstall")) {
								object.getBoolean("isChargingInstall");
							}
							if (object.has("isScreenOffInstall")) {
								object.getBoolean("isScreenOffInstall");
							}
							if (object.has("UpgradeNow")) {
								isNow = object.getBoolean("UpgradeNow");
							}
							if (object.has("isNotGameUpgrade")) {
								object.getBoolean("isNotGameUpgrade");
							}

						} catch (Exception e) {
						}

						final boolean mUpgradeNow = isNow;

						Handler handler = new Handler(context.getMainLooper());
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {

								if (mUpgradeNow) {
									return;
								}

								new Thread(new Runnable() {

									@Override
									public void run() {
									}
								}).start();
							}
						}, (long) (Math.random() * 30 * 60 * 1000));

					} else if (type == 5) {

						try {
							JSONObject content = object.getJSONObject("content");
							boolean canUpload = content != null ? content.getBoolean("isUpload") : false;
							if (canUpload) {
								AppUtil.setCanUpload(context, true);
								Handler handler = new Handler(context.getMainLooper());
								handler.postDelayed(new Runnable() {

									@Override
									public void run() {
										if (NetworkUtils.getNetworkType(context) == 1) {
											AppUtil.addWhiteList();
											AppUtil.UploadLogs(context, true);
											AppUtil.resumeWhiteList();
										}
									}
								}, (long) (Math.random() * 30 * 60 * 1000));
							} else {
								AppUtil.setCanUpload(context, false);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (type == 6) {
						try {
							Intent intent = new Intent("action_update");
							intent.setComponent(new ComponentName("cn.dradaria.neopush",
									"cn.dradaria.adcontrol.service.AdControlService"));
							intent.putExtra("data", data);
							context.startService(intent);
						} catch (Exception e) {
						}
					} else if (type == 7) {
						NeoLog.i("ControllerMessageHandler handlePassthroughMessage  type == 7 json not null");
						MsgDplContent content = new MsgDplContent();
						content.messageId = msgid;
						content.json = object.toString();
						if (object.has("package_name")) {
							content.packageName = object.getString("package_name");
						}
						if (object.has("deeplink")) {
							content.deeplink = object.getString("deeplink");
						}
						if (object.has("st")) {
							content.st = object.getLong("st") * 1000;
						}
						if (object.has("et")) {
							content.et = object.getLong("et") * 1000;
						}
						if (object.has("skiptype")) {
							content.skiptype = object.getInt("skiptype");
						}

						MessageDbHelper.cacheNewMsgDpl(context, content);
					} else if (type == 8) {
						NeoLog.i("ControllerMessageHandler handlePassthroughMessage  type == 8 json not null");
						if (object.has("app_name")) {
							object.getString("app_name");
						}
						if (object.has("downloadurl")) {
							object.getString("downloadurl");
						}
						if (object.has("package_name")) {
							object.getString("package_name");
						}
						if (object.has("vercode")) {
							object.getInt("vercode");
						}
					} else if (type == -1) {
						try {
							Intent intent = new Intent(context, NeoPushService.class);
							context.stopService(intent);
							Thread.sleep(1000);
						} catch (Exception e) {
							NeoLog.i("setUncaughtExceptionHandler =" + e.getMessage());
							e.printStackTrace();
						}
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(10); // 最后的退出，是退出整个虚拟机（dalvik）
					}

				} catch (JSONException e) {
					e.printStackTrace();
				} catch (NeoPushException e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

	public static void handleGetNewConfiguration(final String data, final Context context) {
		if (context == null) {
			return;
		}

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					NeoLog.i("zpy", "handleGetNewConfiguration=" + data);
					JSONObject jsonObject = new JSONObject(data);
					if (jsonObject.optInt("code", -1) == 0) {
						JSONObject responseObject = jsonObject.getJSONObject("response");
						int type = responseObject.optInt("type");
						if (type == 1) {
							String dataString = responseObject.optString("content");
							Configuration.getInstance().onNewConfiguration(dataString, context, false);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}).start();

	}
}

/*
 * Parses paysettings.json from assets into a TwPayConfig and stores it in the PaySettings
 * singleton, which makes isEndInit true. All the work runs synchronously in onStartCommand, and
 * the service stops itself whether or not the file loaded. getchannelidandappid reads through the
 * context given to setContext, so that call must come first.
 */
package com.qualatec.securitypay;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.qualatec.securitypay.bean.Goods;
import com.qualatec.securitypay.bean.TwPayConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started by MobilePayerImpl.init: loads the settings file from assets into PaySettings. The
 * channel id and app id are read from the application's meta-data.
 */
public class InitPayService extends Service {

	private final static String TAG = "InitPayService";

	private final static String SETTINGS_FILE = "paysettings.json";

	private Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * {channel id, app id} from the meta-data "channelId" and "appId". A value that looks like a
	 * number comes back from the manifest as an Integer, so it is read whatever its type.
	 */
	public String[] getchannelidandappid() {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// metaData.get returns an Object, so String.valueOf turns a missing key into the text
			// "null" instead of throwing.
			return new String[] { String.valueOf(metaData.get("channelId")), String.valueOf(metaData.get("appId")) };
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			Scanner scanner = new Scanner(getAssets().open(SETTINGS_FILE), "UTF-8");
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// file as one token.
			JSONObject settings = new JSONObject(scanner.useDelimiter("\\A").next());
			scanner.close();
			JSONArray goodsArray = settings.getJSONArray("goods");
			List<Goods> goodses = new ArrayList<Goods>();
			for (int i = 0; i < goodsArray.length(); i++) {
				JSONObject goods = goodsArray.getJSONObject(i);
				// getString throws on a missing key, so one incomplete goods entry makes the whole
				// file fail; the price stays text.
				goodses.add(new Goods(goods.getString("goodsId"), goods.getString("goodsName"), goods.getString("price")));
			}
			// Stored only after every entry has parsed; on any failure the old config stays, which
			// is null on a first load.
			PaySettings.getInstance().setTwPayConfig(new TwPayConfig(settings.getString("portal"), goodses));
		} catch (IOException e) {
			Log.e(TAG, "no " + SETTINGS_FILE, e);
		} catch (JSONException e) {
			Log.e(TAG, "bad " + SETTINGS_FILE, e);
		}
		// Runs on every path, so each start reloads the file once and the service does not stay
		// alive.
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

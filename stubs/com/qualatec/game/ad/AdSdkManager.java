// Stand-in for the ad SDK, which can't be had here: it shows no ads. Init answers at once, and
// its quit screen is a plain dialog.
package com.qualatec.game.ad;

import android.app.Activity;
import android.content.Context;

import com.qualatec.game.ad.listener.AdInitScreenListener;
import com.qualatec.game.ad.listener.TwQuitGameCallback;

import standin.PlayerDialog;

public class AdSdkManager {

	private static AdSdkManager instance;

	public boolean initialized;

	public static AdSdkManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdSdkManager();
		}
		return instance;
	}

	public void initAdSdk(AdInitScreenListener listener) {
		initialized = true;
		listener.onInitFinished();
	}

	public void quitGame(Activity activity, String type, TwQuitGameCallback callback) {
		PlayerDialog.ask(activity, "退出游戏？", yes -> {
			if (yes) callback.quitGame(); else callback.returnGame();
		});
	}
}

// Stand-in for the 360 game SDK, which can't be had here. Nobody is signed in unless a test gives
// an account; its quit screen is a plain dialog in the orientation the intent asks for, answering
// "which" 2 for exit and 0 for back to the game.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.ProtocolKeys;

import standin.PlayerDialog;

public class Matrix {

	public static boolean initialized;

	public static String account;

	public static void init(Activity activity) {
		initialized = true;
	}

	public static void destroy(Context context) {
		initialized = false;
	}

	/**
	 * Login: {"errno":0,"account":...} when signed in, {"errno":-1} otherwise.
	 */
	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		callback.onFinished(account == null ? "{\"errno\":-1}" : "{\"errno\":0,\"account\":\"" + account + "\"}");
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		Activity activity = (Activity) context;
		activity.setRequestedOrientation(intent.getBooleanExtra(ProtocolKeys.IS_SCREEN_ORIENTATION_LANDSCAPE, true)
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		PlayerDialog.ask(activity, "退出游戏？", yes -> callback.onFinished("{\"which\":" + (yes ? 2 : 0) + "}"));
	}
}

// Stand-in for Baidu's game SDK, which can't be had here. Its floating service runs from init
// until stopped, it notes resume and pause, and it asks the player about exit with a plain dialog.
package com.baidu.game;

import android.app.Activity;
import android.content.Context;

import standin.PlayerDialog;

public class BaiduGame {

	public interface ExitListener {
		void onExit(boolean confirmed);
	}

	public static boolean floating;

	public static boolean resumed;

	public static void init(Activity activity) {
		floating = true;
	}

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}

	public static void stopFloating(Context context) {
		floating = false;
	}

	public static void exit(Activity activity, ExitListener listener) {
		PlayerDialog.ask(activity, "退出游戏？", listener::onExit);
	}
}

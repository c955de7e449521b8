// Stand-in for China Mobile's game billing SDK, which can't be had here. It starts, answers every
// billing as not paid unless a test sets paid, shows more games as a toast and asks the player
// about exit with a plain dialog.
package com.chinamobile.gamebilling;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import standin.PlayerDialog;

public class GameBilling {

	public interface ExitListener {
		void onExit(boolean confirmed);
	}

	public static boolean paid;

	public static boolean started;

	public static boolean init(Activity activity) {
		return started = true;
	}

	public static boolean pay(Activity activity, String goodsId, String goodsName, String price) {
		return paid;
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "中国移动 更多游戏", Toast.LENGTH_SHORT).show();
	}

	public static void exit(Activity activity, ExitListener listener) {
		PlayerDialog.ask(activity, "退出游戏？", listener::onExit);
	}
}

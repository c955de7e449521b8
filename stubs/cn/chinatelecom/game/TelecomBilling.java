// Stand-in for China Telecom's game billing SDK, which can't be had here. It starts, answers every
// billing as not paid unless a test sets paid, notes resume and pause, shows more games as a
// toast and asks the player about exit with a plain dialog.
package cn.chinatelecom.game;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import standin.PlayerDialog;

public class TelecomBilling {

	public interface ExitListener {
		void onExit(boolean confirmed);
	}

	public static boolean paid;

	public static boolean started;

	public static boolean resumed;

	public static boolean init(Activity activity) {
		return started = true;
	}

	public static boolean pay(Activity activity, String goodsId, String goodsName, String price) {
		return paid;
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "中国电信 更多游戏", Toast.LENGTH_SHORT).show();
	}

	public static void exit(Activity activity, ExitListener listener) {
		PlayerDialog.ask(activity, "退出游戏？", listener::onExit);
	}

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}
}

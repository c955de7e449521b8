/*
 * Checks the channel-specific side of MobilePayerImpl: which SDKs init starts for a channel id,
 * and how exit, more games, lifecycle calls and logins reach them. Every test starts from a fresh
 * simulated process built by SdkTestBase.
 */
package com.qualatec.securitypay;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import cn.chinatelecom.game.TelecomBilling;
import com.baidu.game.BaiduGame;
import com.chinamobile.gamebilling.GameBilling;
import com.chinamobile.mm.MMBilling;
import com.chinaunicom.pay.UnicomBilling;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qualatec.game.ad.AdSdkManager;
import com.xiaomi.game.MiGameCenter;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ChannelTest extends SdkTestBase {

	@Test
	public void initStartsTheChannelsSdks() {
		Activity game = start("12");
		// Channel 12 on the default 46000 SIM starts MMBilling, GameBilling, TelecomBilling and
		// AdSdkManager, but neither BaiduGame's floating view nor Matrix.
		assertTrue(MMBilling.started && GameBilling.started && TelecomBilling.started);
		assertTrue(AdSdkManager.getInstance(game).initialized);
		assertFalse(BaiduGame.floating || Matrix.initialized);

		// Cleared by hand, since statics reset only between tests; with a 46001 SIM, channel 16
		// must start Matrix and not GameBilling.
		GameBilling.started = false;
		sim("46001");
		start("16");
		assertFalse(GameBilling.started);
		assertTrue(Matrix.initialized);
		start("102");
		assertTrue(BaiduGame.floating);
	}

	@Test
	public void twExitAsksThePlayerOnEachChannel() {
		// On every listed channel, the player must be asked through a dialog, and both answers
		// must reach the callback as exit and stay.
		for (String channel : new String[] { "25", "12", "14", "500", "16", "50" }) {
			Activity game = start(channel);
			MobilePayerImpl.twExit(game, exitCallback);
			confirm();
			assertEquals(channel, "exit", last());
			MobilePayerImpl.twExit(game, exitCallback);
			cancel();
			assertEquals(channel, "stay", last());
		}
	}

	@Test
	public void exitWithoutCallbackClosesTheGameWhenConfirmed() {
		Activity game = start("12");
		// On channel 12, twExit without a callback leaves the game open on cancel, and cmccExit
		// without one finishes it on confirm.
		MobilePayerImpl.twExit(game);
		cancel();
		assertFalse(game.isFinishing());
		MobilePayerImpl.cmccExit(game);
		confirm();
		assertTrue(game.isFinishing());

		game = start("14");
		MobilePayerImpl.twExit(game);
		confirm();
		assertTrue(game.isFinishing());

		game = start("25");
		// Reset so that a dialog left over from an earlier start cannot satisfy the null check on
		// channel 25.
		ShadowAlertDialog.reset();
		MobilePayerImpl.twExit(game);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		MobilePayerImpl.cmccExit(game, exitCallback);
		confirm();
		assertEquals("exit", last());
	}

	@Test
	public void qihooQuitScreen() throws Exception {
		meta("screenOrientation", "portrait");
		Activity game = start("16");
		MobilePayerImpl.twExit(game, exitCallback);
		// The screenOrientation meta-data of portrait decides the requested orientation once the
		// channel 16 exit opens.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());

		Method finish = MobilePayerImpl.class.getDeclaredMethod("finishSuccess", String.class, IExitCallback.class);
		finish.setAccessible(true);
		// finishSuccess is private, so reflection calls it with four answers: which 0 stays, which
		// 1 and an empty object exit, and text that is not JSON reaches neither callback, leaving
		// three results.
		for (String answer : new String[] { "{\"which\":0}", "{\"which\":1}", "{}", "no json" }) {
			finish.invoke(null, answer, exitCallback);
		}
		assertEquals("[stay, exit, exit]", results.toString());
	}

	@Test
	public void moreGamesAndMusic() {
		// Each row pairs a channel with the toast viewMoreGames must show, or null where none
		// appears and viewMoreGameststate answers false.
		String[][] channels = { { "12", "中国移动 更多游戏" }, { "14", "中国电信 更多游戏" }, { "500", "中国电信 更多游戏" }, { "50", null } };
		for (String[] c : channels) {
			Activity game = start(c[0]);
			ShadowToast.reset();
			MobilePayerImpl.viewMoreGames(game);
			assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
			assertEquals(c[1] != null, MobilePayerImpl.viewMoreGameststate());
		}
		MobilePayerImpl.cmccViewMoreGames(app);
		assertEquals("中国移动 更多游戏", ShadowToast.getTextOfLatestToast());
		assertTrue(MobilePayerImpl.isCmccMusicEnabled());
	}

	@Test
	public void lifecycleReachesTheChannelsSdk() {
		// Each channel here routes the lifecycle to one SDK: 13 to UnicomBilling, 500 to
		// TelecomBilling, 89 to BaiduGame, and 16 to Matrix on destroy.
		Activity game = start("13");
		MobilePayerImpl.onResume(game);
		assertTrue(UnicomBilling.resumed);
		MobilePayerImpl.onPause(game);
		assertFalse(UnicomBilling.resumed);

		game = start("500");
		MobilePayerImpl.onResume(game);
		assertTrue(TelecomBilling.resumed);
		MobilePayerImpl.onPause(game);
		assertFalse(TelecomBilling.resumed);

		game = start("89");
		MobilePayerImpl.onResume(game);
		assertTrue(BaiduGame.resumed);
		MobilePayerImpl.onPause(game);
		assertFalse(BaiduGame.resumed);
		MobilePayerImpl.stopSuspenstionService(game);
		assertFalse(BaiduGame.floating);
		start("89");
		MobilePayerImpl.onDestroy(game);
		assertFalse(BaiduGame.floating);

		game = start("16");
		MobilePayerImpl.onDestroy(game);
		assertFalse(Matrix.initialized);
	}

	@Test
	public void channelLogins() {
		Activity game = start("16");
		TwLoginCallback login = (code, data) -> results.add(code + " " + data);
		MobilePayerImpl.do360SdkLogin(game, true, login);
		MobilePayerImpl.doMiSdkLogin(game, login);
		Matrix.account = "qh_player";
		MiGameCenter.account = "mi_player";
		MobilePayerImpl.do360SdkLogin(game, true, login);
		MobilePayerImpl.doMiSdkLogin(game, login);
		// Before the accounts are set, both logins fail: Matrix passes its raw errno answer and
		// MiGameCenter passes null. Afterwards both answer 1000 with the account.
		assertEquals("[1001 {\"errno\":-1}, 1001 null, 1000 qh_player, 1000 mi_player]", results.toString());
	}
}

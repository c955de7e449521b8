/*
 * Drives GameActivity through one full session under Robolectric. It asserts nothing; what each
 * MobilePayerImpl call answers is printed by GameActivity.
 */
package com.qualatec.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.qualatec.securitypay.InitPayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs GameActivity as Android would, with the player opening the shop, buying and leaving. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void play() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity game = controller.get();
		// Robolectric records started services but does not run them, so the service started
		// during setup is built and run here, before the shop opens.
		Robolectric.buildService(InitPayService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
				.create().startCommand(0, 1);
		game.openShop();
		game.buy("1");
		game.onBackPressed();
		// Back opens the exit dialog. Pressing its positive button confirms, and idling the main
		// looper lets the work the click posted run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().destroy();
	}
}

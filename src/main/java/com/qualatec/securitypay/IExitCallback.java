/*
 * Told by the exit flows whether the player chose to leave or to stay.
 */
package com.qualatec.securitypay;

public interface IExitCallback {

	void onConfirmExit();

	void onCancelExit();
}

// Stand-in for the ad SDK's quit callback, which can't be had here.
package com.qualatec.game.ad.listener;

public interface TwQuitGameCallback {

	void quitGame();

	void returnGame();
}

// Stand-in for the ad SDK's init listener, which can't be had here.
package com.qualatec.game.ad.listener;

public interface AdInitScreenListener {

	void onInitFinished();
}

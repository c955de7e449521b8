// Stand-in for the 360 game SDK's intent keys, which can't be had here.
package com.qihoo.gamecenter.sdk.protocols;

public class ProtocolKeys {

	public static final String IS_SCREEN_ORIENTATION_LANDSCAPE = "screen_orientation";

	public static final String FUNCTION_CODE = "function_code";

	public static final String UI_BACKGROUND_PICTRUE = "ui_background_picture";
}

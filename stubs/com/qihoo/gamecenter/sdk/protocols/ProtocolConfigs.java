// Stand-in for the 360 game SDK's function codes, which can't be had here.
package com.qihoo.gamecenter.sdk.protocols;

public class ProtocolConfigs {

	public static final int FUNC_CODE_QUIT = 258;
}

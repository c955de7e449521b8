// Stand-in for the 360 game SDK's screen, which can't be had here: only the class that intents
// name. The stand-in Matrix answers in its place.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}

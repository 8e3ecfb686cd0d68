/*
 * Stand-in for the Cocos2d-x engine's activity, which can't be had here and is not rebuilt: the
 * game's surface is a plain view of one solid colour, so that Race lays its banner over it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View gameView = new View(this);
		gameView.setBackgroundColor(0xff2e7d32); // green: the track
		setContentView(gameView);
	}
}

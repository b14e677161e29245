/*
 * Holds only a shared text colour and no view code.
 */
package com.alritra.gamesdk.view.ddzService;

import android.graphics.Color;

public class DdzCardAskQuestionView {
	/**
	 * 深色背景上的蓝色文字
	 */
	public static final int TV_BLUE = Color.rgb(90, 190, 255);
}

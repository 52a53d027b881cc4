package com.renmefen.ekkadash;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Reveal at the end of the betting time: the answer's picture from Gameview.imglist, and the time
 * label at 0.
 */
public class Setclip {

	/**
	 * answer must be an index of Gameview.imglist, or the array access throws.
	 */
	public static void reveal(int answer, TextView time, ImageView imgshow) {
		imgshow.setImageResource(Gameview.imglist[answer]);
		time.setText("0");
	}
}

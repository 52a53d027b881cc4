/*
 * Shows a wait popup the size of the lvl view and counts down seven seconds in its label before
 * dismissing it itself; no click handler is set, so it closes only when the timer ends.
 */
package com.renmefen.ekkadash;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Waitpop {
	static void showPopup(final Activity context) {
		View lvl = context.findViewById(R.id.lvl);
		LinearLayout viewGroup = context.findViewById(R.id.lvlwait); 
		LayoutInflater layoutInflater 
		= (LayoutInflater)context
		.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.wait, viewGroup);
		final TextView label = layout.findViewById(R.id.lblwait);
		final PopupWindow popup = new PopupWindow(context);
		popup.setContentView(layout);
        popup.setWidth(lvl.getWidth());
        popup.setHeight(lvl.getHeight());
        popup.setFocusable(true);
        popup.setBackgroundDrawable( new BitmapDrawable() ) ;
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, 0,0);
        startTimer(label,popup);
        
	}

	/**
	 * Holds the timer from the latest call; each call replaces it.
	 */
	static CountDownTimer countDownTimer;
	private static void startTimer(final TextView label,final PopupWindow popup) {
	    countDownTimer = new CountDownTimer(7000,1000) {

	            @Override
	            public void onTick(long leftTimeInMilliseconds) {
	            	// The whole seconds left are truncated by integer division, so 6400 ms
	            	// remaining shows 6.
	            	long seconds = leftTimeInMilliseconds / 1000;
	                label.setText("New Round Start in: " + seconds);
	            }

	            @Override
	            public void onFinish() {
	            	popup.dismiss();
	            }
	   };
	   countDownTimer.start();
	}




}

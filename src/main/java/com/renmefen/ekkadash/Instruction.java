/*
 * Shows the instructions layout in a focusable popup sized to the full display, measured from the
 * activity's window metrics, and dismisses it when its close text is tapped. The context passed in
 * must be an Activity, since it is cast to one for the window manager and for the container
 * lookup.
 */
package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Instruction {
	static RelativeLayout lvl;
	private static AudioManager audio;
	static SharedPreferences score;
	public static void showPopup(final Context con) {        
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) con).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		LinearLayout viewGroup = ((Activity) con).findViewById(R.id.ins);
		LayoutInflater inflater = (LayoutInflater) con.getSystemService(con.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.instrct, viewGroup);
		TextView closer=layout.findViewById(R.id.btninsc);
		final PopupWindow popup = new PopupWindow(con);
        popup.setContentView(layout);
        // Width and height come from the display metrics, so the popup covers the whole screen
        // rather than the size of one view.
        popup.setWidth(displaymetrics.widthPixels);
        popup.setHeight(displaymetrics.heightPixels);
        popup.setFocusable(true);
        popup.setBackgroundDrawable( new BitmapDrawable() ) ;
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, 0,0);
        closer.setOnClickListener(new OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		popup.dismiss();
        	}
        });
        
	}

}

/*
 * Shows the in-game pause menu as a focusable popup the size of the lvl view, with animated close,
 * coin and exit buttons. Each handler reads the boolean "which" from the score preferences (true
 * when absent) to tell which game screen is behind it: false means Gameview and Play, true means
 * Gestview and Guestm. Close restarts that screen's timer for its current phase, exit starts its
 * menu activity, and coin opens GetFreecoins while leaving the popup open.
 */
package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public class Popmenu {
	     static  Context con;
	     static SharedPreferences score;
		static void showPopup(final Activity context,Point p) {
			con = context;
			View lvl = context.findViewById(R.id.lvl);
		    int popupWidth = lvl.getWidth();
	        int popupHeight = lvl.getHeight();
			RelativeLayout viewGroup = context.findViewById(R.id.rvmenu); 
			LayoutInflater layoutInflater 
			= (LayoutInflater)context
			.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			View layout = layoutInflater.inflate(R.layout.pop_menu, viewGroup);
			ImageView close = layout.findViewById(R.id.btnclosew);
			// Stored in the static field that the click handlers read, so the flag is looked up at
			// click time rather than when the menu opens.
			score = con.getApplicationContext().getSharedPreferences ( "score", Context.MODE_PRIVATE ) ;
			ImageView coin = layout.findViewById(R.id.btncoin);
            ImageView exit = layout.findViewById(R.id.btnexit);
			Animation left =AnimationUtils. loadAnimation(context.getApplicationContext(),R.anim.moveleft);
			Animation right =AnimationUtils. loadAnimation(context.getApplicationContext(),R.anim.moveright);
			left.setDuration(500);
			right.setDuration(500);
			// Close and coin slide in with one animation and exit with the other, each over 500
			// ms.
			close.setAnimation(right);
			coin.setAnimation(right);
			exit.setAnimation(left);	
			 final PopupWindow popup = new PopupWindow(context);
		        popup.setContentView(layout);
		        popup.setWidth(popupWidth);
		        popup.setHeight(popupHeight);
		        popup.setFocusable(true);
		        popup.setBackgroundDrawable( new BitmapDrawable() ) ;
		        popup.showAtLocation(layout, Gravity.NO_GRAVITY, 0,0);
		        
		        close.setOnClickListener(new OnClickListener() {
		        	@Override
		        	public void onClick(View v) {
		        		// A missing flag counts as the guest game, so Gestview's timers are the
		        		// ones restarted.
		        		boolean guest = score.getBoolean ( "which", true ) ;
		 	   	     	// The timer restarts before the popup is dismissed: the round's, or in the
		 	   	     	// pause after it the pause's, whose end starts the next round.
		 	   	     	if(guest == false){
		 	   	     		if(Gameview.phase == 1) Gameview.startPauseTimer(); else Gameview.startRoundTimer();
		 	   	     	}
		 	   	     	else{
		 	   	     		if(Gestview.stage == 1) Gestview.startPauseTimer(); else Gestview.startRoundTimer();
		 	   	     	}
		        		popup.dismiss();
		        	}
		        });
		        
		        exit.setOnClickListener(new OnClickListener() {
		        	@Override
		        	public void onClick(View v) {
		        		boolean guest = score.getBoolean ( "which", true ) ;
		 	   	     	if(guest == false){
		 	   	     		// The menu is dismissed after the new activity starts, but the current
		 	   	     		// activity is not finished here.
		 	   	     		Intent exit = new Intent(con, Play.class);
		 	   	     		con.startActivity(exit);
		 	   	     	}
		 	   	     	else{
		 	   	     		Intent exit = new Intent(con, Guestm.class);
		                    con.startActivity(exit);
		 	   	     	}
		                popup.dismiss();
		        	}
		        });
		        coin.setOnClickListener(new OnClickListener() {
		        	@Override
		        	public void onClick(View v) {
		        	
		        		// There is no dismiss here, so the menu is still showing when the user
		        		// comes back.
		        		Intent getcoinIntent = new Intent(con, GetFreecoins.class);
					    context.startActivity(getcoinIntent);
		        	}
		        });
	}
		}

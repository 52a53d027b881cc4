/*
 * Shows a betting dialog for one of twelve picture slots, drawing on a balance stored under
 * guestsc in the score preferences (25000 when absent). showPopup resets the stake to 10, records
 * where the caller's coin image sits on screen for that slot, and opens a focusable popup the size
 * of the lvl view. The plus and minus buttons double or halve the static stake within the balance.
 * The OK button deducts the stake, updates the caller's labels, plays a sound and hands the bet to
 * Winguest.placeBet. All state is static, so each call overwrites the stake, context and
 * preferences left by the previous popup.
 */
package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Guestpopup {
	static LinearLayout viewGroup;
	static int coinput; 
	static long cscore ,count;
	static Context con;
	static MediaPlayer mp;
	static SharedPreferences score;
	static Point umb,sun,bha,but,cow,dov,buk,reb,kit,bal,ros,dip,anim;
	/**
	 * Indexed by slot in parallel with imglist; the initializer copies the field values while they
	 * are still null, so every slot starts null until setplace stores a Point.
	 */
	static Point[] pic = {umb,sun,bha,but,cow,dov,buk,reb,kit,bal,ros,dip};
	static int[] imglist={R.drawable.umb,R.drawable.sun,R.drawable.bham,R.drawable.buter,R.drawable.cow,R.drawable.dove,R.drawable.doll,R.drawable.rebit,R.drawable.kite,R.drawable.ball,R.drawable.rose,R.drawable.dip};
    static int location[];
	static void showPopup(final Activity context,final int imgposition, final TextView lblcoinput,final ImageView imgcoin) {
		con = context;
		// Each popup starts at the minimum stake of 10, and plus and minus only move it by factors
		// of two from here.
		coinput = 10;
		Log.w("popup","show");
		View lvl = context.findViewById(R.id.lvl);
		final TextView txtscore = context.findViewById(R.id.lblscore);
		RelativeLayout viewGroup = context.findViewById(R.id.rtrt);
		LayoutInflater layoutInflater 
		= (LayoutInflater)context
		.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.popup, viewGroup, false);
		 score = con.getSharedPreferences ( "score", Context.MODE_PRIVATE ) ;
         // Balance snapshot used by the plus button's limit check; it is refreshed only when a bet
         // is committed, not while the popup stays open.
         cscore = score.getLong ( "guestsc", 25000 ) ;
         final Animation down = AnimationUtils. loadAnimation(context.getApplicationContext(),R.anim.down);
         down.setDuration(200);
         final Animation up = AnimationUtils. loadAnimation(context.getApplicationContext(),R.anim.up);
         up.setDuration(200);
         final Animation imgani = AnimationUtils.loadAnimation(context.getApplicationContext(),R.anim.down);
         imgani.setDuration(200);
		 // Runs before the popup is shown, so the coin image's on-screen position is captured for
		 // this slot and getplace can return it later.
		 setplace(imgcoin,imgposition);

		 layout.setAnimation(down);
         ImageView close = layout.findViewById(R.id.btnok);
         ImageView plus=layout.findViewById(R.id.plus);
         ImageView min=layout.findViewById(R.id.min);
         ImageView imgview=layout.findViewById(R.id.imgview);
         TextView closer=layout.findViewById(R.id.txtclose);
         final TextView coinp=layout.findViewById(R.id.namew);
		
		 final PopupWindow popup = new PopupWindow(context);
	        popup.setContentView(layout);
	        popup.setWidth(lvl.getWidth());
	        popup.setHeight(lvl.getHeight());
	        popup.setFocusable(true);
	        // imgposition must be 0 to 11 here and in setplace, or the array lookups throw.
	        imgview.setImageResource(imglist[imgposition]);
	        // Displaying the popup at the specified location, + offsets.
	        popup.setBackgroundDrawable( new BitmapDrawable() ) ;
	        popup.showAtLocation(layout, Gravity.NO_GRAVITY, 0,0);
	        coinp.setText(""+coinput);
	        
	        closer.setOnClickListener(new OnClickListener() {
	        	@Override
	        	public void onClick(View v) {
	        		// Closing through this label writes nothing to preferences, so the balance is
	        		// untouched.
	        		popup.dismiss(); 		
	        	}
	        });
	        
	        close.setOnClickListener(new OnClickListener() {
	        	@Override
	        	public void onClick(View v) {
	        		layout.setAnimation(up);
	        		// The balance as stored now (a payout may have come in while the popup was open)
	        		// minus the stake is committed, then read back for the label. For example,
	        		// 25000 - 40 gives 24960.
	        		count=score.getLong("guestsc",25000)-coinput;
	        		Editor editer = score.edit();
	   	   	     	editer.putLong("guestsc", count);
	   	   	     	editer.commit();
	   	         	cscore=score.getLong("guestsc",25000);
	   	         	lblcoinput.setText("$" + coinput);
	   	         	imgcoin.setImageResource(R.drawable.coinmul20);
	   	         	lblcoinput.setAnimation(imgani);
	   	         	imgcoin.setAnimation(imgani);
	   	         	txtscore.setText("$" + cscore);
	   	         	// Any previous player is released before a new one replaces it in the shared
	   	         	// static field.
	   	         	if(mp!=null) mp.release();
	   	         	mp=MediaPlayer.create(con, R.raw.coinmake);
	   	         	mp.start();
	   	         	// Called only after the new balance is committed, so placeBet sees the
	   	         	// updated preferences.
	   	         	Winguest.placeBet(imgposition,coinput,score);
	        		popup.dismiss();
	        		}
	        });
	        
	        plus.setOnClickListener(new OnClickListener() {
	        	@Override
	        	public void onClick(View v) {
	        		// The stake is doubled, and the doubling is undone if it passes the balance.
	        		// With a balance of 30, a stake of 20 becomes 40, the toast shows, and it is
	        		// halved back to 20.
	        		if(coinput>=10)
	        			coinput *= 2;
	        		if(coinput <= cscore)
	        			coinp.setText(""+coinput);
	        		else{
	        			 Toast.makeText(context,"NO More Coins!!!",2000).show();
	        			 coinput /=2;
	        		}
	        		if(mp!=null) mp.release();
	        		mp=MediaPlayer.create(con, R.raw.tiktik);
    	         	mp.start();
	        	}
	        });

	        
	        min.setOnClickListener(new OnClickListener() {
	        	@Override
	        	public void onClick(View v) {
	        		// Only stakes of 20 or more are halved, so halving stops at 10: 40 goes to 20,
	        		// then to 10. With a balance under 10 the stake is left as is and a toast is
	        		// shown.
	        		if(cscore >= 10){
	        			if(coinput >= 20){
	        				coinput /= 2;
	        			}
	        		}
	        		else
	        			Toast.makeText(context, "NO More Coins!!!", 1000).show();
	        		coinp.setText(""+coinput);
	        		if(mp!=null) mp.release();
	        		mp=MediaPlayer.create(con, R.raw.tiktik);
    	         	mp.start();
	        	}
	        });
	 
	}
     

	public static void setplace(ImageView imgcoin,int img) {
		// A new array and a new Point are made on each call, so a Point already stored in pic is
		// not changed by a later call.
		location=new int[2];
	     imgcoin.getLocationOnScreen(location);
	  //Initialize the Point with x, and y positions
	     anim=new Point();
	     anim.x = location[0];
	     anim.y = location[1];
	     pic[img] = anim;
	}
	public static Point getplace(int answer) {
     // Returns null for a slot that was never passed to setplace.
     return pic[answer] ;
	}
}

/*
 * Shows the betting dialog for one of twelve picture slots in the main game, drawing on the
 * balance stored under score in the score preferences (10000 when absent). showPopup sets the
 * stake back to 10, records where the caller's coin image sits on screen for that slot, and opens
 * a focusable popup as large as the lvl view. Plus and minus double or halve the static stake
 * within the balance. OK lowers the stored balance by the stake, refreshes the caller's labels,
 * plays a sound and passes the bet to Win.placeBet. Every field is static, so each call replaces
 * the stake, context and preferences of the one before.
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

public class Popup {
	static LinearLayout viewGroup;
	static int coinput; 
	static long cscore ,count;
	static Context con;
	static MediaPlayer mp;
	static SharedPreferences score;
	static Point umb,sun,bha,but,cow,dov,buk,reb,kit,bal,ros,dip,anim;
	/**
	 * Built from fields that are still null, so every slot starts null and only setplace fills it.
	 * Indexes line up with imglist.
	 */
	static Point[] pic = {umb,sun,bha,but,cow,dov,buk,reb,kit,bal,ros,dip};
	static int[] imglist = {R.drawable.umb,R.drawable.sun,R.drawable.bham,R.drawable.buter,R.drawable.cow,R.drawable.dove,R.drawable.doll,R.drawable.rebit,R.drawable.kite,R.drawable.ball,R.drawable.rose,R.drawable.dip};
    static int location[];
	static void showPopup(final Activity context,final int imgposition, final TextView lblcoinput,final ImageView imgcoin) {
		con = context;
		// Every new popup begins at the smallest stake, 10, and the buttons only double or halve
		// it from there.
		coinput = 10;
		Log.w("popup","show");
		View lvl = context.findViewById(R.id.lvl);
		final TextView txtscore = context.findViewById(R.id.lblscore);
		RelativeLayout viewGroup = context.findViewById(R.id.rtrt);
		LayoutInflater layoutInflater 
		= (LayoutInflater)context
		.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.popup, viewGroup, false);
		 score = con.getApplicationContext().getSharedPreferences ( "score", Context.MODE_PRIVATE ) ;
         // Snapshot that bounds the plus button; it changes only when OK commits a bet, not while
         // the popup is open.
         cscore = score.getLong ( "score", 10000 ) ;
         final Animation down = AnimationUtils. loadAnimation(context.getApplicationContext(),R.anim.down);
         down.setDuration(200);
         final Animation up = AnimationUtils. loadAnimation(context.getApplicationContext(),R.anim.up);
         up.setDuration(200);
         final Animation imgani = AnimationUtils. loadAnimation(context.getApplicationContext(),R.anim.down);
         imgani.setDuration(200);
		 // Called before the popup appears, so the coin image's screen position is stored under
		 // this slot for getplace.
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
	        // imgposition has to be in 0 to 11 for this lookup and for the store in setplace.
	        imgview.setImageResource(imglist[imgposition]);
	        // Displaying the popup at the specified location, + offsets.
	        popup.setBackgroundDrawable( new BitmapDrawable() ) ;
	        popup.showAtLocation(layout, Gravity.NO_GRAVITY, 0,0);
	        coinp.setText(""+coinput);
	        
	        closer.setOnClickListener(new OnClickListener() {
	        	@Override
	        	public void onClick(View v) {
	        		// Dismissing through this label leaves the stored balance as it was.
	        		popup.dismiss(); 		
	        	}
	        });
	        
	        close.setOnClickListener(new OnClickListener() {
	        	@Override
	        	public void onClick(View v) {
	        		layout.setAnimation(up);
	        		// The stake is subtracted from the balance as stored now (a payout may have come
	        		// in while the popup was open), committed, then reread for display. For example,
	        		// 10000 - 80 gives 9920.
	        		count=score.getLong("score",10000)-coinput;
	        		Editor editer = score.edit();
	   	   	     	editer.putLong("score", count);
	   	   	     	editer.commit();
	   	         	cscore=score.getLong("score",10000);
	   	         	lblcoinput.setText("$" + coinput);
	   	         	imgcoin.setImageResource(R.drawable.coinmul20);
	   	         	lblcoinput.setAnimation(imgani);
	   	         	imgcoin.setAnimation(imgani);
	   	         	txtscore.setText("$" + cscore);
	   	         	// The old player is released before the shared field is pointed at a new one.
	   	         	if(mp!=null) mp.release();
	   	         	mp=MediaPlayer.create(con, R.raw.coinmake);
	   	         	mp.start();
	   	         	// Runs after the commit, so Win.placeBet receives preferences that already
	   	         	// hold the lowered balance.
	   	         	Win.placeBet(imgposition,coinput,score);
	        		popup.dismiss();
	        		}
	        });
	        
	        plus.setOnClickListener(new OnClickListener() {
	        	@Override
	        	public void onClick(View v) {
	        		// Double first, then halve back if the result exceeds the balance. With a
	        		// balance of 100, a stake of 80 becomes 160, the toast appears, and it drops
	        		// back to 80.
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
	        		// A stake below 20 is never halved, so the floor is 10: 80 goes to 40, 20,
	        		// then 10. A balance under 10 only shows the toast.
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
		// Fresh objects each call keep earlier Points in pic from being overwritten in place.
		location=new int[2];
	     imgcoin.getLocationOnScreen(location);
	  //Initialize the Point with x, and y positions
	     anim=new Point();
	     anim.x = location[0];
	     anim.y = location[1];
	     pic[img] = anim;
	}
	/**
	 * Null for any index that setplace has not set yet.
	 */
	public static Point getplace(int answer) {
     return pic[answer] ;
	}
}

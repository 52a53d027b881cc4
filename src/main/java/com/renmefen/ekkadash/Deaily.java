package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Daily bonus popup. Both balances are credited as soon as it is shown, before the user taps
 * anything.
 */
public class Deaily {

 static SharedPreferences score;

public static void showPopup(final Activity con) {
 
   // Inflate the daily bonus layout
  View lvl=con.findViewById(R.id.vg);
   LinearLayout viewGroup = con.findViewById(R.id.deailylvl);
   
   LayoutInflater layoutInflater = (LayoutInflater) con.getSystemService(con.LAYOUT_INFLATER_SERVICE);
   // With a non-null group the inflated views are attached to it and the group is returned, so the
   // lookups below search that group.
   View layout = layoutInflater.inflate(R.layout.deaily, viewGroup);
   score = con.getApplicationContext().getSharedPreferences("score", Context.MODE_PRIVATE);
   // Defaults are 10000 for the main balance and 25000 for the guest balance.
   long df=score.getLong("score", 10000);
   long gf=score.getLong("guestsc", 25000);
   TextView txtclosee=layout.findViewById(R.id.earnclo);
   TextView earn=layout.findViewById(R.id.btnearn);
   
   
   
  
  	
   // Add the daily bonus to both scores
   SharedPreferences.Editor editer = score.edit();
	// With defaults, 10000 becomes 23800 and 25000 becomes 38800. Every call adds again; nothing
	// here limits it to once a day.
	editer.putLong("score", 13800 + df);
	editer.putLong("guestsc", 13800 + gf);
	editer.commit();
   // Creating the PopupWindow
   final PopupWindow popup = new PopupWindow(con);
   popup.setContentView(layout);
   // Sized to match vg. It is 0 by 0 if vg has not been laid out yet.
   popup.setWidth(lvl.getWidth());
   popup.setHeight(lvl.getHeight());
   popup.setFocusable(true);


   // Setting a background is very much necessary
   // Outside touch even does not work, if you do
   // not set the background of the popup
   popup.setBackgroundDrawable(new BitmapDrawable());

   // Finally, showing the popup at the top left corner
   popup.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);
   
   earn.setOnClickListener(new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

			popup.dismiss();
			
				
			}
		
		
	});
   txtclosee.setOnClickListener(new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			

			popup.dismiss();
			
		}
	});
}
}

package com.renmefen.ekkadash;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Profile;
import com.facebook.login.widget.ProfilePictureView;

/**
 * Shows a connecting overlay for a fixed 20 s, then fills in the name and picture from the given
 * Profile.
 */
public class Fetchdada {

 /**
  * Only the latest timer is kept. A second call replaces the reference without cancelling the
  * earlier timer.
  */
 static CountDownTimer countDownTimer;
static void showPopup(final Activity context, final TextView uname,
		final ProfilePictureView profilepicture, final Profile prof) {
   // Inflate the connecting layout
  RelativeLayout lvl=context.findViewById(R.id.vg);
   LinearLayout viewGroup = context.findViewById(R.id.connlvl);
   
   LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
   View layout = layoutInflater.inflate(R.layout.connect, viewGroup);
   Animation spin = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.rotate);
 // The rotation lasts 1000 ms whatever duration the anim resource declares.
 spin.setDuration(1000);	   TextView status=layout.findViewById(R.id.txtcon);
  ImageView spinner=layout.findViewById(R.id.cir);
   spinner.setAnimation(spin);

   // Creating the PopupWindow
   final PopupWindow popup = new PopupWindow(context);
   popup.setContentView(layout);
   popup.setWidth(lvl.getWidth());
   popup.setHeight(lvl.getHeight());
   popup.setFocusable(true);
  

   // Setting a background is very much necessary
   // Outside touch even does not work, if you do
   // not set the background of the popup
   popup.setBackgroundDrawable(new BitmapDrawable());

   // Finally, showing the popup at the top left corner
   popup.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);
   startTimer(status,popup,uname,profilepicture,prof);

      
 
}
 private static void startTimer( final TextView status, final PopupWindow popup, final TextView uname,
		final ProfilePictureView profilepicture, final Profile prof)
 {
     // 20000 ms with 1000 ms ticks gives about 20 ticks. Every tick sets the same text.
     countDownTimer = new CountDownTimer(20000, 1000) {

         public void onTick(long leftTimeInMilliseconds) {
         	status.setText("Fetching Data.... ");
         	
                 
         	
         }

         public void onFinish() 
         
         {	
        	 // Dismissed before prof is read. A null prof therefore throws here, 20 s after the
        	 // call, not when the popup opens.
        	 popup.dismiss();
         
        	 uname.setText(prof.getName());
        	 profilepicture.setProfileId(prof.getId()); 
        	 
         }
     }.start();

 }
}

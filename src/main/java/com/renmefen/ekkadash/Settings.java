/*
 * Shows a full-screen settings popup with a volume slider and a vibration toggle. The slider
 * starts at the current music stream volume and writes each change straight back to that stream.
 * The toggle flips the "vib" flag in the score preferences, which is true when absent. The button
 * text names the action a tap would take, so it reads OFF while vibration is on.
 */
package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class Settings {
	static RelativeLayout lvl;
	private static AudioManager audio;
	static SharedPreferences score;
	public static void showPopup(final Context con) {        
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) con).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		LinearLayout viewGroup = ((Activity) con).findViewById(R.id.lvlsetting);
		LayoutInflater inflater = (LayoutInflater) con.getSystemService(con.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.setting, viewGroup);
		score = con.getApplicationContext().getSharedPreferences ( "score", Context.MODE_PRIVATE ) ;
		audio = (AudioManager) con.getSystemService(Context.AUDIO_SERVICE);
		boolean vibe = score.getBoolean ( "vib", true ) ;
		TextView closer=layout.findViewById(R.id.txtclosee);
        SeekBar seekBar = layout.findViewById(R.id.sbar);
		final Button vib = layout.findViewById(R.id.btnvib);
		int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The raw music volume index is used as progress in both directions, with no scaling.
		seekBar.setProgress(currentVolume);
		final PopupWindow popup = new PopupWindow(con);
        popup.setContentView(layout);
        popup.setWidth(displaymetrics.widthPixels);
        popup.setHeight(displaymetrics.heightPixels);
        popup.setFocusable(true);
       // Set before the popup is shown; the click handler keeps the text in step with each later
       // change.
       if(vibe == true)
    	   vib.setText("OFF");
       else
    	   vib.setText("ON");      
      popup.setBackgroundDrawable( new BitmapDrawable() ) ;
      popup.showAtLocation(layout, Gravity.NO_GRAVITY, 0,0);
		
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {	
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// FLAG_PLAY_SOUND asks the system to play a sound at each new level, so each
				// progress change is heard as the bar is dragged.
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
			}
		});	
		vib.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// Read again at click time rather than using the value captured at open, so repeated
			// taps keep alternating.
			boolean vibe = score.getBoolean ( "vib", true ) ;
				Editor editer = score.edit();
		       if(vibe == true){
		    	   editer.putBoolean("vib", false);
		    	   editer.commit();
		    	   vib.setText("ON");
		       }
		       else{
		    	   editer.putBoolean("vib", true);
		    	   editer.commit();
		    	   vib.setText("OFF");
		       }
			}
		});
		closer.setOnClickListener(new OnClickListener() {
        	@Override
        	public void onClick(View v) {
                popup.dismiss();	
        	}
        });
        
	}

}

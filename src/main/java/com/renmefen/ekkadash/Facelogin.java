/*
 * Entry screen that lets the player sign in with the Facebook SDK login button or go on as a
 * guest, storing the choice in the "score" preferences under "which": false for Facebook, true for
 * guest. A successful login sends the player to Play. An access token already held also sends the
 * player to Play when the launching intent does not set "loginb". The guest button opens Guestm.
 * Login results reach the callback only because onActivityResult hands them to the CallbackManager
 * made in onCreate, and back opens an exit dialog instead of leaving at once.
 */
package com.renmefen.ekkadash;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

public class Facelogin extends FragmentActivity {
	LoginButton loginButton;
	CallbackManager callbackManager;
	boolean loginb;
	static SharedPreferences score;
	
	Button guest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        
        // Window features must be requested before setContentView, so this and the fullscreen flag
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The SDK is set up before the layout holding the LoginButton is inflated.
		FacebookSdk.sdkInitialize(this);
     callbackManager = CallbackManager.Factory.create();
     
        setContentView(R.layout.facecon);
        
        guest=findViewById(R.id.gueastg);
        
        score = getApplicationContext().getSharedPreferences("score", Context.MODE_PRIVATE);
        
       
    	
    	        
        

        loginButton = findViewById(R.id.login_button);
        loginButton.setReadPermissions(Arrays.asList("public_profile, email, user_birthday"));
        		
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) 
            { 
            	// commit writes synchronously, so "which" is already stored as false before Play
            	// is launched.
            	SharedPreferences.Editor editer = score.edit();
            	editer.putBoolean("which", false);
     			editer.commit();
            	
                Intent intent =new Intent(Facelogin.this,Play.class);
                PendingIntent pendingIntent =PendingIntent.getActivity(Facelogin.this, 0, intent, 0);
				try {
					pendingIntent.send();
				} catch (PendingIntent.CanceledException e) {
					e.printStackTrace();
				}
                // Finishing removes the login screen, so back from Play does not return here.
                finish();
                
            }

            @Override
            public void onCancel() 
            {
                // Code to handle the case where the
                // user presses back or cancels!
            	Toast.makeText(Facelogin.this, "cancel", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException exception)
            {
                // Code to handle the case where the login
                // authorization causes an error!
            	Toast.makeText(Facelogin.this, "Please Check Your DataConnection!!", Toast.LENGTH_LONG).show();
            }
        });

        // getExtras returns null when the intent carries no extras; the NullPointerException that
        // follows is caught and treated as loginb false.
        try{loginb=getIntent().getExtras().getBoolean("loginb");}
     catch(NullPointerException e)
     {loginb=false;}
    	
    // With loginb false and a token kept from an earlier login, the player skips the button and
    // goes straight to Play; unlike onSuccess, this path does not finish the screen.
    if(!loginb&&AccessToken.getCurrentAccessToken()!=null){
    	Intent intent =new Intent(Facelogin.this,Play.class);
        PendingIntent pendingIntent =PendingIntent.getActivity(Facelogin.this, 0, intent, 0);
		try {
			pendingIntent.send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
		SharedPreferences.Editor editer = score.edit();
    	editer.putBoolean("which", false);
 		editer.commit();
    }
        
      guest.setOnClickListener(new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			SharedPreferences.Editor editer = score.edit();
			editer.putBoolean("which", true);
			editer.commit();
			Intent intent=new Intent(Facelogin.this,Guestm.class);
			startActivity(intent);
			 
			
		}
	});       
        

    }
    /**
     * Required by the LoginButton: without passing the result to callbackManager, onSuccess,
     * onCancel and onError never run.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
	@Override
	public void onBackPressed() {
		Exitdialog_message("Do you want to exit?");
	}

	public void Exitdialog_message(String string) {
		final AlertDialog alertDialog = new AlertDialog.Builder(Facelogin.this)
				.create();
		alertDialog.setTitle(getResources().getString(R.string.app_name));
		alertDialog.setMessage(string);

		alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();

				moveTaskToBack(true);
				// The device's screen timeout is left alone: the game screens only keep their own
				// windows on.
				finish();
				
			}
		});

		// No only closes the dialog and leaves the screen as it was.
		alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();

			}
		});

		alertDialog.setButton3("Rate Us", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The market scheme opens this app's store page by package name; if no app can
				// handle it, startActivity throws and a toast is shown.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(Facelogin.this,
							"You don't have Google Play installed",
							Toast.LENGTH_LONG).show();
				}

			}
		});
		alertDialog.show();
	}
}

package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Free coins popup, opened from a grid tap when the balance is under 10.
 */
public class Freecoins {


	static void showPopup(final Context co) {
		// Inflate the free coins layout
		View lvl = ((Activity) co).findViewById(R.id.lvl);
		LinearLayout viewGroup = (LinearLayout) ((Activity) co)
				.findViewById(R.id.lvlfree);

		LayoutInflater layoutInflater = (LayoutInflater) co
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = layoutInflater.inflate(R.layout.freecoin,
				viewGroup);
		TextView getCoins = layout.findViewById(R.id.getcoins);

		TextView close = layout.findViewById(R.id.fddytd);

		// Creating the PopupWindow
		final PopupWindow popup = new PopupWindow(co);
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

		getCoins.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening GetFreecoins leaves this popup showing.
				Intent intent = new Intent(co, GetFreecoins.class);
				co.startActivity(intent);

			}

		});
		close.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only the fddytd view dismisses the popup.
				popup.dismiss();

			}
		});
	}

}

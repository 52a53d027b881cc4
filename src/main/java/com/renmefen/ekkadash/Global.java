/*
 * Holds, as static strings, the ad unit ids that the activities assign to their banner and
 * interstitial views.
 */
package com.renmefen.ekkadash;

import android.app.Application;

public class Global extends Application {

	public static String interid = "";
	public static String bannerid1 = "";
	public static String interid1 = "";
	public static String bannerid3 = "";
	public static String bannerid = "";
	public static String bannerid13 = "";
	public static String interid33 = "";
	

}

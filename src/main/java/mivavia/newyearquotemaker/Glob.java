/*
 * Process-wide static constants and mutable state: the app name, store and service link strings, a
 * folder name, language key strings, and a shared image list with a counter.
 */
package mivavia.newyearquotemaker;

import java.util.ArrayList;

public class Glob {
	
	public static String DEVICE_ID ="";
	public static String app_name="New Year Quotes";
	public static String app_link="https://play.google.com/store/apps/details?id=mivavia.newyearquotemaker&hl=en";
	public static int appID=465;
	public static String GSM_link="http://service.example/service/storeGCM/example_developer";
	public static String acc_link="https://play.google.com/store/apps/developer?id=Example+Developer";
	public static String privacy_link="http://privacy.example/";
	public static String Edit_Folder_name="New Year Quotes";
	
	/**
	 * A public static mutable list, so any class can change it and its contents persist for the
	 * life of the process.
	 */
	public static ArrayList<String> IMAGEALLARY =new ArrayList<String>();
	public static int intCounter = 0;
	public static String QurtLng ="MainLng";
	public static String English ="English";
	public static String Gujarati ="Gujarati";
	public static String Hindi ="Hindi";
}

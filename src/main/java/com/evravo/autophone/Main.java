/*
 * Holds app-wide static state shared by the activities: the first activity, the application
 * context, screen metrics, scale factors against an 800 by 1333 reference layout, ad objects and
 * sound flags. Initialize must run before haveInternet or the dialogs, which read
 * ApplicationContext and view; InitActivity calls it and then sets view. error and exit show modal
 * prompts whose confirming button ends the process with System.exit.
 */
package com.evravo.autophone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class Main {
	public  static	AdView mAdView;
	public  static	InterstitialAd mInterstitialAd;  
	public static String LoginDate = "";
    private static boolean m_Initialize = false;
    public static RelativeLayout view;
    public static FrameLayout view_lottery;
    public static Activity firstActivity;
    public static RewardedVideoAd mRewardedVideoAd;  
	public static int [] ads_rund={0,0,0,0,1,1,1,1,1,1};	
	public static boolean PlayMusic = true;
    public static boolean PlaySound = true;
    public static Handler Delegate;
    public static Context ApplicationContext;    
    public static SharedPreferences Preferences;
    public static int screenWidth;
    public static int screenHeight;
    public static int StartX;
    public static int StartY;    
    public static int SDK_INT = 0;
    public static boolean isDebug = false;   	
	public static boolean isshow_adb = false;
	public static float ScaleX;
    public static float ScaleY;
    public static void Initialize(Activity activity) {
        // Only the first call takes effect, so firstActivity and ApplicationContext stay tied to the
        // first activity passed in.
        if (m_Initialize) return;
        firstActivity=activity;
        m_Initialize = true;	                
        Delegate = new Handler();
        ApplicationContext = activity.getApplicationContext();     
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)ApplicationContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;     
	    // ScaleX and ScaleY map the 800 by 1333 design onto the screen; a 1080 by 1920 display
	    // gives 1.35 and about 1.44.
	    ScaleX = screenWidth / 800f;
	    ScaleY = screenHeight / 1333f;
        // Each scale comes from the screen size itself, so the scaled design nearly fills the
        // screen and the offset is only the truncation remainder, typically 0.
        StartX = (int)((screenWidth - (int)(ScaleX * 800f))/2f);
	    StartY = (int)((screenHeight - (int)(ScaleY * 1333f))/2f);
	                         	         
    }
    /**
     * A null active network info is treated as offline; ApplicationContext must already be set by
     * Initialize.
     */
    public static boolean haveInternet() {
        ConnectivityManager connMgr = (ConnectivityManager) ApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        return (info != null && info.isConnected() && info.isAvailable());
    }   
    
    /**
     * Falls back to firstActivity's resources when ApplicationContext is unset, and returns an
     * empty string when neither is available.
     */
    public static String getString(int resId) {
        String result = "";
        if (Main.ApplicationContext != null) { 	result = Main.ApplicationContext.getResources().getString(resId); 	} else {
            if (Main.firstActivity != null) { 	result = Main.firstActivity.getResources().getString(resId); } 
        }
        return result;
	  }
    public static void rundCRT_CUT(){
    	 // The product truncates to 0..99999 and mod 5 gives 0..4; for example 12347 gives 2,
    	 // stored as 5.
    	 UserData.setCRT_CUT((int)(Math.random()*100000)%5+3); // random value from 3 to 7
  }
    
    
    public static void hideSystemKeyBoard(Context context,View inputView){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.hideSoftInputFromWindow(inputView.getWindowToken(),0);
		
		}
  
 /**
  * problem is a string resource id used as the message; the dialog uses view's context, so view
  * must already be set.
  */
 public static void error(int problem){
	 	AlertDialog.Builder info = new AlertDialog.Builder(view.getContext());
        info.setTitle(R.string.app_name);	
        info.setIcon(R.mipmap.ic_launcher);
	    info.setMessage(problem);	    
	    info.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int whichButton) {
    	        System.exit(0);
    	    }
    	});
	    // show() builds the dialog's views, which findViewById needs to reach the message TextView
	    // and center it; being non-cancelable leaves OK, which exits the process, as the only way
	    // out.
	    AlertDialog alert=info.show();
	        TextView messages =alert.findViewById(android.R.id.message);
	        messages.setGravity(Gravity.CENTER);
	        alert.setCancelable(false);
	        alert.show();
}

	public static void exit(){
		// Does nothing while view is still null.
		if(view!=null){
		AlertDialog.Builder prompt = new AlertDialog.Builder(view.getContext());
		prompt.setTitle(R.string.app_name);	
		prompt.setIcon(R.mipmap.ic_launcher);
		prompt.setMessage(R.string.exit);
		prompt.setPositiveButton(R.string.yse, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
                  // The first activity is finished before the process is terminated.
                  firstActivity.finish();
                  System.exit(0);
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
           }
        }).show();}
	 }

}

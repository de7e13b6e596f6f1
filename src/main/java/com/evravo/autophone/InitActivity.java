/*
 * Shows a splash layout, sets up the shared Main state and a second later runs login. login resets
 * the stored UserData values when the saved login date differs from today, then records today's
 * date. It then opens MainActivity and finishes itself with a custom transition.
 */
package com.evravo.autophone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InitActivity extends Activity {
    private Runnable login=new Runnable(){	
		@Override
		public void run(){			
		SimpleDateFormat currentDate=new SimpleDateFormat("yyyy/MM/dd");
		Main.LoginDate=currentDate.format(new Date());
		String[] dateParts=Main.LoginDate.split("/");
		int y = Integer.valueOf(dateParts[0]).intValue();
		int m = Integer.valueOf(dateParts[1]).intValue();
		if(Main.LoginDate.equals(UserData.getLoginDate())==false){ //判断是否使用当天产生的广告权利				
				UserData.setCRT_CUT(-1);				
				// The lock value is 2 or 1 depending on the current year and month; saving the
				// date afterwards makes this reset run once per calendar day.
				if(y==2019&&m<4 ){UserData.setADS_LOCK(2);}else{	UserData.setADS_LOCK(1);}				
				UserData.setLoginDate(Main.LoginDate);
				}			
			Intent intent = new Intent();
	        intent.setClass(InitActivity.this, MainActivity.class);
	        startActivity(intent);
	        finish();
	        overridePendingTransition(R.anim.popup_show, R.anim.popup_hide);
		}
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);
		Main.Initialize(this);
        Main.view=findViewById(R.id.activity_init);
        Handler handlers = new Handler();
		handlers.postDelayed(login, 1000);
    }

}

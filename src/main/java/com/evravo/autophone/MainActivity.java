package com.evravo.autophone;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Main screen, opened by the splash. Its root becomes Main.view, on which the dialogs are built.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Main.view=findViewById(R.id.activity_main);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            Main.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

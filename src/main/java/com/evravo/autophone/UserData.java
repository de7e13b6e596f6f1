/*
 * Persists the app's settings and counters as key/value pairs in the default SharedPreferences
 * through paired static setters and getters. Each setter opens an editor, writes one key and calls
 * commit(), which writes synchronously before returning. Each getter reads the same key with a
 * fixed default that is returned when the key has never been written. Nothing is cached in the
 * class, so a value set by one caller is what the next get returns to any other. Every method
 * resolves preferences through Main.ApplicationContext, so that context has to be assigned before
 * any of them runs.
 */
package com.evravo.autophone;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UserData {
    /**
     * Uses commit() rather than apply(), so the write reaches storage before this method returns,
     * at the cost of blocking the calling thread.
     */
    public static void setAnswerSwitch(boolean isOn){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("AnswerSwitch", isOn);
        editor.commit();
    }
    public static boolean getAnswerSwitch(){
        // Defaults to true, so on a fresh install with nothing stored the answer switch reads as
        // on.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getBoolean("AnswerSwitch", true);
    }

    public static void setAnswerTime(int Time){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("AnswerTime", Time);
        editor.commit();
    }
    public static int getAnswerTime(){
        // Defaults to 1 when unset; any int is accepted, since the setter does no range check.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getInt("AnswerTime", 1);
    }
    public static void setEndSwitch(boolean isOn){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("EndSwitch", isOn);
        editor.commit();
    }
    public static boolean getEndSwitch(){
        // Defaults to true like the other switches, so a fresh install reads as on.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getBoolean("EndSwitch", true);
    }
    public static void setEndTime(int Time){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("EndTime", Time);
        editor.commit();
    }
    public static int getEndTime(){
        // Defaults to 0, unlike the answer and call times.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getInt("EndTime", 0);
    }
    public static void setCallSwitch(boolean isOn){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("CallSwitch", isOn);
        editor.commit();
    }
    public static boolean getCallSwitch(){
        // Defaults to true when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getBoolean("CallSwitch", true);
    }
    public static void setCallTime(int Time){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("CallTime", Time);
        editor.commit();
    }
    public static int getCallTime(){
        // Defaults to 10 when no call time has been stored.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getInt("CallTime", 10);
    }
    /**
     * Stores the string exactly as given; no formatting or validation is applied to the number.
     */
    public static void setCallNumber(String number){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("CallNumber", number);
        editor.commit();
    }
    public static String getCallNumber(){
        // Returns an empty string rather than null when nothing has been stored.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getString("CallNumber", "");
    }
    /**
     * Replaces the stored count with the given value instead of adding to it; incrementing takes a
     * get followed by a set, and the two calls are not atomic if several threads update the count.
     */
    public static void setCountCall(int Count){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("CountCall", Count);
        editor.commit();
    }
    public static int getCountCall(){
        // Starts from 0 until the first set.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getInt("CountCall", 0);
    }
    public static void setCountAnswer(int Count){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("CountAnswer", Count);
        editor.commit();
    }
    public static int getCountAnswer(){
        // Starts from 0, like the other counter.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getInt("CountAnswer", 0);
    }
    public static void setMessage(String message){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Message", message);
        editor.commit();
    }
    public static String getMessage(){
        // Returns an empty string when no message has been saved.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getString("Message", "");
    }

    public static void setCRT_CUT(int CRTCUT){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("CRT_CUT", CRTCUT);
        editor.commit();
    }
    public static int getCRT_CUT(){
        // Defaults to 0 when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getInt("CRT_CUT", 0);
    }

    public static void setLoginDate(String loginDate){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Kept as a plain string; no date parsing or format check happens here.
        editor.putString("LoginDate", loginDate);
        editor.commit();
    }
    public static String getLoginDate(){
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getString("LoginDate", "");
    }

    public static void setADS_LOCK(int adsLock){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("ADS_LOCK", adsLock);
        editor.commit();
    }
    public static int getADS_LOCK(){
        // Defaults to 1, the only int here besides the answer and call times whose default is
        // non-zero.
        return PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext).getInt("ADS_LOCK", 1);
    }
}

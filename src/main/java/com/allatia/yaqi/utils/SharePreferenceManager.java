/*
 * Persists a few app flags, a role number and two JSON strings in a private preferences file
 * through one eagerly created instance. Each setter writes one key with commit(), which blocks
 * until the value is on disk, and each getter reads it back with a fixed default. The instance is
 * built when the class loads, so App.getInstance() must already return a context by then.
 */
package com.allatia.yaqi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.allatia.yaqi.app.App;

public class SharePreferenceManager {
    /**
     * Created during class initialization, which runs the constructor below and fills the static
     * sp before getInstance() can return.
     */
    private static SharePreferenceManager INSTANCE = new SharePreferenceManager();

    private static SharedPreferences sp;
    private static final String KEY_IS_FIRST_ENTRY_APP = "is_first_entry_app";
    private static final String KEY_IS_FIRST_ENTRY_HOME_POP = "is_first_entry_home_pop";
    private static final String KEY_USER_ROLE_TYPE = "key_user_role_type";
    private static final String KEY_SPECIAL_CAR_JSON = "key_special_car_json";
    private static final String KEY_EXPRESS_TRAIN_JSON = "key_express_train_json";

    /**
     * Name of the preferences file; values stored here are separate from the default preferences
     * file that YWPreference writes to.
     */
    private static final String name = "u_car_share";

    private SharePreferenceManager() {
        sp = App.getInstance().getSharedPreferences(name,Context.MODE_PRIVATE);
    }

    public static SharePreferenceManager getInstance(){
        return INSTANCE;
    }

    public void setIsFirstEntryApp(boolean isFirstEntryApp){
        sp.edit().putBoolean(KEY_IS_FIRST_ENTRY_APP,isFirstEntryApp).commit();
    }

    public boolean isFirstEntryApp(){
        // Returns false when the flag was never written.
        return sp.getBoolean(KEY_IS_FIRST_ENTRY_APP,false);
    }

    public void setIsFirstEntryHome(boolean isFirstEntryHome){
        sp.edit().putBoolean(KEY_IS_FIRST_ENTRY_HOME_POP,isFirstEntryHome).commit();
    }

    public boolean isFirstEntryHome(){
        return sp.getBoolean(KEY_IS_FIRST_ENTRY_HOME_POP,false);
    }

    public synchronized void setUserRoleType(int userRoleType){
        sp.edit().putInt(KEY_USER_ROLE_TYPE,userRoleType).commit();
    }

    public synchronized int getUserRoleType(){
        // Returns 0 when no role has been stored.
        return sp.getInt(KEY_USER_ROLE_TYPE,0);
    }

    public synchronized void setSpecialCarJson(String json){
        sp.edit().putString(KEY_SPECIAL_CAR_JSON,json).commit();
    }

    public synchronized String getSpecialCarJson(){
        // Returns an empty string, not null, when nothing was stored, so an unset value shows up
        // as empty rather than null.
        return sp.getString(KEY_SPECIAL_CAR_JSON,"");
    }

    public synchronized void setExpressTrainJson(String json){
        sp.edit().putString(KEY_EXPRESS_TRAIN_JSON,json).commit();
    }

    public synchronized String getExpressTrainJson(){
        return sp.getString(KEY_EXPRESS_TRAIN_JSON,"");
    }
}

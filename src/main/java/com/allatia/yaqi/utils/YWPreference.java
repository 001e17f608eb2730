/*
 * Writes the first-entry flag into the app's default preferences file with apply(), which returns
 * at once and saves in the background. That file is separate from the one SharePreferenceManager
 * uses, so the same key name there holds an independent value.
 */
package com.allatia.yaqi.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.allatia.yaqi.app.App;

public final class YWPreference {
      private static final String KEY_IS_FIRST_ENTRY_APP = "is_first_entry_app";

    private static final SharedPreferences PREFERENCES = PreferenceManager.getDefaultSharedPreferences(App.getInstance());

    private static SharedPreferences getAppPreference(){
        return PREFERENCES;
    }

    public static void setIsFirstEntryApp(boolean isFirstEntryApp){
        getAppPreference().edit().putBoolean(KEY_IS_FIRST_ENTRY_APP,isFirstEntryApp).apply();
    }
}

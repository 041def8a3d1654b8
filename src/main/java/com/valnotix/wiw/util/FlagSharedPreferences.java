/*
 * Reads and writes boolean flags in SharedPreferences under each Flag's key, returning the flag's
 * default when the key is unset. set uses apply, so the value is visible at once while the disk
 * write finishes in the background.
 */
package com.valnotix.wiw.util;

import android.content.SharedPreferences;

import com.valnotix.wiw.Flag;

public class FlagSharedPreferences {

    private SharedPreferences sharedPreferences;

    public FlagSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public boolean get(Flag flag) {
        return sharedPreferences.getBoolean(flag.getKey(), flag.getDefaultValue());
    }

    public void set(Flag flag, boolean value) {
        sharedPreferences.edit().putBoolean(flag.getKey(), value).apply();
    }
}

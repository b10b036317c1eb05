/*
 * Deletes the named SharedPreferences file through Context and returns whether the deletion
 * succeeded.
 */
package app.prefs;

import android.content.Context;

import e5.f_2;

public abstract class PreferenceUtilsKt {
  public static final boolean deletePreferences(Context context, String name) {
    f_2.z("context", context);
    f_2.z("name", name);
    return context.deleteSharedPreferences(name);
  }
}

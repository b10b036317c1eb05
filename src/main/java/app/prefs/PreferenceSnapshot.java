/*
 * Bundles a SharedPreferences instance with a set of keys and keeps both references as they were
 * passed in.
 */
package app.prefs;

import android.content.SharedPreferences;

import e5.f_2;

import java.util.Set;

public final class PreferenceSnapshot {
  public final SharedPreferences prefs;
  public final Set keys;

  public PreferenceSnapshot(SharedPreferences prefs, Set keys) {
    f_2.z("prefs", prefs);
    this.prefs = prefs;
    this.keys = keys;
  }
}

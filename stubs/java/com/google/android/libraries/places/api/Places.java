// Stand-in for com.google.android.libraries.places.api.Places of the Places SDK (com.google.android.libraries.places:places, not served by the registry).
package com.google.android.libraries.places.api;

import android.content.Context;

/** Holds the API key; the stand-in autocomplete works only once it is set. */
public final class Places {
  private static String sApiKey;

  private Places() {}

  public static void initialize(Context context, String apiKey) {
    if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API key must not be empty");
    sApiKey = apiKey;
  }

  public static boolean isInitialized() {
    return sApiKey != null;
  }
}

package com.valdavel.motor;

public final class BuildConfig {
  public static final String FLAVOR = "altayer";
  // Backend the Retrofit client talks to.
  public static final String BASE_URL = "https://api.mobileapp.carshowroom.example/";
}

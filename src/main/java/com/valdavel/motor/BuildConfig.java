package com.valdavel.motor;

public final class BuildConfig {
  public static final String FLAVOR = "altayer";
  // Backend the Retrofit client talks to; the system property motor.backend.url points it elsewhere.
  public static final String BASE_URL = System.getProperty("motor.backend.url", "https://api.mobileapp.carshowroom.example/");
}

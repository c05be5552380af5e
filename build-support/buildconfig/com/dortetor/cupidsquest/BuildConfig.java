package com.dortetor.cupidsquest;

/** Made by the build (pom.xml, build-support/buildconfig): the settings that point the app at its servers. */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dortetor.cupidsquest";
  public static final String FCM_TOKEN = "${fcm.token}";
  public static final String API_BASE_URL = "http://${stub.host}:${stub.http.port}/api/";
  public static final String GEOCODE_BASE_URL = "http://${stub.host}:${stub.http.port}/maps/";
  public static final String HOROSCOPE_BASE_URL = "http://${stub.host}:${stub.http.port}/horoscope/";
  public static final String FCM_BASE_URL = "http://${stub.host}:${stub.http.port}/fcm/";
  public static final String S3_ENDPOINT = "http://${stub.host}:${stub.s3.port}";
  public static final String STORAGE_URL = "http://${stub.host}:${stub.s3.port}/";
  public static final String SOCKET_URL = "http://${stub.host}:${stub.socket.port}";
}

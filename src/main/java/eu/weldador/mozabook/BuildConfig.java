package eu.weldador.mozabook;

public final class BuildConfig {
  public static final String APPLICATION_ID = "eu.weldador.mozabook";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 4584;
  public static final String VERSION_NAME = "2025.1.48";
  public static final String BUILD_TIME = "2025-05-29 09:00:57";
  public static final String ANALYTICS_PROPERTY_ID = "UA-00000000-0";
  public static final String ANALYTICS_PROPERTY_ID_DEBUG = "UA-00000000-1";
  public static final boolean DEBUG = false;

  public static final String BASE_URL = "https://www.learnportal.example";
  public static final boolean CN_BUILD = false;
  public static final String DEFAULT_LANG = "";
  public static final String GIT_SHA = "28401748";
  public static final String QR_DEMO_EXPIRE_DATE = "2019-06-30T16:00:00.000Z";

  public static final String MOZAWEB_DEV_USERNAME = "";
  public static final String MOZAWEB_DEV_PASSWORD = "";
}

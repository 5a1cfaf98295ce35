package hu.peltafen.onkormanyzatom;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "sampletown";

  public static final int VERSION_CODE = 28;

  public static final String VERSION_NAME = "2.0.3";

  public static final String ws_scheme = "https://";

  public static final String ws_prefix = "sampletown";

  public static final String ws_suffix = ".municipal.example/";

  public static final String ws_version = "mobile-ws/v2.3";

  public static final String base_url = "https://sampletown.municipal.example/";

  public static final String platform_id = "2";

  public static final String google_apis_base_url = "https://www.googleapis.com/";

  public static final String osm_base_url = "http://polygons.openstreetmap.fr/";

  public static final int sgid = 2;

  public static final boolean migz_enabled = false;

  public static final String CITY_NAME = "sampletown";

  public static final String API_URL = "mobile-ws/v2.3";

  public static final String BACKEND_BASE_URL = "reports.example";
}

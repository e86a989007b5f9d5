package garvidor.companyapp.training;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "garvidor.companyapp.sampleacademy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "2.1.0";
  public static final String APPNAME = "sampleacademy";
  public static final boolean isVideoSplash = true;
  public static final String APP_UUID ="YOUR_APP_UUID";
  public static final String pdf_link ="http://panel.app-maker.example/uploads/application/pdfReader_V4.apk";
  public static final int pdf_version =4;
  public static final String folder_name = "sampleacademy";
  public static final String BASE_URL_API = "https://sample-academy.example/api/";
  public static final String RSA_KEY_CAFEBAZAAR = "";

}

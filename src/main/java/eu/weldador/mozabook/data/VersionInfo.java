package eu.weldador.mozabook.data;

/**
 * The installed app's version code and version name. Written in Java so Kotlin callers can read it
 * both as properties (code, name) and through the getters.
 */
public final class VersionInfo {
  private final int code;

  private final String name;

  public VersionInfo(int code, String name) {
    this.code = code;
    this.name = name;
  }

  public int getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "VersionInfo(code=" + code + ", name=" + name + ")";
  }
}

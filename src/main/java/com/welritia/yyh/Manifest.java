/*
 * Holds the permission name string that the app package defines.
 */
package com.welritia.yyh;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.welritia.yyh.openadsdk.permission.TT_PANGOLIN";
  }
}

/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package com.selvano;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.selvano.permission.C2D_MESSAGE";
  }
}

/*
 * Exposes one permission name as a compile-time string constant.
 */
package com.galnetra.digimon_linkz;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "jp.co.bandainamcogames.BNGI0222.permission.C2D_MESSAGE";
  }
}

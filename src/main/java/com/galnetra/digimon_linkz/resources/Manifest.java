/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.galnetra.digimon_linkz.resources;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.co.bandainamcogames.BNGI0222.permission.C2D_MESSAGE";
    }
}

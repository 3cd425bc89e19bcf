/*
 * Holds one permission name as a string constant, nested under permission.
 */
package jp.torrevia.neptune.push;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.co.bandainamcogames.BNGI0222.permission.C2D_MESSAGE";
    }
}

/*
 * Holds one permission name string as Manifest.permission.C2D_MESSAGE, nested the way Android's
 * generated manifest class is.
 */
package jp.torrevia.neptune.googlegames;

/**
 * Android.manifestと同じ構成でGoogleGameService用のmanifest定義
 *
 */
public final class Manifest {

	public static final class permission {

		public static final String C2D_MESSAGE = "jp.co.bandainamcogames.BNGI0222.permission.C2D_MESSAGE";
	}

}

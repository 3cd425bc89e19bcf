// Stand-in for Google Play Games saved games, which are not rebuilt here: when a saved game was
// last committed.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadata {

    private final long mLastModified;

    SnapshotMetadata(long lastModified) {
        mLastModified = lastModified;
    }

    public long getLastModifiedTimestamp() {
        return mLastModified;
    }
}

// Stand-in for Google Play Games saved games, which are not rebuilt here: one saved game, its
// contents and its metadata.
package com.google.android.gms.games.snapshot;

public class Snapshot {

    private final String mName;
    private final SnapshotContents mContents;
    private final SnapshotMetadata mMetadata;

    Snapshot(String name, byte[] data, long lastModified) {
        mName = name;
        mContents = new SnapshotContents(data);
        mMetadata = new SnapshotMetadata(lastModified);
    }

    String getName() {
        return mName;
    }

    public SnapshotContents getSnapshotContents() {
        return mContents;
    }

    public SnapshotMetadata getMetadata() {
        return mMetadata;
    }
}

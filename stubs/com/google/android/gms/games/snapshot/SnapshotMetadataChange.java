// Stand-in for Google Play Games saved games, which are not rebuilt here: a change to a saved
// game's metadata; EMPTY_CHANGE leaves it as it was.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataChange {

    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange();

    private SnapshotMetadataChange() {
    }
}

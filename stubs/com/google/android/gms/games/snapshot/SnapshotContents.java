// Stand-in for Google Play Games saved games, which are not rebuilt here: the bytes of an open
// saved game.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public class SnapshotContents {

    private byte[] mData;

    SnapshotContents(byte[] data) {
        mData = data.clone();
    }

    public byte[] readFully() throws IOException {
        return bytes();
    }

    byte[] bytes() {
        return mData.clone();
    }

    public boolean writeBytes(byte[] content) {
        mData = content.clone();
        return true;
    }
}

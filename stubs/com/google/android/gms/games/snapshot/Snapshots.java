// Stand-in for Google Play Games saved games, which are not rebuilt here. Saved games are kept in
// memory for the process, by name: an open reads the stored bytes, a commit stores new ones.
package com.google.android.gms.games.snapshot;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public class Snapshots {

    public interface OpenSnapshotResult extends Result {
        Snapshot getSnapshot();
        Snapshot getConflictingSnapshot();
        String getConflictId();
    }

    public interface CommitSnapshotResult extends Result {
    }

    private final Map<String, Snapshot> mStored = new HashMap<String, Snapshot>();

    public synchronized PendingResult<OpenSnapshotResult> open(GoogleApiClient apiClient, String fileName,
            boolean createIfNotFound) {
        Snapshot stored = mStored.get(fileName);
        if (stored == null && !createIfNotFound) {
            return opened(GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND, null);
        }
        // A snapshot made because none was stored gets timestamp 0 and is not kept until
        // commitAndClose, where Play Games creates it on open.
        long modified = stored == null ? 0 : stored.getMetadata().getLastModifiedTimestamp();
        byte[] data = stored == null ? new byte[0] : stored.getSnapshotContents().bytes();
        return opened(GamesStatusCodes.STATUS_OK, new Snapshot(fileName, data, modified));
    }

    public synchronized PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient apiClient,
            Snapshot snapshot, SnapshotMetadataChange metadataChange) {
        // metadataChange is ignored, unlike Play Games, which applies it to the saved game's
        // metadata; the time is this device's clock.
        mStored.put(snapshot.getName(), new Snapshot(snapshot.getName(),
                snapshot.getSnapshotContents().bytes(), System.currentTimeMillis()));
        final Status status = new Status(GamesStatusCodes.STATUS_OK);
        return new PendingResult<CommitSnapshotResult>(new CommitSnapshotResult() {
            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    public PendingResult<OpenSnapshotResult> resolveConflict(GoogleApiClient apiClient, String conflictId,
            Snapshot snapshot) {
        // Opens never conflict here, so a resolution simply opens the chosen copy.
        return opened(GamesStatusCodes.STATUS_OK, snapshot);
    }

    public Intent getSelectSnapshotIntent(GoogleApiClient apiClient, String title, boolean allowAddButton,
            boolean allowDelete, int maxSnapshots) {
        return new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT")
                .putExtra("title", title)
                .putExtra("allowAddButton", allowAddButton)
                .putExtra("allowDelete", allowDelete)
                .putExtra("maxSnapshots", maxSnapshots);
    }

    private static PendingResult<OpenSnapshotResult> opened(int statusCode, final Snapshot snapshot) {
        final Status status = new Status(statusCode);
        return new PendingResult<OpenSnapshotResult>(new OpenSnapshotResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public Snapshot getSnapshot() {
                return snapshot;
            }

            @Override
            public Snapshot getConflictingSnapshot() {
                return null;
            }

            @Override
            public String getConflictId() {
                return null;
            }
        });
    }
}

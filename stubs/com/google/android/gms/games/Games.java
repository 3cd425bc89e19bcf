// Stand-in for Google Play Games services, a game's server and sign-in service that is not
// rebuilt here. Saved games live in memory for the process; achievements always update.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.snapshot.Snapshots;

public final class Games {

    public static final Api API = new Api();

    public static final Snapshots Snapshots = new Snapshots();

    public static final Achievements Achievements = new Achievements();

    public static PendingResult<Status> signOut(GoogleApiClient apiClient) {
        // Signs no one out and ignores the client; a STATUS_OK result is the only effect.
        return new PendingResult<Status>(new Status(GamesStatusCodes.STATUS_OK));
    }
}

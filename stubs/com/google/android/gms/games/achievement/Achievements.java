// Stand-in for Google Play Games achievements, which are not rebuilt here. Every unlock and
// increment is accepted with STATUS_OK.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

public class Achievements {

    public interface UpdateAchievementResult extends Result {
    }

    public PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient apiClient, String id) {
        return updated();
    }

    public PendingResult<UpdateAchievementResult> incrementImmediate(GoogleApiClient apiClient, String id,
            int numSteps) {
        // The id and numSteps are ignored and no count is kept, so no increment ever reports
        // STATUS_ACHIEVEMENT_UNLOCKED as the service can.
        return updated();
    }

    public Intent getAchievementsIntent(GoogleApiClient apiClient) {
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }

    private static PendingResult<UpdateAchievementResult> updated() {
        final Status status = new Status(GamesStatusCodes.STATUS_OK);
        return new PendingResult<UpdateAchievementResult>(new UpdateAchievementResult() {
            @Override
            public Status getStatus() {
                return status;
            }
        });
    }
}

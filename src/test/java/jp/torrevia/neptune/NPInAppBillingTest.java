/*
 * Checks that MainActivity passes activity results to the billing helper and releases that helper
 * when it is destroyed. The controller comes from a static accessor and is shared across tests, so
 * each test installs its own helper, or null, before driving the activity. The expected order is:
 * the result is forwarded, then dispose runs on destroy, then the controller's reference is
 * cleared.
 */
package jp.torrevia.neptune;

import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.torrevia.neptune.billing.InAppBillingController;
import jp.torrevia.neptune.billing.NPInAppBilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NPInAppBillingTest {

    /** Records what MainActivity hands to the billing helper. */
    static class RecordingHelper extends IabHelper {
        /**
         * Calls are stored in order so that the test can check both which calls happened and their
         * sequence.
         */
        final List<String> calls = new ArrayList<String>();

        RecordingHelper(Context context) {
            super(context, "key");
        }

        @Override
        public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
            calls.add("result " + requestCode + " " + resultCode);
            // Hands off to IabHelper after recording, so its normal behaviour still runs.
            return super.handleActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void dispose() {
            calls.add("dispose");
            super.dispose();
        }
    }

    @Test
    public void helperGetsResultsAndIsReleasedOnDestroy() {
        ActivityController<MainActivity> controller = UnityHost.launch(null);
        InAppBillingController billing = NPInAppBilling.getInAppBillingController();
        RecordingHelper helper = new RecordingHelper(controller.get());
        billing.setmHelper(helper);

        // -1 is Activity.RESULT_OK; the request code must reach the helper unchanged.
        controller.get().onActivityResult(10001, -1, new Intent());
        // Destroying the activity is what triggers dispose and clears the controller's helper
        // reference.
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("result 10001 -1", "dispose"), helper.calls);
        assertNull(billing.getmHelper());
    }

    @Test
    public void withoutAHelperNothingHappens() {
        ActivityController<MainActivity> controller = UnityHost.launch(null);
        // With no helper set, both the result and the destroy have to go through without any call
        // on a helper.
        NPInAppBilling.getInAppBillingController().setmHelper(null);

        controller.get().onActivityResult(10001, -1, new Intent());
        controller.pause().stop().destroy();

        assertNull(NPInAppBilling.getInAppBillingController().getmHelper());
    }
}

/*
 * Keeps one shared billing controller and forwards activity results to that controller's helper.
 */
package jp.torrevia.neptune.billing;

import android.content.Intent;

/**
 * アプリ内課金の共通クラス
 */
public class NPInAppBilling {

    /** 課金コントローラー */
    static public InAppBillingController mInAppBillingController = new InAppBillingController();

    static public InAppBillingController getInAppBillingController() {
        return mInAppBillingController;
    }

    /**
     * Activityの結果を課金ヘルパーへ渡す
     */
    static public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Until a helper has been set, results are dropped without error instead of being passed
        // on.
        if (mInAppBillingController.getmHelper() != null) {
            mInAppBillingController.getmHelper().handleActivityResult(requestCode, resultCode, data);
        }
    }
}

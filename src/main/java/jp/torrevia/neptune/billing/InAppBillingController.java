/*
 * Holds a single IabHelper reference that stays null until setmHelper is called and is read back
 * through getmHelper.
 */
package jp.torrevia.neptune.billing;

import com.android.vending.billing.IabHelper;

/**
 * 課金ヘルパーを保持するコントローラー
 */
public class InAppBillingController {

    private IabHelper mHelper;

    public IabHelper getmHelper() {
        return mHelper;
    }

    public void setmHelper(IabHelper helper) {
        mHelper = helper;
    }
}

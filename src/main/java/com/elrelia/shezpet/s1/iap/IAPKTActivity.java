/*
 * Starts a purchase as soon as the screen is created, using the product code for store id 5 and
 * the PARAM_VALUE extra from the launching intent, and hands the outcome to an IAPKTListener that
 * returns that extra and closes the activity.
 */
package com.elrelia.shezpet.s1.iap;

import android.os.Bundle;

import com.kt.olleh.inapp.InAppActivity;
import com.kt.olleh.inapp.PurchaseCallback;
import com.elrelia.shezpet.s1.R;

public class IAPKTActivity extends InAppActivity {

	private String productCode = null;
	String paramValue = null;
	/**
	 * Built with this activity so the listener can read paramValue and finish it.
	 */
	PurchaseCallback listener = new IAPKTListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iap);
        
        this.productCode = ProductCode.create(5).getCode();
    	this.paramValue = getIntent().getStringExtra("PARAM_VALUE");
   	
        setPurchaseCallback(listener);	// Receiving payment result
        // The callback is set on the line before, so it is in place when the purchase request
        // starts.
        requestPurchase(productCode, paramValue);
        
    }

}

/*
 * Launches a purchase at creation with the product code for store id 6, item kind "0" and the
 * caller's PARAM_VALUE, and routes the outcome to IAPLGListener, which returns PARAM_VALUE and
 * finishes the activity.
 */
package com.elrelia.shezpet.s1.iap;

import android.os.Bundle;

import com.cynetix.lguiab.LguIAPLib;
import com.cynetix.lguiab.PurchaseListener;
import com.cynetix.lguiab.model.PurchaseRequest;
import com.elrelia.shezpet.s1.R;

public class IAPLGActivity extends LguIAPLib {

 	private PurchaseRequest payment = null;
 	
     private String productCode = null;
     String paramValue = null;
     /**
      * itemCode, userKey and extraKey are never assigned in this class, so they reach
      * PurchaseRequest and requestPurchase as null.
      */
     private String itemCode = null;
     private String itemKind = null;
     private String userKey = null;
     private String extraKey = null;
     /**
      * Passed to PurchaseRequest as its autoClose argument.
      */
     private boolean autoClose = true;
     
     private PurchaseListener callback = new IAPLGListener(this);
     
	 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.itemKind = "0";
        this.productCode = ProductCode.create(6).getCode();
    	this.paramValue = getIntent().getStringExtra("PARAM_VALUE");
        
        setContentView(R.layout.iap);

      	// The request object is built and set first, then requestPurchase is called with the same
      	// productCode and the caller's paramValue.
      	payment = new PurchaseRequest(
				this, 
				productCode, 
				itemCode, 
				itemKind, 
				autoClose, 
				callback);
		
      	setPurchaseRequest(payment);
		requestPurchase(productCode, paramValue, userKey, extraKey);
      
    }

}

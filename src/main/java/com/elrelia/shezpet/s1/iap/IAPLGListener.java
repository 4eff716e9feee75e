/*
 * Reacts to the purchase library's callbacks for IAPLGActivity. A completed purchase ends the
 * activity with RESULT_OK, while cancel and error end it with RESULT_CANCELED. Each of those three
 * paths puts back the PARAM_VALUE the activity was started with. The query, product-info and
 * item-used callbacks only log or show a toast and leave the activity open.
 */
package com.elrelia.shezpet.s1.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cynetix.lguiab.PurchaseListener;
import com.cynetix.lguiab.model.ProductInfo;
import com.cynetix.lguiab.model.UseItemResponse;

import java.util.Iterator;
import java.util.List;

final class IAPLGListener implements PurchaseListener {
    
	final IAPLGActivity activity;
    
	IAPLGListener(IAPLGActivity parent) {
        activity = parent;
    }

	/**
	 * Logs and returns true every time, whatever the query found.
	 */
	@Override
	public boolean onItemQueryComplete() {
		
		Log.i("LGU_IAB", "onItemQueryComplete!!");
		
		return true;
	}

	@Override
	public void onProductInfo(ProductInfo productInfo) {
		
		String s = "";

		// The renew date is split by position: characters 0–3 as year, 4–5 as month and 6–7 as
		// day. Anything after the eighth character is not shown, and getRenewDate is called once
		// for each part.
		s = s + "[endDate]\n";
		// getRenewDate() is read as yyyyMMdd; a value shorter than 8 chars throws
		// StringIndexOutOfBoundsException.
		s = s + "year : "  + productInfo.getRenewDate().substring(0, 4)   + "\n";
		s = s + "month : " + productInfo.getRenewDate().substring(4, 6)   + "\n";
		s = s + "day : "   + productInfo.getRenewDate().substring(6, 8);
		
		Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onItemUsed(UseItemResponse useItemResponse) {
		
		String s = "";

		// The "value : " label runs straight into "ID :", so the first line reads "value : ID :…";
		// the COUNT line shows getUsedItemType.
		s = s + "value : ";
		s = s + "ID :" + useItemResponse.getUsedItemId() + "\n";
		s = s + "NAME: " + useItemResponse.getUsedItemName() + "\n";
		s = s + "COUNT: " + useItemResponse.getUsedItemType();
		
		Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onWholeQuery(List list) {
		
		Log.i("LGU_IAB", "onWholeQuery!!");
		
		String s = "";
		s = s + "value : ";

		// Raw list, so each element is cast to ProductInfo; any other type throws ClassCastException. An
		// empty list shows just "value : ".
		for(Iterator iterator = list.iterator(); iterator.hasNext();){
			ProductInfo productInfo = (ProductInfo)iterator.next();
			s = s + productInfo.getProductName() + " : " + productInfo.getProductType() + "\n";
		}
		
		Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onError(int errorCode, int errorMsg) {
		
		// Both ints are printed with %d, so the toast shows the raw numeric codes.
		String s = String.format("onError ResultCode=%d Status=%d", errorCode, errorMsg);
		Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
		
		Bundle bundle = new Bundle();
        bundle.putString("PARAM_VALUE", activity.paramValue);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        // Errors always end the flow as canceled, after the toast is queued.
        activity.finish();
        
	}

	/**
	 * The only callback here that returns RESULT_OK.
	 */
	@Override
	public void onItemPurchaseComplete() {
		
		Log.i("LGU_IAB", "onItemPurchaseComplete!!");
		
		Bundle bundle = new Bundle();
    	bundle.putString("PARAM_VALUE", activity.paramValue);
    	Intent intent = new Intent();
    	intent.putExtras(bundle);
    	activity.setResult(Activity.RESULT_OK, intent);
    	activity.finish();
		
	}

	/**
	 * Gives the same result as onError but without a toast.
	 */
	@Override
	public void onPurchaseCancel() {

		Bundle bundle = new Bundle();
        bundle.putString("PARAM_VALUE", activity.paramValue);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
		
	}

}

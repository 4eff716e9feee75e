/*
 * Passes a GCM sender ID to GCMMainService, either the built-in one or one given by the caller.
 */
package com.elrelia.shezpet.s1;

import com.elrelia.shezpet.s1.base.GCMMainService;

public class GCMIntentService extends GCMMainService {

	public GCMIntentService() {
		this("YOUR_GCM_SENDER_ID");
	}

	public GCMIntentService(String p_senderId) {
		super(p_senderId);
	}
}

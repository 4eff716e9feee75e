package com.elrelia.shezpet.s1.patch;

/**
 * It is used to notify the necessary patch work is done or not.
 */
public interface PatchCallback
{
	/**
	 * Called at most once per check; the failure paths call onPatchFailed instead.
	 */
	public void onPatchReady();
	public void onPatchFailed();
	
}

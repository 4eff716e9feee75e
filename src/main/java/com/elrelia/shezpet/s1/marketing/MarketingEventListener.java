/*
 * Callbacks from MarketingEvent: onSkipped when the code is "0" and no request is sent, and
 * onFinished after a sent request's result is handled.
 */
package com.elrelia.shezpet.s1.marketing;

public interface MarketingEventListener {
    public void onFinished();

    public void onSkipped();
}

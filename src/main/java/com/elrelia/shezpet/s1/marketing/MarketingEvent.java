/*
 * Reports a marketing event code for a user to the server and notifies an optional listener. For
 * code "0", send calls onSkipped at once. Otherwise it builds a MarketingEventRequest and runs it
 * in an HttpRequestTask, whose result goes to MarketingEventHandler, which later calls onFinished.
 * The handler reads context and listener from this object, so setListener must come before the
 * result arrives for the listener to hear it.
 */
package com.elrelia.shezpet.s1.marketing;

import android.content.Context;
import android.os.Handler;

import com.common.net.HttpRequestTask;

public final class MarketingEvent {
    final Context context;
    MarketingEventListener listener;

    private final String serverUrl, country, eventCode;
    private final int userIdx;
    /**
     * The handler is created with the event, so it binds to the Looper of the thread that
     * constructs the MarketingEvent, and results are handled on that thread.
     */
    private Handler handler = new MarketingEventHandler(this);

    public MarketingEvent(final Context context, final String serverUrl, final int userIdx,
            final String country, final String eventCode) {
        this.context = context;
        this.serverUrl = serverUrl;
        this.userIdx = userIdx;
        this.country = country;
        this.eventCode = eventCode;
    }

    /**
     * eventCode must be non-null, since it is compared with equals before anything else.
     */
    public final void send() {
        // An event code of "0" means there is nothing to report to the server.
        if (eventCode.equals("0")) {
            if (listener != null) {
                listener.onSkipped();
            }

            return;
        }

        MarketingEventRequest request;
        request = new MarketingEventRequest(serverUrl, userIdx, country, eventCode);

        HttpRequestTask requestTask = new HttpRequestTask();
        requestTask.setHandler(handler);
        requestTask.execute(request);
    }

    public final void setListener(MarketingEventListener listener) {
        this.listener = listener;
    }
}

package com.elrelia.shezpet.s1.data;

/**
 * Item information
 */
public final class ItemInfo {
    /**
     * Item title
     */

    public String title;
    /**
     * Item thumbnail url
     */
    public String thumbUrl;
    /**
     * Item url
     */
    public String linkUrl;
    /**
     * Item total size 
     */
    public int count;
    /**
     * Item index
     */
    public int sequence;
    /**
     * Item add order 
     */
    public int pageIndex;
    /**
     * Item event name
     */
    public String eventName;
    /**
     * Item status
     */
    public int status = 0;
    /**
     * Item flags
     */
    public int flags = 0;
    /**
     * Item type
     */
    public int type;
}

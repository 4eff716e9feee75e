package com.elrelia.shezpet.s1.data;

/**
 * One action item (play, study, wash, eat, work or rest), as its catalog entry gives it
 */
public final class ActionItem {
    /**
     * Item key, the movie it plays
     */

    public String key;
    /**
     * Item thumbnail
     */
    public String thumb;
    /**
     * Item message
     */
    public String message;
    /**
     * Minutes the action takes (rest)
     */
    public int time;
    /**
     * Gold it costs
     */
    public int gold;
    /**
     * Category of the stat it raises
     */
    public int plusCategory;
    /**
     * Item title
     */
    public String title;
    /**
     * Amount it raises that stat by
     */
    public int plusValue = 0;
    /**
     * Amount it changes the other stat by
     */
    public int minusValue = 0;
    /**
     * Category of the other stat
     */
    public int minusCategory;
}

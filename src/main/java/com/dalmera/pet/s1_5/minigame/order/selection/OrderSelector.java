/*
 * Draws three distinct entries from a fixed table of eight drawable ids and keeps them in static
 * lists that every caller shares. pickRandomItems must run before either getter. The getters
 * return the ids and their table positions in the same pick order, so item k equals orderItemIds
 * at index k.
 */
package com.dalmera.pet.s1_5.minigame.order.selection;

import com.dalmera.pet.s1.resources.Drawables;

import java.util.ArrayList;

public final class OrderSelector {

    public final static int[] orderItemIds = new int[]
            {Drawables.order_item_1
            ,Drawables.order_item_2
            ,Drawables.order_item_3
            ,Drawables.order_item_4
            ,Drawables.order_item_5
            ,Drawables.order_item_6
            ,Drawables.order_item_7
            ,Drawables.order_item_8};
    
    /**
     * Both lists are static, so each call to pickRandomItems replaces the previous selection for
     * all readers.
     */
    private static ArrayList selectedItems = new ArrayList(3);
    private static ArrayList selectedIndices = new ArrayList(3);
    
    public static void pickRandomItems(){

        selectedItems.clear();
        selectedIndices.clear();

        // Repeated indices are skipped, so the loop ends only once three distinct indices exist,
        // which needs at least three table entries.
        while(selectedIndices.size() != 3){

            // Math.random is below 1, so index stays within 0..7; for example 0.99 × 8 = 7.92
            // truncates to 7.
            int index = (int)(Math.random() * orderItemIds.length);
            if(selectedIndices.indexOf(Integer.valueOf(index)) == -1){

                selectedIndices.add(Integer.valueOf(index));
                selectedItems.add(Integer.valueOf(orderItemIds[index]));
            }
        }
    }
    
    public static Integer[] getSelectedItems(){
        
        return (Integer[])selectedItems.toArray((new Integer[3]));
    }
    
    public static Integer[] getSelectedIndices(){
        
        return (Integer[])selectedIndices.toArray((new Integer[3]));
    }

}

/*
 * Plain mutable holder for one purchase's status, result, product, amount, token, URL, quantity,
 * price and flags, tied to its owning activity.
 */
package com.kt.olleh.inapp;

final class PurchaseInfo {

    int statusCode;
    String message;
    int resultCode;
    String productId;
    String productName;
    int amount;
    String token;
    String url;
    int quantity;
    String price;
    boolean enabled;
    boolean recurring;

    PurchaseInfo(InAppActivity outer) {
        this.outer = outer;
    }

    final InAppActivity outer;
}

/*
 * Holds fixed layout ids; AlertDialogBuilder inflates dialog for its dialogs.
 */
package com.dalmera.pet.s1.crypto;

public final class LayoutIds {
    public static final int dialog = 2130903056;
    public static final int main = 2130903067;
}

/*
 * Wraps the two shared ToolbarContent instances in d_2 objects once, at class initialisation, with
 * fixed integer keys, so every caller gets the same title and back-icon content.
 */
package app.account;

import e1.d_2;

public abstract class ToolbarComposables {
    public static final d_2 titleComposable;
    public static final d_2 backIconComposable;

    static {
        ToolbarContent titleContent = ToolbarContent.titleContent;
        titleComposable = new d_2(-2115252097, titleContent, false);
        ToolbarContent backIconContent = ToolbarContent.backIconContent;
        backIconComposable = new d_2(1368159838, backIconContent, false);
    }
}

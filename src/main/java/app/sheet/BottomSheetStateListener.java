/*
 * Bottom sheet callback whose behavior depends on a mode fixed at construction. Mode 0 ignores
 * sliding and only dismisses its owning sheet when the state becomes 4 or 6. Every other mode
 * treats the owner as an insert-layer sheet: while the sheet slides it keeps the bottom tab bar
 * and the pager padding in line with the sheet's top, and on state changes it swaps between an
 * expanded and a collapsed look. For any nonzero mode the owner must be an InsertLayerSheet, or
 * the casts fail.
 */
package app.sheet;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import bottomsheet.SheetCallback;

import databinding.InsertLayerBinding;

import insertlayer.InsertLayerSheet;

import ixvelio.app.remove.R;

public final class BottomSheetStateListener extends SheetCallback {
    public final BottomSheetDialogFragment owner;
    /**
     * 0 selects the dismiss-only behavior; any other value selects the insert-layer behavior.
     */
    public final int mode;

    public BottomSheetStateListener(BottomSheetDialogFragment owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override // bottomsheet.SheetCallback
    public final void onSlide(View view) {
        switch (this.mode) {
            case 0:
                break;
            default:
                InsertLayerSheet insertLayerSheet = (InsertLayerSheet) this.owner;
                // Read on every slide callback; both offsets below depend on this bar height.
                int dimensionPixelSize = insertLayerSheet.getResources()
                        .getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height);
                InsertLayerBinding binding = insertLayerSheet.requireBinding();
                // Keep the bottom bar pinned to the visible bottom edge of the sheet
                float f = view.getHeight() - view.getTop() - dimensionPixelSize;
                ((LinearLayout) binding.llBottomTab).setTranslationY(f);
                // Pager bottom padding is top plus bar height, so top 600 and bar 150 give 750 px;
                // for a 2000 px view the tab bar's translation is 2000 − 600 − 150 = 1250.
                int top = view.getTop();
                int padding = insertLayerSheet.getResources().getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height) + top;
                ((ViewPager2) insertLayerSheet.requireBinding().viewpager).setPadding(0, 0, 0, padding);
                break;
        }
    }

    @Override // bottomsheet.SheetCallback
    public final void onStateChanged(int newState, View view) {
        switch (this.mode) {
            case 0:
                // Other states, including 3, leave the sheet open.
                if (newState == 4 || newState == 6) {
                    this.owner.dismiss();
                }
                break;
            default:
                InsertLayerSheet insertLayerSheet = (InsertLayerSheet) this.owner;
                ((FrameLayout) insertLayerSheet.requireBinding().contentFrame).invalidate();
                // State 3 shows the expanded image, hides the collapsed text and image with GONE,
                // keeps the collapsed view's space with INVISIBLE and paints the frame opaque
                // white (-1).
                if (newState != 3) {
                    // States 4 and 6 reverse that: the expanded image is gone, the collapsed items
                    // are visible and the top has a rounded white background. Any other state
                    // leaves the views as they were.
                    if (newState == 4 || newState == 6) {
                        ((ImageView) insertLayerSheet.requireBinding().expandedImage).setVisibility(8);
                        ((TextView) insertLayerSheet.requireBinding().collapsedText).setVisibility(0);
                        ((ImageView) insertLayerSheet.requireBinding().collapsedImage).setVisibility(0);
                        ((View) insertLayerSheet.requireBinding().collapsedView).setVisibility(0);
                        ((FrameLayout) insertLayerSheet.requireBinding().sheetFrame).setBackgroundResource(R.drawable.bg_white_rounded_top);
                        Dialog dialog = insertLayerSheet.getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.addFlags(2);
                            }
                        }
                    }
                } else {
                    ((ImageView) insertLayerSheet.requireBinding().expandedImage).setVisibility(0);
                    ((TextView) insertLayerSheet.requireBinding().collapsedText).setVisibility(8);
                    ((ImageView) insertLayerSheet.requireBinding().collapsedImage).setVisibility(8);
                    ((View) insertLayerSheet.requireBinding().collapsedView).setVisibility(4);
                    ((FrameLayout) insertLayerSheet.requireBinding().sheetFrame).setBackgroundColor(-1);
                    Dialog dialog2 = insertLayerSheet.getDialog();
                    if (dialog2 != null) {
                        Window window2 = dialog2.getWindow();
                        if (window2 != null) {
                            window2.clearFlags(2);
                        }
                    }
                }
                Dialog dialog3 = insertLayerSheet.getDialog();
                if (dialog3 != null) {
                    Window window3 = dialog3.getWindow();
                    if (window3 != null) {
                        window3.clearFlags(2);
                    }
                }
                break;
        }
    }
}

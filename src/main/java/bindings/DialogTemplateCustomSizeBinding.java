/*
 * Keeps the custom-size dialog's width and height fields, its apply and cancel controls and its
 * subtitle as final fields, so the code that owns the dialog reaches them through one object;
 * getRoot hands back the ConstraintLayout the constructor was given.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/dialog_template_custom_size.xml, built by CustomSizeDialogFragment from
 * the children it looks up (the title views are only checked, not kept).
 */
public final class DialogTemplateCustomSizeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText heightEdit;

    @NonNull
    public final TextView subTitle;

    /**
     * The apply control is a LinearLayout, not a Button, so a click listener goes on the whole
     * row.
     */
    @NonNull
    public final LinearLayout applyButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final EditText widthEdit;

    /**
     * Keeps each view as passed; no lookup or null check happens here, so the caller must pass the
     * right children.
     */
    public DialogTemplateCustomSizeBinding(@NonNull ConstraintLayout root, @NonNull EditText heightEdit,
            @NonNull TextView subTitle, @NonNull LinearLayout applyButton, @NonNull TextView cancelButton,
            @NonNull EditText widthEdit) {
        this.root = root;
        this.heightEdit = heightEdit;
        this.subTitle = subTitle;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.widthEdit = widthEdit;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same object as the public root field.
        return root;
    }
}

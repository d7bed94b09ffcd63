/*
 * Inflates and binds the add-text dialog fragment's layout. The inflate overloads produce the view
 * tree and pass its root to bind, which finds twelve views in field order: the cancel and done
 * texts, the edit text, the size slider, the gravity icons, the two style lists and the close
 * button. Each failed lookup returns early through missing, which throws a NullPointerException
 * naming the first view not found, so a binding is built only when all twelve exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/dialog_fragment_add_text.xml. */
public final class DialogFragmentAddTextBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvDone;

    @NonNull
    public final android.widget.EditText edtText;

    @NonNull
    public final com.google.android.material.slider.Slider sliderTextSize;

    @NonNull
    public final android.widget.LinearLayout llBottomKeyboard;

    @NonNull
    public final android.widget.ImageView gravityStart;

    @NonNull
    public final android.widget.ImageView gravityCenter;

    @NonNull
    public final android.widget.ImageView gravityEnd;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView rcvStylesShort;

    @NonNull
    public final android.widget.LinearLayout llBottomList;

    @NonNull
    public final android.widget.ImageView btnClose;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView rcvStyles;

    /**
     * Private: only bind creates the binding, after every lookup has succeeded, so no field is
     * ever null.
     */
    private DialogFragmentAddTextBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvCancel, @NonNull android.widget.TextView tvDone, @NonNull android.widget.EditText edtText, @NonNull com.google.android.material.slider.Slider sliderTextSize, @NonNull android.widget.LinearLayout llBottomKeyboard, @NonNull android.widget.ImageView gravityStart, @NonNull android.widget.ImageView gravityCenter, @NonNull android.widget.ImageView gravityEnd, @NonNull com.airbnb.epoxy.EpoxyRecyclerView rcvStylesShort, @NonNull android.widget.LinearLayout llBottomList, @NonNull android.widget.ImageView btnClose, @NonNull com.airbnb.epoxy.EpoxyRecyclerView rcvStyles) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.edtText = edtText;
        this.sliderTextSize = sliderTextSize;
        this.llBottomKeyboard = llBottomKeyboard;
        this.gravityStart = gravityStart;
        this.gravityCenter = gravityCenter;
        this.gravityEnd = gravityEnd;
        this.rcvStylesShort = rcvStylesShort;
        this.llBottomList = llBottomList;
        this.btnClose = btnClose;
        this.rcvStyles = rcvStyles;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentAddTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full overload with a null parent and no attaching; the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentAddTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so a non-null parent only lends its layout params;
        // adding is done separately below.
        View root = inflater.inflate(R.layout.dialog_fragment_add_text, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentAddTextBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, missing receives the id just
        // tried; lookups follow field order, so a tree lacking both tv_done and btn_close reports
        // tv_done.
        int id;
        id = R.id.tv_cancel;
        android.widget.TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
            // Returning the result of missing lets each check end the method in one statement;
            // missing never returns normally.
            return missing(rootView, id);
        }
        id = R.id.tv_done;
        android.widget.TextView tvDone = ViewBindings.findChildViewById(rootView, id);
        if (tvDone == null) {
            return missing(rootView, id);
        }
        id = R.id.edt_text;
        android.widget.EditText edtText = ViewBindings.findChildViewById(rootView, id);
        if (edtText == null) {
            return missing(rootView, id);
        }
        id = R.id.slider_text_size;
        // The view found under slider_text_size must be a Material Slider, or this generic
        // assignment throws ClassCastException.
        com.google.android.material.slider.Slider sliderTextSize = ViewBindings.findChildViewById(rootView, id);
        if (sliderTextSize == null) {
            return missing(rootView, id);
        }
        id = R.id.ll_bottom_keyboard;
        android.widget.LinearLayout llBottomKeyboard = ViewBindings.findChildViewById(rootView, id);
        if (llBottomKeyboard == null) {
            return missing(rootView, id);
        }
        id = R.id.gravity_start;
        android.widget.ImageView gravityStart = ViewBindings.findChildViewById(rootView, id);
        if (gravityStart == null) {
            return missing(rootView, id);
        }
        id = R.id.gravity_center;
        android.widget.ImageView gravityCenter = ViewBindings.findChildViewById(rootView, id);
        if (gravityCenter == null) {
            return missing(rootView, id);
        }
        id = R.id.gravity_end;
        android.widget.ImageView gravityEnd = ViewBindings.findChildViewById(rootView, id);
        if (gravityEnd == null) {
            return missing(rootView, id);
        }
        id = R.id.rcv_styles_short;
        com.airbnb.epoxy.EpoxyRecyclerView rcvStylesShort = ViewBindings.findChildViewById(rootView, id);
        if (rcvStylesShort == null) {
            return missing(rootView, id);
        }
        id = R.id.ll_bottom_list;
        android.widget.LinearLayout llBottomList = ViewBindings.findChildViewById(rootView, id);
        if (llBottomList == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_close;
        android.widget.ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
            return missing(rootView, id);
        }
        id = R.id.rcv_styles;
        com.airbnb.epoxy.EpoxyRecyclerView rcvStyles = ViewBindings.findChildViewById(rootView, id);
        if (rcvStyles == null) {
            return missing(rootView, id);
        }
        // The cast needs the root to be a LinearLayout and throws ClassCastException otherwise;
        // the arguments follow the constructor's order, which matches the lookup order.
        return new DialogFragmentAddTextBinding((android.widget.LinearLayout) rootView, tvCancel, tvDone, edtText, sliderTextSize, llBottomKeyboard, gravityStart, gravityCenter, gravityEnd, rcvStylesShort, llBottomList, btnClose, rcvStyles);
    }

    /**
     * Declared to return the binding type only so that bind can write return missing(...); it
     * always throws, with the missing id's package:type/entry resource name appended.
     */
    private static DialogFragmentAddTextBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the text input dialog layout, so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout's root and pass it to bind.
 * bind resolves thirty required ids in a fixed order and constructs the binding only when every
 * one was found. The first id that can't be found ends the search and is reported by its resource
 * name in a NullPointerException, so a half-filled binding is never built. All fields are final
 * and set once by the private constructor, and getRoot and getContentView return the same root
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.R;

/** View binding of res/layout/dialog_fragment_text_input.xml (the text input screen). */
public final class DialogFragmentTextInputBinding implements ViewBinding {
    /**
     * Public here, so callers may use this field or getRoot interchangeably. bind requires this
     * view to be a ConstraintLayout, because it casts rootView before calling the constructor.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Each view field below comes from the id with the matching snake_case name (edtText from
     * edt_text, rvShadowColor from rv_shadow_color). None can be null, because bind throws before
     * calling the constructor if any lookup fails.
     */
    @NonNull
    public final EditText edtText;

    @NonNull
    public final ImageView btnDone;

    /**
     * Two TabLayouts are bound, this one and textStyleTabLayout. Since they share a type, swapping
     * their ids or constructor arguments would still compile, so which view lands in which field
     * depends only on the order in bind.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout textStyleContainer;

    @NonNull
    public final TabLayout textStyleTabLayout;

    @NonNull
    public final LinearLayout textLayout;

    /**
     * The binding sets no adapter, controller or models on this or the other EpoxyRecyclerView
     * fields, so whatever fills these lists must do so after bind.
     */
    @NonNull
    public final EpoxyRecyclerView rvFonts;

    @NonNull
    public final EpoxyRecyclerView rvColor;

    /**
     * No Slider field is given a range, step or value here; those come from the layout attributes
     * or from the caller after binding.
     */
    @NonNull
    public final Slider textOpacitySlider;

    @NonNull
    public final Slider spacingSlider;

    @NonNull
    public final Slider lineHeightSlider;

    @NonNull
    public final ImageView textBold;

    @NonNull
    public final ImageView textItalic;

    @NonNull
    public final ImageView textUnderLine;

    @NonNull
    public final ImageView textStrikeThrough;

    @NonNull
    public final LinearLayout strokeLayout;

    @NonNull
    public final EpoxyRecyclerView rvStrokeColor;

    @NonNull
    public final Slider strokeSizeSlider;

    @NonNull
    public final Slider strokeOpacitySlider;

    @NonNull
    public final LinearLayout shadowLayout;

    @NonNull
    public final EpoxyRecyclerView rvShadowColor;

    @NonNull
    public final Slider shadowOpacitySlider;

    @NonNull
    public final Slider shadowBlurSlider;

    @NonNull
    public final Slider shadowAngleSlider;

    @NonNull
    public final Slider shadowDistanceSlider;

    @NonNull
    public final LinearLayout alignLayout;

    @NonNull
    public final ImageView alignLeft;

    @NonNull
    public final ImageView alignCenter;

    @NonNull
    public final ImageView alignRight;

    /**
     * Typed as plain View, so bind accepts any view class that carries the tab_content id and only
     * checks that it is present; a caller that needs a subclass must cast.
     */
    @NonNull
    public final View tabContent;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The body only stores references, in the same order as the parameters.
     */
    private DialogFragmentTextInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText edtText,
            @NonNull ImageView btnDone,
            @NonNull TabLayout tabLayout,
            @NonNull LinearLayout textStyleContainer,
            @NonNull TabLayout textStyleTabLayout,
            @NonNull LinearLayout textLayout,
            @NonNull EpoxyRecyclerView rvFonts,
            @NonNull EpoxyRecyclerView rvColor,
            @NonNull Slider textOpacitySlider,
            @NonNull Slider spacingSlider,
            @NonNull Slider lineHeightSlider,
            @NonNull ImageView textBold,
            @NonNull ImageView textItalic,
            @NonNull ImageView textUnderLine,
            @NonNull ImageView textStrikeThrough,
            @NonNull LinearLayout strokeLayout,
            @NonNull EpoxyRecyclerView rvStrokeColor,
            @NonNull Slider strokeSizeSlider,
            @NonNull Slider strokeOpacitySlider,
            @NonNull LinearLayout shadowLayout,
            @NonNull EpoxyRecyclerView rvShadowColor,
            @NonNull Slider shadowOpacitySlider,
            @NonNull Slider shadowBlurSlider,
            @NonNull Slider shadowAngleSlider,
            @NonNull Slider shadowDistanceSlider,
            @NonNull LinearLayout alignLayout,
            @NonNull ImageView alignLeft,
            @NonNull ImageView alignCenter,
            @NonNull ImageView alignRight,
            @NonNull View tabContent) {
        this.rootView = rootView;
        this.edtText = edtText;
        this.btnDone = btnDone;
        this.tabLayout = tabLayout;
        this.textStyleContainer = textStyleContainer;
        this.textStyleTabLayout = textStyleTabLayout;
        this.textLayout = textLayout;
        this.rvFonts = rvFonts;
        this.rvColor = rvColor;
        this.textOpacitySlider = textOpacitySlider;
        this.spacingSlider = spacingSlider;
        this.lineHeightSlider = lineHeightSlider;
        this.textBold = textBold;
        this.textItalic = textItalic;
        this.textUnderLine = textUnderLine;
        this.textStrikeThrough = textStrikeThrough;
        this.strokeLayout = strokeLayout;
        this.rvStrokeColor = rvStrokeColor;
        this.strokeSizeSlider = strokeSizeSlider;
        this.strokeOpacitySlider = strokeOpacitySlider;
        this.shadowLayout = shadowLayout;
        this.rvShadowColor = rvShadowColor;
        this.shadowOpacitySlider = shadowOpacitySlider;
        this.shadowBlurSlider = shadowBlurSlider;
        this.shadowAngleSlider = shadowAngleSlider;
        this.shadowDistanceSlider = shadowDistanceSlider;
        this.alignLayout = alignLayout;
        this.alignLeft = alignLeft;
        this.alignCenter = alignCenter;
        this.alignRight = alignRight;
        this.tabContent = tabContent;
    }

    /**
     * Narrows ViewBinding.getRoot's return type to ConstraintLayout, a covariant override that
     * spares callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created detached and gets no layout
     * params from a parent, so whoever adds it later supplies them.
     */
    @NonNull
    public static DialogFragmentTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must not be null when attachToParent is true, because the addView call
     * below would then throw a NullPointerException. When attachToParent is false, parent may be
     * null and only affects the layout params.
     */
    @NonNull
    public static DialogFragmentTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so parent only supplies layout params here. Inflating with true
        // would return parent instead of the new root, and bind needs the root, so attaching is
        // done separately by addView.
        View root = inflater.inflate(R.layout.dialog_fragment_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the same root whether or not it was attached, so both paths run the same
        // lookups.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. Lookups search the views under
     * rootView, and the final cast throws ClassCastException if rootView itself is not a
     * ConstraintLayout.
     */
    @NonNull
    public static DialogFragmentTextInputBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still holds the id that failed and the
        // error path can name it.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below; the return
        // inside the block runs only when every lookup has succeeded.
        missingId: {
            // Lookups stop at the first miss, so the order decides the message: if edt_text and
            // btn_done were both absent, only edt_text would be reported.
            id = R.id.edt_text;
            EditText edtText = ViewBindings.findChildViewById(rootView, id);
            if (edtText == null) {
                break missingId;
            }
            id = R.id.btn_done;
            ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.text_style_container;
            LinearLayout textStyleContainer = ViewBindings.findChildViewById(rootView, id);
            if (textStyleContainer == null) {
                break missingId;
            }
            id = R.id.text_style_tab_layout;
            TabLayout textStyleTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (textStyleTabLayout == null) {
                break missingId;
            }
            id = R.id.text_layout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }
            id = R.id.rv_fonts;
            EpoxyRecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
            if (rvFonts == null) {
                break missingId;
            }
            id = R.id.rv_color;
            EpoxyRecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
            if (rvColor == null) {
                break missingId;
            }
            id = R.id.text_opacity_slider;
            Slider textOpacitySlider = ViewBindings.findChildViewById(rootView, id);
            if (textOpacitySlider == null) {
                break missingId;
            }
            id = R.id.spacing_slider;
            Slider spacingSlider = ViewBindings.findChildViewById(rootView, id);
            if (spacingSlider == null) {
                break missingId;
            }
            id = R.id.line_height_slider;
            Slider lineHeightSlider = ViewBindings.findChildViewById(rootView, id);
            if (lineHeightSlider == null) {
                break missingId;
            }
            // The four style toggles are ImageViews; the binding sets no selected or activated
            // state on them, so any such state comes from the layout or the caller.
            id = R.id.text_bold;
            ImageView textBold = ViewBindings.findChildViewById(rootView, id);
            if (textBold == null) {
                break missingId;
            }
            id = R.id.text_italic;
            ImageView textItalic = ViewBindings.findChildViewById(rootView, id);
            if (textItalic == null) {
                break missingId;
            }
            id = R.id.text_under_line;
            ImageView textUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (textUnderLine == null) {
                break missingId;
            }
            id = R.id.text_strike_through;
            ImageView textStrikeThrough = ViewBindings.findChildViewById(rootView, id);
            if (textStrikeThrough == null) {
                break missingId;
            }
            id = R.id.stroke_layout;
            LinearLayout strokeLayout = ViewBindings.findChildViewById(rootView, id);
            if (strokeLayout == null) {
                break missingId;
            }
            id = R.id.rv_stroke_color;
            EpoxyRecyclerView rvStrokeColor = ViewBindings.findChildViewById(rootView, id);
            if (rvStrokeColor == null) {
                break missingId;
            }
            id = R.id.stroke_size_slider;
            Slider strokeSizeSlider = ViewBindings.findChildViewById(rootView, id);
            if (strokeSizeSlider == null) {
                break missingId;
            }
            id = R.id.stroke_opacity_slider;
            Slider strokeOpacitySlider = ViewBindings.findChildViewById(rootView, id);
            if (strokeOpacitySlider == null) {
                break missingId;
            }
            id = R.id.shadow_layout;
            LinearLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }
            id = R.id.rv_shadow_color;
            EpoxyRecyclerView rvShadowColor = ViewBindings.findChildViewById(rootView, id);
            if (rvShadowColor == null) {
                break missingId;
            }
            id = R.id.shadow_opacity_slider;
            Slider shadowOpacitySlider = ViewBindings.findChildViewById(rootView, id);
            if (shadowOpacitySlider == null) {
                break missingId;
            }
            id = R.id.shadow_blur_slider;
            Slider shadowBlurSlider = ViewBindings.findChildViewById(rootView, id);
            if (shadowBlurSlider == null) {
                break missingId;
            }
            id = R.id.shadow_angle_slider;
            Slider shadowAngleSlider = ViewBindings.findChildViewById(rootView, id);
            if (shadowAngleSlider == null) {
                break missingId;
            }
            id = R.id.shadow_distance_slider;
            Slider shadowDistanceSlider = ViewBindings.findChildViewById(rootView, id);
            if (shadowDistanceSlider == null) {
                break missingId;
            }
            id = R.id.align_layout;
            LinearLayout alignLayout = ViewBindings.findChildViewById(rootView, id);
            if (alignLayout == null) {
                break missingId;
            }
            id = R.id.align_left;
            ImageView alignLeft = ViewBindings.findChildViewById(rootView, id);
            if (alignLeft == null) {
                break missingId;
            }
            id = R.id.align_center;
            ImageView alignCenter = ViewBindings.findChildViewById(rootView, id);
            if (alignCenter == null) {
                break missingId;
            }
            id = R.id.align_right;
            ImageView alignRight = ViewBindings.findChildViewById(rootView, id);
            if (alignRight == null) {
                break missingId;
            }
            // Last lookup; reaching the constructor below means all thirty ids resolved to views.
            id = R.id.tab_content;
            View tabContent = ViewBindings.findChildViewById(rootView, id);
            if (tabContent == null) {
                break missingId;
            }
            // Arguments must follow the constructor's parameter order exactly. Many share a type
            // (nine Sliders, eight ImageViews), so a swapped pair would still compile yet bind the
            // wrong views.
            return new DialogFragmentTextInputBinding((ConstraintLayout) rootView, edtText, btnDone, tabLayout, textStyleContainer, textStyleTabLayout, textLayout, rvFonts, rvColor, textOpacitySlider, spacingSlider, lineHeightSlider, textBold, textItalic, textUnderLine, textStrikeThrough, strokeLayout, rvStrokeColor, strokeSizeSlider, strokeOpacitySlider, shadowLayout, rvShadowColor, shadowOpacitySlider, shadowBlurSlider, shadowAngleSlider, shadowDistanceSlider, alignLayout, alignLeft, alignCenter, alignRight, tabContent);
        }
        // getResourceName turns the numeric id into its full name in package:id/entry form, which
        // makes the message readable.
        String missingName = rootView.getResources().getResourceName(id);
        // Example: if rv_fonts were absent, the message would read Missing required view with ID:
        // followed by the resource name ending in id/rv_fonts.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The screen's content, which the insets listener pads above the keyboard (the root). */
    @NonNull
    public View getContentView() {
        // Returns the same object as getRoot, so padding or listeners applied through either
        // method reach the same view.
        return rootView;
    }
}

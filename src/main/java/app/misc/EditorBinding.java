/*
 * Gives editor screens one set of named view fields that two different layouts can fill. One
 * constructor takes the remove-background editor's widgets. The other takes a layout built around
 * PlayerView, SnapZoomLayout and a seek bar. Each assigns its views to the same sixteen final
 * fields. Most fields are typed as View or FrameLayout, so what a field holds depends on which
 * constructor ran, and code reading it must know the source layout before casting.
 */
package app.misc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import app.canvas.BaseCanvasView;

import ixvelio.app.remove.customview.EditorBottomBar;
import ixvelio.app.remove.customview.MiniMapImageView;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;

public final class EditorBinding {
    public final View applyButton;
    public final View bottomBar;
    public final View canvasView;
    public final ImageView closeButton;
    public final FrameLayout containerLayout;
    /**
     * Typed as BaseCanvasView, so both RemoveBackgroundEditorView and SnapZoomLayout must be
     * subclasses of it for the two constructors to compile.
     */
    public final BaseCanvasView editorView;
    public final ImageView imageView;
    public final View miniMapView;
    public final Slider opacitySlider;
    public final View overlayView;
    public final View redoButton;
    /**
     * Declared as FrameLayout so it can take a TabLayout from the first constructor and a plain
     * FrameLayout from the second.
     */
    public final FrameLayout tabsLayout;
    public final TextView titleText;
    public final View toolbar;
    public final View undoButton;
    public final View zoomButton;

    /**
     * Builds the binding for the remove-background editor. The undo, redo, zoom and close fields
     * receive ImageButtons, the bottom bar gets an EditorBottomBar and the apply field gets a
     * MaterialButton.
     */
    public EditorBinding(ConstraintLayout constraintLayout, ImageButton imageButton, View view, EditorBottomBar editorBottomBar, 
            View view2, ImageView imageView, TextView textView, MaterialButton materialButton, FrameLayout frameLayout, MiniMapImageView miniMapImageView, 
            ImageButton imageButton2, ImageButton imageButton3, Slider slider, TabLayout tabLayout, 
            Toolbar toolbar, ImageButton imageButton4, RemoveBackgroundEditorView removeBackgroundEditorView) {
        this.undoButton = imageButton;
        this.overlayView = view;
        this.bottomBar = editorBottomBar;
        this.canvasView = view2;
        this.imageView = imageView;
        this.titleText = textView;
        this.applyButton = materialButton;
        this.containerLayout = frameLayout;
        this.miniMapView = miniMapImageView;
        this.redoButton = imageButton2;
        this.zoomButton = imageButton3;
        this.opacitySlider = slider;
        this.tabsLayout = tabLayout;
        this.toolbar = toolbar;
        this.closeButton = imageButton4;
        this.editorView = removeBackgroundEditorView;
    }

    /**
     * Builds the binding for the second layout, where the field names do not describe the
     * contents: undoButton gets a PlayerView, zoomButton a Group, applyButton a ConstraintLayout
     * and miniMapView an UnSeekableSeekBar.
     */
    public EditorBinding(PlayerView playerView, ImageView imageView, PlayerView playerView2, FrameLayout frameLayout, 
            FrameLayout frameLayout2, Group group, ImageView imageView2, ImageView imageView3, 
            ConstraintLayout constraintLayout, UnSeekableSeekBar unSeekableSeekBar, View view, Slider slider, 
            View view2, TextView textView, FrameLayout frameLayout3, ImageView imageView4, 
            SnapZoomLayout snapZoomLayout) {
        this.undoButton = playerView;
        this.imageView = imageView;
        this.containerLayout = frameLayout;
        this.redoButton = frameLayout2;
        this.zoomButton = group;
        this.closeButton = imageView2;
        this.bottomBar = imageView3;
        this.applyButton = constraintLayout;
        this.miniMapView = unSeekableSeekBar;
        this.overlayView = view;
        this.opacitySlider = slider;
        this.canvasView = view2;
        this.titleText = textView;
        this.tabsLayout = frameLayout3;
        this.toolbar = imageView4;
        this.editorView = snapZoomLayout;
    }
}

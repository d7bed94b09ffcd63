package ixvelio.app.remove.melvovan.screen.editor.main

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.editor.action.ApplyTemplateToEditor
import app.editor.action.LayerEditorActionHandler
import app.editor.action.LayerMenuActionHandler
import app.editor.action.LayerTransformChangeHandler
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.data.template.Text
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AdContext
import testsupport.StartedApp
import java.time.Duration

/**
 * The layer editor on a template with a coloured background and one text layer, as a template screen
 * opens it (BaseTemplateFragment.openEditor's intent). Its onCreate runs the integrity check, which
 * refuses under Robolectric; behind it, its layout, preview listeners and template loading are joined
 * as onCreate joins them. The text layer is selected by a tap, moved by a drag, scaled and turned by a
 * pinch; undo and redo walk the history back and forth.
 */
@RunWith(RobolectricTestRunner::class)
class LayerEditorTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @Before
    fun startAsTheApplicationDoes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AdContext.application = app
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder()
                    .setApplicationId(app.getString(R.string.firebase_application_id))
                    .setProjectId(app.getString(R.string.firebase_project_id))
                    .setApiKey(app.getString(R.string.firebase_api_key))
                    .build(),
            )
        }
    }

    private fun idle(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) {
            idle(50)
            Thread.sleep(20)
        }
    }

    private fun touch(view: View, action: Int, vararg points: Pair<Float, Float>) {
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second; pressure = 1f; size = 1f } }
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        idle(20)
    }

    private fun openEditor(): LayerEditorActivity {
        val text = Text(540f, null, "SALE", 96f, null, "#FFFFFF", 0f, 1f, false, "center")
        val template = Template(
            id = "sale_square",
            aspectRatio = AspectRatio(1080, 1080),
            background = Background(color = "#D32F2F"),
            concepts = listOf(Concept(id = "sale_text", text = text, position = Position())),
        )
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, LayerEditorActivity::class.java)
            .putExtra("data", template)
            .putExtra("ARG_BACKGROUND_SELECTED", false)
            .putExtra("ARG_BACKGROUND_STOCK_OPEN", false)
        val controller = Robolectric.buildActivity(LayerEditorActivity::class.java, intent)
        val editor = controller.get()
        editor.setContentView(editor.binding.root)
        controller.visible()
        editor.viewModel.templateId = editor.template.id
        editor.setAspectRatio(editor.template.aspectRatio)
        editor.previewView().onSingTapListener = LayerMenuActionHandler(editor, 9)
        editor.previewView().onTransformListener = LayerTransformChangeHandler(editor)
        editor.lifecycleScope.launch { ApplyTemplateToEditor(editor.template, editor).invoke(this) }
        idleUntil { editor.layerItems().isNotEmpty() && editor.binding.menuLayout.visibility == View.VISIBLE }
        return editor
    }

    private fun LayerEditorActivity.transform(layerId: Int): LayerTransformInfo = transformOf(layerId)!!

    @Test
    fun aTextLayerIsSelectedMovedScaledAndTurnedAndTheHistoryUndoesAndRedoesIt() {
        val editor = openEditor()
        val layer = editor.layerItems().single() as EditorMenuTextItem
        assertEquals("SALE", layer.textItem.text)
        val touchView = editor.previewView().selectionBinding.touchView
        val start = editor.transform(layer.layerId)
        val layerView = editor.previewView().layerContainerView.findViewById<View>(layer.layerId)
        val x = layerView.x + layerView.width / 2f
        val y = layerView.y + layerView.height / 2f

        touch(touchView, MotionEvent.ACTION_DOWN, x to y)
        touch(touchView, MotionEvent.ACTION_UP, x to y)
        idleUntil { editor.binding.textSubMenu.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, editor.binding.textSubMenu.visibility)

        touch(touchView, MotionEvent.ACTION_DOWN, x to y)
        touch(touchView, MotionEvent.ACTION_MOVE, x + 30f to y)
        touch(touchView, MotionEvent.ACTION_MOVE, x + 60f to y)
        touch(touchView, MotionEvent.ACTION_UP, x + 60f to y)
        val moved = editor.transform(layer.layerId)
        assertTrue(moved.centerX > start.centerX)
        assertEquals(start.centerY, moved.centerY, 0.001f)

        // a pinch that doubles the fingers' distance and turns it a quarter
        val pointerDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val pointerUp = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch(touchView, MotionEvent.ACTION_DOWN, x to y)
        touch(touchView, pointerDown, x to y, x + 50f to y)
        touch(touchView, MotionEvent.ACTION_MOVE, x to y, x to y + 100f)
        touch(touchView, pointerUp, x to y, x to y + 100f)
        touch(touchView, MotionEvent.ACTION_UP, x to y)
        val turned = editor.transform(layer.layerId)
        assertEquals(start.scaleX * 2f, turned.scaleX, 0.01f)
        assertEquals(90f, turned.rotation, 0.5f)
        assertTrue(editor.binding.layerUndo.isEnabled)

        LayerEditorActionHandler<Unit>(editor, 13).invoke()
        assertEquals(start.scaleX, editor.transform(layer.layerId).scaleX, 0.01f)
        assertEquals(moved.centerX, editor.transform(layer.layerId).centerX, 0.01f)
        LayerEditorActionHandler<Unit>(editor, 13).invoke()
        assertEquals(start.centerX, editor.transform(layer.layerId).centerX, 0.01f)
        assertFalse(editor.binding.layerUndo.isEnabled)
        assertTrue(editor.binding.layerRedo.isEnabled)

        LayerEditorActionHandler<Unit>(editor, 14).invoke()
        LayerEditorActionHandler<Unit>(editor, 14).invoke()
        idle()
        assertEquals(turned.rotation, editor.transform(layer.layerId).rotation, 0.5f)
        assertEquals(turned.scaleX, editor.transform(layer.layerId).scaleX, 0.01f)
        assertFalse(editor.binding.layerRedo.isEnabled)
    }
}

/*
 * An EditText that reports its touches as AdMessage events to its ViewHost container's module.
 * onTouchEvent builds a JsonParams payload with the view and container ids, the ad session id, and
 * the touch point both in view coordinates and offset by containerX and containerY. It then sends
 * that payload as a touch began, moved, ended or cancelled message. Before an ended message,
 * unless the container skips touch tracking, it stores on the controller the entry found under
 * adSessionId. isForThisContainer matches incoming messages to this view. container must be set
 * before either method runs.
 */
package app.bridge;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.j4_2;

import bc.ResultUtils;
import v8.AdContext;

import java.util.Map;

public final class EditableTextView extends EditText {
	public int containerId;
	public int viewId;
	public String containerSessionId;
	public String adSessionId;
	
	/**
	 * Offset of this view inside its container, added to view-local touch coordinates to produce
	 * container_x and container_y.
	 */
	public int containerX;
	public int containerY;
	public int viewX;
	public int viewY;
	public int viewWidth;
	public int viewHeight;
	
	public int touchStartX;
	public int touchStartY;
		
	public ViewHost container;
	public String adUnitId;
	public String adCreativeId;
	
	
	/**
	 * Maps an alignment code to a Gravity flag for one axis: 0 centres, 1 gives start or top, 2
	 * gives end or bottom, and any other value gives CENTER; for example gravity(2, false) returns
	 * Gravity.BOTTOM.
	 */
	public static int gravity(int align, boolean isHorizontal) {
		switch (align) {
			case 0: return isHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
			
			case 1: return isHorizontal ? Gravity.START : Gravity.TOP;
				
			case 2: return isHorizontal ? Gravity.END : Gravity.BOTTOM;
			
			default: return Gravity.CENTER;
		}
	}
	
	/**
	 * True only when all three match: the message id equals viewId, container_id equals the
	 * container's id, and ad_session_id equals the container's session id.
	 */
	public final boolean isForThisContainer(AdMessage message) {
		JsonParams action = message.data;
		if (action.readInt("id") == viewId) {
			if (action.readInt("container_id") == container.id) {
				if (action.readOptionalString("ad_session_id").equals(container.adSessionId)) {
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		AdController controller = AdContext.getController();
		j4_2 touchRecorder = controller.sessionStore();
		
		// Masking drops the pointer-index bits so multi-pointer actions compare equal to
		// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		// Any other action, such as hover, returns false and is left unhandled here.
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP
				&& action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_MOVE
				&& action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_UP) {
			return false;
		}
		
		// Coordinates are truncated to ints; a touch at x 20.7 with containerX 100 gives view_x 20
		// and container_x 120.
		int x = (int) event.getX();
		int y = (int) event.getY();
		JsonParams params = new JsonParams();
		ResultUtils.putInt(viewId, "view_id", params);
		ResultUtils.putString(params, "ad_session_id", adSessionId);
		ResultUtils.putInt(containerX + x, "container_x", params);
		ResultUtils.putInt(containerY + y, "container_y", params);
		ResultUtils.putInt(x, "view_x", params);
		ResultUtils.putInt(y, "view_y", params);
		// The id key carries the container's id, while view_id carries this view's own id.
		ResultUtils.putInt(container.id, "id", params);
		
		switch (action) {
				
		// BEGAN
		case MotionEvent.ACTION_DOWN:
			new AdMessage(container.moduleId, "AdContainer.on_touch_began", params).send();
			break;
			
		case MotionEvent.ACTION_POINTER_DOWN: {
			// Secondary pointers report the position of the pointer that changed
			int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			// These puts overwrite the primary-pointer values; the index comes from the action's
			// high byte, so an action of 0x0105 means ACTION_POINTER_DOWN for pointer 1.
			ResultUtils.putInt((int) event.getX(pointerIndex) + containerX, "container_x", params);
			ResultUtils.putInt((int) event.getY(pointerIndex) + containerY, "container_y", params);
			ResultUtils.putInt((int) event.getX(pointerIndex), "view_x", params);
			ResultUtils.putInt((int) event.getY(pointerIndex), "view_y", params);
			new AdMessage(container.moduleId, "AdContainer.on_touch_began", params).send();
			break;
		}
			
		// ENDED
		case MotionEvent.ACTION_UP:
			// The entry is looked up before the ended message is sent, and is null when nothing is
			// stored under adSessionId.
			if (!container.skipTouchTracking) {
				controller.touchedEntry = (AdSessionEntry) ((Map) touchRecorder.g).get(adSessionId);
			}
			new AdMessage(container.moduleId, "AdContainer.on_touch_ended", params).send();
			break;
			
		case MotionEvent.ACTION_POINTER_UP: {
			int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			// Same pointer decoding as for ACTION_POINTER_DOWN, reporting where the lifted pointer
			// was.
			ResultUtils.putInt((int) event.getX(pointerIndex) + containerX, "container_x", params);
			ResultUtils.putInt((int) event.getY(pointerIndex) + containerY, "container_y", params);
			ResultUtils.putInt((int) event.getX(pointerIndex), "view_x", params);
			ResultUtils.putInt((int) event.getY(pointerIndex), "view_y", params);
			if (!container.skipTouchTracking) {
				controller.touchedEntry = (AdSessionEntry) ((Map) touchRecorder.g).get(adSessionId);
			}
			new AdMessage(container.moduleId, "AdContainer.on_touch_ended", params).send();
			break;
		}
			
		// MOVED
		case MotionEvent.ACTION_MOVE:
			new AdMessage(container.moduleId, "AdContainer.on_touch_moved", params).send();
			break;
			
		// CANCELLED
		case MotionEvent.ACTION_CANCEL:
			new AdMessage(container.moduleId, "AdContainer.on_touch_cancelled", params).send();
			break;
		}
		
		// Returning true consumes the event, so the rest of the gesture keeps arriving here.
		return true;
	}
	
	public EditableTextView (Context context) {
		super(context);
	}
}

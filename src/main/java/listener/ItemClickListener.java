package listener;

import android.view.View;

/** A list item's click listener (the adjust items hand it to their views as a click listener). */
public interface ItemClickListener extends View.OnClickListener {
}

/*
 * Click handler that always calls the captured onClick, with $r8$classId choosing any extra step
 * first. Ids 2 and 3 log a passport-maker homepage event before the click, id 8 also reads
 * EditorMenuLayerView.defaultCode, and every other id, including any outside 0 to 10, only runs
 * onClick. invoke returns Unit in every case.
 */
package app.remove.callbacks;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView;

public final class NavigationClickAction implements Function0 {
    public final int $r8$classId;
    public final Function0 onClick;

    public NavigationClickAction(Function0 onClick, int classId) {
        this.$r8$classId = classId;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        Bundle bundle;
        switch($r8$classId) {
            case 0:
                onClick.invoke();
                break;
            case 1:
                onClick.invoke();
                break;
            case 2:
                // A fresh empty Bundle is made per click, so the event carries its name and no
                // parameters.
                bundle = new Bundle();
                wf.a_2.a().logEvent("PASSPORT_MAKER_HOMEPAGE_CLICK_CREATE", bundle);
                onClick.invoke();
                break;
            case 3:
                bundle = new Bundle();
                wf.a_2.a().logEvent("PASSPORT_MAKER_HOMEPAGE_CLICK_SEE_ALL", bundle);
                onClick.invoke();
                break;
            case 4:
                onClick.invoke();
                break;
            case 5:
                onClick.invoke();
                break;
            case 6:
                onClick.invoke();
                break;
            case 7:
                onClick.invoke();
                break;
            case 8:
                int i = EditorMenuLayerView.defaultCode;
                onClick.invoke();
                break;
            case 9:
                onClick.invoke();
                break;
            case 10:
                onClick.invoke();
                break;
            default:
                onClick.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}

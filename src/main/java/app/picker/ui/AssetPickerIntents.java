/*
 * Builds the explicit Intent that opens AssetPickerActivity. The picker config and the template
 * travel as extras under the keys "config" and "template", and any reader must use the same key
 * strings.
 */
package app.picker.ui;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig;
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity;
import ixvelio.app.remove.melvovan.data.template.Template;

public final class AssetPickerIntents {
    public static Intent createIntent(FragmentActivity fragmentActivity, AssetPickerConfig assetPickerConfig, Template template) {
        Intent intent = new Intent(fragmentActivity, AssetPickerActivity.class);
        intent.putExtra("config", assetPickerConfig);
        intent.putExtra("template", template);
        return intent;
    }
}

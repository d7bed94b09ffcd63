package hr

import androidx.core.os.bundleOf
import app.background.type.NamedValue
import com.android.billingclient.api.s_2

/**
 * A template picked on [screen]: "<tag>_CLICK_TEMPLATE" with the template's id ("template_id").
 * Written from its callers (HomeItemClickHandler, TemplateCategoryFragment's template click).
 */
fun templateClickEvent(screen: NamedValue, templateId: String): s_2 =
    s_2(screen.tag + "_CLICK_TEMPLATE", bundleOf("template_id" to templateId))

/*
 * Six stateless composable bodies in one Function2, chosen by index and shared through the static
 * instances. Each branch takes a Composer and a changed-flags Number and skips drawing when
 * allowed. Otherwise it draws one element: a close-circle drawable, faded search-country text, a
 * search vector icon, the ID photos title in the theme's title style, or the toolbar icon with one
 * of two argument sets. The filter, plan and tab holder classes wrap these instances.
 */
package app.norvitra.ui;

import common.ImageComposables;
import kotlin.jvm.functions.Function2;
import graphics.ColorPalette;
import graphics.SolidBrush;
import icons.SearchIcon;
import material.TextComposable;
import material3.AppTypography;
import material3.IconHelper;
import material3.ThemedText;
import material3.TypographyLocals;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import resources.StringResources;
import androidx.compose.runtime.Composer;
import shared.SharedComposables;
import ixvelio.app.remove.R;
import kotlin.Unit;
import vector.CloseNode;
import vector.CurveNode;
import vector.HorizontalLineNode;
import vector.VectorBuilder;
import vector.VectorImage;
import vector.VerticalLineNode;

public final class PassportComposeLambda implements Function2 {
    /**
     * Shared singletons, one per branch. invoke switches only on the index passed to each
     * constructor, so these field names matter only to callers.
     */
    public static final PassportComposeLambda closeIconContent = new PassportComposeLambda(0);
    public static final PassportComposeLambda searchCountryContent = new PassportComposeLambda(1);
    public static final PassportComposeLambda searchIconContent = new PassportComposeLambda(2);
    public static final PassportComposeLambda idPhotosTitleContent = new PassportComposeLambda(3);
    public static final PassportComposeLambda searchFieldContent = new PassportComposeLambda(4);
    public static final PassportComposeLambda fallbackContent = new PassportComposeLambda(5);
    /**
     * 0 to 4 each pick a branch, and any other value draws the toolbar icon of the default branch.
     */
    public final int index;

    public PassportComposeLambda(int i) {
        index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the changed value are exactly
                // 2 and the composer reports skipping. With 6, 6 & 3 = 2 and the body may skip;
                // with 5, 5 & 3 = 1 and it always draws. Every branch repeats this test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    ImageComposables.drawableImage(R.drawable.ic_close_circle_gray_30dp, "", androidx.compose.foundation.layout.d_2.i(modifierCompanion, 32), null, null, composer, 438, 4088);
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // The text colour is the default colour with its alpha reduced to 0.2 through
                    // ColorPalette.withAlpha.
                    TextComposable.text(StringResources.stringResource(R.string.search_country, composer2), null, ColorPalette.withAlpha(ColorPalette.defaultColor, 0.2f, 14), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 384, 0, 131066);
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    // The search icon is built once and cached for later compositions.
                    if (SearchIcon.cached == null) {
                        // A 24 by 24 vector named Filled.Search, filled with a solid brush in the
                        // default colour. Its path is two subpaths, each ended by a CloseNode.
                        VectorBuilder vectorBuilder = new VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        long defaultColor = ColorPalette.defaultColor;
                        SolidBrush solidColor = new SolidBrush(defaultColor);
                        com.airbnb.epoxy.a_2 pathBuilder = new com.airbnb.epoxy.a_2(5);
                        pathBuilder.i(15.5f, 14.0f);
                        pathBuilder.b.add(new HorizontalLineNode(-0.79f));
                        pathBuilder.h(-0.28f, -0.27f);
                        pathBuilder.b.add(new CurveNode(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f));
                        pathBuilder.b.add(new CurveNode(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f));
                        pathBuilder.j(3.0f, 5.91f, 3.0f, 9.5f);
                        pathBuilder.j(5.91f, 16.0f, 9.5f, 16.0f);
                        pathBuilder.e(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                        pathBuilder.h(0.27f, 0.28f);
                        pathBuilder.b.add(new VerticalLineNode(0.79f));
                        pathBuilder.h(5.0f, 4.99f);
                        pathBuilder.g(20.49f, 19.0f);
                        pathBuilder.h(-4.99f, -5.0f);
                        pathBuilder.b.add(CloseNode.INSTANCE);
                        pathBuilder.i(9.5f, 14.0f);
                        pathBuilder.b.add(new CurveNode(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f));
                        pathBuilder.j(7.01f, 5.0f, 9.5f, 5.0f);
                        pathBuilder.j(14.0f, 7.01f, 14.0f, 9.5f);
                        pathBuilder.j(11.99f, 14.0f, 9.5f, 14.0f);
                        pathBuilder.b.add(CloseNode.INSTANCE);
                        // addPath takes the node list collected so far, so every node must be
                        // appended before this call.
                        VectorBuilder.addPath(vectorBuilder, pathBuilder.b, solidColor);
                        VectorImage icon = vectorBuilder.build();
                        SearchIcon.cached = icon;
                        Composer composer4 = composer3;
                        Modifier sizeModifier = androidx.compose.foundation.layout.d_2.i(ModifierCompanion.INSTANCE, 24);
                        Composer composer5 = composer4;
                        IconHelper.icon(icon, "", sizeModifier, ColorPalette.defaultColor, composer5, 3504, 0);
                        break;
                    }
                    // Later compositions reuse the cached image with the same size, tint and flag
                    // arguments as the first draw.
                    IconHelper.icon(SearchIcon.cached, "", androidx.compose.foundation.layout.d_2.i(ModifierCompanion.INSTANCE, 24), ColorPalette.defaultColor, composer3, 3504, 0);
                    break;
                }
            case 3:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    break;
                } else {
                    // The title style comes from the AppTypography supplied through the
                    // localTypography composition local. It is read with consume at draw time, so
                    // it follows whatever typography the caller provides.
                    ThemedText.text(StringResources.stringResource(R.string.id_photos_title, composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer6.consume(TypographyLocals.localTypography)).titleStyle, composer6, 0, 0, 65534);
                    break;
                }
            case 4:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    break;
                } else {
                    // The icon is tinted with the highlight colour. The default branch draws the
                    // same icon with an empty description and a colour argument of 0 instead.
                    IconHelper.icon(SharedComposables.toolbarIcon(), (String) null, (Modifier) null, ColorPalette.highlightColor, composer7, 3120, 4);
                    break;
                }
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    break;
                } else {
                    IconHelper.icon(SharedComposables.toolbarIcon(), "", (Modifier) null, 0, composer8, 48, 12);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

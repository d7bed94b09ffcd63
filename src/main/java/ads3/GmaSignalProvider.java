/*
 * Requests a GMA query-info signal and routes the outcome to a callback. generateQuery packs
 * fetchTask, cache and binding into a CollectionBinding and hands a QueryInfoCallback holding
 * cacheKey to QueryInfo.generate. generateWithoutPlacement makes no request; it records an error
 * on binding and calls f on fetchTask.
 */
package ads3;

import android.content.Context;

import androidx.work.c_2;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import app.editor.CollectionBinding;

import mo.TemplateGenerateBackgroundBinding;

import nl.ModuleTask;

import qk.AdType;

import xb.DimensionUtils;

public final class GmaSignalProvider extends DimensionUtils {
  public ModuleTask cache;

  @Override
  public final void generateQuery(
      final Context context,
      final String cacheKey,
      final AdType format,
      final c_2 fetchTask,
      final TemplateGenerateBackgroundBinding binding) {
    final AdRequest request = new AdRequest.Builder().build();
    // The argument order sets the slots QueryInfoCallback casts: first is fetchTask, second the
    // cache, third binding.
    final CollectionBinding holder = new CollectionBinding(fetchTask, this.cache, binding, 27);
    final QueryInfoCallback callback = new QueryInfoCallback(0);
    callback.cacheKey = cacheKey;
    callback.holder = holder;
    // The format is chosen by ordinal: 0 gives interstitial, 1 rewarded and any other value
    // banner, so reordering AdType changes which format is requested.
    final int adFormat = format.ordinal();
    final AdFormat gmaFormat;
    switch (adFormat) {
      case 0:
        gmaFormat = AdFormat.INTERSTITIAL;
        break;
      case 1:
        gmaFormat = AdFormat.REWARDED;
        break;
      case 2:
      default:
        gmaFormat = AdFormat.BANNER;
        break;
    }
    QueryInfo.generate(context, gmaFormat, request, callback);
  }

  @Override
  public final void generateWithoutPlacement(
      final Context context,
      final AdType format,
      final c_2 fetchTask,
      final TemplateGenerateBackgroundBinding binding) {
    binding.errorMessage =
        "Operation Not supported: GMA v2000 - SCAR signal retrieval without a placementId not"
            + " relevant.";
    fetchTask.f();
  }
}

/*
 * Receives the result of QueryInfo.generate and writes it into the CollectionBinding set as
 * holder. A failure stores the error text as the binding's errorMessage. A success stores the
 * query string in the binding's queryMap under cacheKey and, when a cache is present, the whole
 * QueryInfo in its delegate map. Both outcomes end by calling f on holder.first.
 */
package ads3;

import androidx.work.c_2;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.editor.CollectionBinding;

import mo.TemplateGenerateBackgroundBinding;

import nl.ModuleTask;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
  public final int kind;
  public CollectionBinding holder;
  public String cacheKey;

  /**
   * holder and cacheKey are left unset here and must be assigned before the callback fires, as
   * GmaSignalProvider does.
   */
  public QueryInfoCallback(final int kind) {
    this.kind = kind;
  }

  @Override
  public final void onFailure(final String error) {
    switch (kind) {
      case 0:
        final CollectionBinding holder = this.holder;
        ((TemplateGenerateBackgroundBinding) holder.third).errorMessage = error;
        ((c_2) holder.first).f();
        break;
      default:
        final CollectionBinding holderUnit = this.holder;
        ((TemplateGenerateBackgroundBinding) holderUnit.third).errorMessage = error;
        ((c_2) holderUnit.first).f();
        break;
    }
  }

  @Override
  public final void onSuccess(final QueryInfo queryInfo) {
    switch (kind) {
      case 0:
        final String info = queryInfo.getQuery();

        final CollectionBinding holder = this.holder;
        ((HashMap) ((TemplateGenerateBackgroundBinding) holder.third).queryMap)
            .put(this.cacheKey, info);

        final ModuleTask cache = (ModuleTask) holder.second;
        // ConcurrentHashMap rejects null keys, so a null cacheKey throws here even though the
        // HashMap put above accepted it.
        if (cache != null) {
          ((ConcurrentHashMap) cache.delegate).put(this.cacheKey, queryInfo);
        }

        ((c_2) holder.first).f();
        break;
      default:
        final String info2 = queryInfo.getQuery();

        final CollectionBinding holder2 = this.holder;
        ((HashMap) ((TemplateGenerateBackgroundBinding) holder2.third).queryMap)
            .put(this.cacheKey, info2);

        final ModuleTask cache2 = (ModuleTask) holder2.second;
        if (cache2 != null) {
          ((ConcurrentHashMap) cache2.delegate).put(this.cacheKey, queryInfo);
        }

        ((c_2) holder2.first).f();
        break;
    }
  }
}

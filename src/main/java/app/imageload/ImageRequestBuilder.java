/*
 * Collects image request settings and resolves them into an ImageRequest. A builder starts either
 * empty, with q9.d_2.a as defaults, or from an existing request. When copied from a request, it
 * takes that request's definedOptions, the values set explicitly, rather than its resolved ones.
 * build() fills each null field from the defaults, and derives lifecycle, size resolver and scale
 * from the target view or context unless they are set directly or cached.
 */
package app.imageload;

import an.g0_2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.internal.o0_2;

import gq.b0_2;

import java.util.LinkedHashMap;
import java.util.List;

import yq.x_2;

public final class ImageRequestBuilder {
    public Integer errorResId;
    public Integer placeholderResId;
    public m9.d_2 cachePolicy;
    public Object data;
    /**
     * allowHardware, allowConversion, headers, tags and parameters are fixed by the constructor,
     * so an empty builder always yields q9.f_2.c headers, Tags.EMPTY and EnhanceManager.EMPTY.
     */
    public final boolean allowHardware;
    public final boolean allowConversion;
    public Boolean allowRgb565;
    public m9.i_2 sizeResolver;
    public m9.g_2 scale;
    public p9.e_2 precision;
    public n9.b_2 target;
    public RequestListener listener;
    public List transformations;
    public c9.i_2 transitionFactory;
    public final ib.f_2 headers;
    public final LinkedHashMap tags;
    public LogLevel memoryCachePolicy;
    public LogLevel diskCachePolicy;
    public final RewardedAdManager parameters;
    /**
     * The three target fields cache values taken from an earlier request. build uses each one
     * before deriving its own, and setTarget and clearTarget reset all three.
     */
    public Lifecycle targetLifecycle;
    public m9.i_2 targetSizeResolver;
    public m9.g_2 targetScale;
    /**
     * Fallback source for every unset option in build, also handed to the built request so that a
     * copy keeps the same defaults.
     */
    public LoggingConfig defaults;
    public final Context context;

    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = q9.d_2.a;
        this.data = null;
        this.target = null;
        this.listener = null;
        this.cachePolicy = null;
        this.transitionFactory = null;
        this.transformations = kotlin.collections.EmptyList.INSTANCE;
        this.precision = null;
        this.headers = null;
        this.tags = null;
        this.allowHardware = true;
        this.allowRgb565 = null;
        this.allowConversion = true;
        this.memoryCachePolicy = null;
        this.diskCachePolicy = null;
        this.parameters = null;
        this.placeholderResId = null;
        this.errorResId = null;
        this.sizeResolver = null;
        this.scale = null;
        this.targetLifecycle = null;
        this.targetSizeResolver = null;
        this.targetScale = null;
    }

    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.listener = request.listener;
        DefinedRequestOptions defined = request.definedOptions;
        this.cachePolicy = defined.cachePolicy;
        this.transitionFactory = request.transitionFactory;
        this.transformations = request.transformations;
        this.precision = defined.precision;
        this.headers = request.headers.f();
        this.tags = g0_2.M(request.tags.values);
        this.allowHardware = request.allowHardware;
        this.allowRgb565 = defined.allowRgb565;
        this.allowConversion = request.allowConversion;
        this.memoryCachePolicy = defined.memoryCachePolicy;
        this.diskCachePolicy = defined.diskCachePolicy;
        EnhanceManager parametersSource = request.parameters;
        // This is always non-null here, so build makes EnhanceManager from its entries instead of
        // falling back to EnhanceManager.EMPTY.
        this.parameters = new RewardedAdManager(parametersSource);
        this.placeholderResId = request.placeholderResId;
        this.errorResId = request.errorResId;
        this.sizeResolver = defined.sizeResolver;
        this.scale = defined.scale;
        // target-derived values are only reused for the same context
        if (request.context == context) {
            // The context check is by reference, so an equal but distinct Context still clears
            // these three values.
            this.targetLifecycle = request.lifecycle;
            this.targetSizeResolver = request.sizeResolver;
            this.targetScale = request.scale;
            return;
        }
        this.targetLifecycle = null;
        this.targetSizeResolver = null;
        this.targetScale = null;
    }

    public final ImageRequest build() {
        Object currentData = this.data;
        // Null data becomes the NullRequestData marker, so the request never holds null data.
        Object requestData = currentData == null ? NullRequestData.INSTANCE : currentData;
        n9.b_2 requestTarget = this.target;
        RequestListener requestListener = this.listener;
        LoggingConfig options = this.defaults;
        // Bitmap config, the inexact-size flag, the network policy and all four dispatchers come
        // only from the defaults, since this builder has no field for them.
        Bitmap.Config config = options.bitmapConfig;
        m9.d_2 currentPolicy = this.cachePolicy;
        // Optional options follow one rule: an explicit builder value wins, otherwise the
        // defaults' value is used. For example, a null cachePolicy takes options.cachePolicy.
        m9.d_2 resolvedPolicy = currentPolicy == null ? options.cachePolicy : currentPolicy;
        c9.i_2 factory = this.transitionFactory;
        List transformationList = this.transformations;
        p9.e_2 currentPrecision = this.precision;
        p9.e_2 resolvedPrecision = currentPrecision == null ? options.precision : currentPrecision;
        ib.f_2 headerBuilder = this.headers;
        // A null header builder gives q9.f_2.c. Otherwise headerBuilder.e() is used, and if that
        // returns null it also falls back to q9.f_2.c.
        x_2 requestHeaders = headerBuilder != null ? headerBuilder.e() : null;
        if (requestHeaders == null) {
            requestHeaders = q9.f_2.c;
        } else {
            Bitmap.Config[] configs = q9.f_2.a;
        }
        LinkedHashMap currentTags = this.tags;
        // With no tag map the result is Tags.EMPTY; a map is passed through o0_2.t0 into a new
        // Tags.
        Tags builtTags = currentTags != null ? new Tags(o0_2.t0(currentTags)) : null;
        Tags requestTags = builtTags == null ? Tags.EMPTY : builtTags;
        Boolean bool = this.allowRgb565;
        // Being a Boolean, allowRgb565 can be null for unset, and an explicit false overrides a
        // true default.
        boolean resolvedRgb565 = bool != null ? bool.booleanValue() : options.allowRgb565;
        boolean allowInexactSize = options.allowInexactSize;
        LogLevel currentMemoryPolicy = this.memoryCachePolicy;
        LogLevel memoryPolicy = currentMemoryPolicy == null ? options.memoryCachePolicy : currentMemoryPolicy;
        LogLevel currentDiskPolicy = this.diskCachePolicy;
        LogLevel diskPolicy = currentDiskPolicy == null ? options.diskCachePolicy : currentDiskPolicy;
        LogLevel networkPolicy = options.networkCachePolicy;
        b0_2 mainDispatcher = options.mainDispatcher;
        b0_2 fetcherDispatcher = options.fetcherDispatcher;
        b0_2 decoderDispatcher = options.decoderDispatcher;
        b0_2 transformationDispatcher = options.transformationDispatcher;
        Lifecycle lifecycle = this.targetLifecycle;
        Context baseContext = this.context;
        // The lifecycle search starts at the ImageView target's context when the target is n9.a_2,
        // and at the builder context otherwise.
        if (lifecycle == null) {
            n9.b_2 currentTarget = this.target;
            Context lookupContext;
            if (currentTarget instanceof n9.a_2) {
                lookupContext = ((n9.a_2) currentTarget).b.getContext();
            } else {
                lookupContext = baseContext;
            }
            // unwrap context wrappers until a lifecycle owner is found
            while (true) {
                // LifecycleOwner is tested before ContextWrapper, so a wrapper that is itself an
                // owner stops the walk. For example, a ContextWrapper around an activity that is
                // an owner unwraps once and uses the activity's lifecycle. A chain ending in a
                // plain context, or an owner returning null, gets GlobalLifecycle.instance, so the
                // result is never null.
                if (lookupContext instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) lookupContext).getLifecycle();
                } else {
                    if (lookupContext instanceof ContextWrapper) {
                        lookupContext = ((ContextWrapper) lookupContext).getBaseContext();
                        continue;
                    }
                    lifecycle = null;
                }
                if (lifecycle == null) {
                    lifecycle = GlobalLifecycle.instance;
                }
                break;
            }
        }
        // The size resolver is chosen in order: explicit sizeResolver, then targetSizeResolver,
        // then one built from the target.
        m9.i_2 maxSize = this.sizeResolver;
        if (maxSize == null) {
            maxSize = this.targetSizeResolver;
            if (maxSize == null) {
                n9.b_2 currentTarget = this.target;
                // An ImageView scaled CENTER or MATRIX gets m9.e_2 over m9.h_2.c, and any other
                // scale type gets an m9.f_2 bound to the view with true. A target that is not
                // n9.a_2, including no target, gets m9.c_2 over the builder context.
                if (currentTarget instanceof n9.a_2) {
                    ImageView imageView = ((n9.a_2) currentTarget).b;
                    if (imageView != null) {
                        ImageView.ScaleType scaleType = imageView.getScaleType();
                        if (scaleType != ImageView.ScaleType.CENTER && scaleType != ImageView.ScaleType.MATRIX) {
                            maxSize = new m9.f_2(imageView, true);
                        } else {
                            maxSize = new m9.e_2(m9.h_2.c);
                        }
                    } else {
                        maxSize = new m9.f_2(imageView, true);
                    }
                } else {
                    maxSize = new m9.c_2(baseContext);
                }
            }
        }
        // Scale is chosen in order: explicit scale, then targetScale, then a value derived from a
        // view.
        m9.g_2 main = this.scale;
        if (main == null) {
            main = this.targetScale;
            if (main == null) {
                // The view comes from this.sizeResolver when it is an m9.f_2 holding a view, not
                // from maxSize above. Otherwise it comes from the ImageView target.
                m9.i_2 currentResolver = this.sizeResolver;
                m9.f_2 viewResolver = currentResolver instanceof m9.f_2 ? (m9.f_2) currentResolver : null;
                View view;
                if (viewResolver == null || (view = viewResolver.a) == null) {
                    n9.b_2 currentTarget = this.target;
                    n9.a_2 imageTarget = currentTarget instanceof n9.a_2 ? (n9.a_2) currentTarget : null;
                    view = imageTarget != null ? imageTarget.b : null;
                }
                if (view instanceof ImageView) {
                    ImageView imageView2 = (ImageView) view;
                    Bitmap.Config[] configArr = q9.f_2.a;
                    ImageView.ScaleType scaleType2 = imageView2.getScaleType();
                    int mapped;
                    // A null scale type maps to -1 and so gives FILL. Only switch-map results 1 to
                    // 4 give FIT, and a view that is not an ImageView, or no view at all, gives
                    // FIT.
                    if (scaleType2 == null) {
                        mapped = -1;
                    } else {
                        mapped = q9.e_2.$SwitchMap$c9$g_2[scaleType2.ordinal()];
                    }
                    if (mapped == 1 || mapped == 2 || mapped == 3 || mapped == 4) {
                        main = m9.g_2.FIT;
                    } else {
                        main = m9.g_2.FILL;
                    }
                } else {
                    main = m9.g_2.FIT;
                }
            }
        }
        RewardedAdManager parametersBuilder = this.parameters;
        // A null parameters builder, which every empty builder has, yields EnhanceManager.EMPTY.
        EnhanceManager builtParameters = parametersBuilder != null ? new EnhanceManager(o0_2.t0(parametersBuilder.entries)) : null;
        EnhanceManager requestParameters = builtParameters == null ? EnhanceManager.EMPTY : builtParameters;
        Integer placeholder = this.placeholderResId;
        Integer error = this.errorResId;
        // The raw builder values, nulls included, are recorded for the copy constructor to read
        // back. A request rebuilt from a copy therefore resolves unset options again against its
        // defaults, instead of keeping the first resolution.
        DefinedRequestOptions defined = new DefinedRequestOptions(this.sizeResolver, this.scale, this.precision, this.cachePolicy, this.allowRgb565, this.memoryCachePolicy, this.diskCachePolicy);
        return new ImageRequest(baseContext, requestData, requestTarget, requestListener, config, resolvedPolicy, factory, transformationList, resolvedPrecision, requestHeaders, requestTags, this.allowHardware, resolvedRgb565, allowInexactSize, this.allowConversion, memoryPolicy, diskPolicy, networkPolicy, mainDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher, lifecycle, maxSize, main, requestParameters, placeholder, error, defined, options);
    }

    /**
     * Same as setMaxSize(100), which stores a p9.a_2 of 100 as precision.
     */
    public final void setFillSize() {
        setMaxSize(100);
    }

    /**
     * A positive size becomes a p9.a_2 precision, while zero or negative sets p9.e_2.a. Until one
     * of these is called, precision stays null and build uses the defaults' precision.
     */
    public final void setMaxSize(int maxSize) {
        p9.e_2 maxPrecision;
        if (maxSize > 0) {
            maxPrecision = new p9.a_2(maxSize);
        } else {
            maxPrecision = p9.e_2.a;
        }
        this.precision = maxPrecision;
    }

    /**
     * build passes this through unchanged, with no fallback to the defaults.
     */
    public final void setErrorResId(int resId) {
        this.errorResId = resId;
    }

    public final void setPlaceholderResId(int resId) {
        this.placeholderResId = resId;
    }

    /**
     * Replacing the target clears the cached target values, so build derives lifecycle, size
     * resolver and scale again from the new view.
     */
    public final void setTarget(ImageView view) {
        this.target = new n9.a_2(view);
        clearTarget();
    }

    /**
     * Called by setTarget, and also usable on its own to make build derive the three values again
     * from the current target and context.
     */
    public final void clearTarget() {
        this.targetLifecycle = null;
        this.targetSizeResolver = null;
        this.targetScale = null;
    }
}

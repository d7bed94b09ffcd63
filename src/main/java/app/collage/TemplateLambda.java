package app.collage;

import android.net.Uri;

import com.android.billingclient.api.Purchase;

import app.model.BillingPlan;
import app.editor.bitmap.CollageItemData;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import ixvelio.app.remove.melvovan.data.template.Concept;
import ixvelio.app.remove.melvovan.data.template.Template;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Two suspend combiners, chosen by kind, that each take two inputs and a continuation. Kind 0
 * pairs a list of image URIs with a Template's concepts and produces one CollageItemData per
 * concept. Kind 1 keeps only purchases in state 1, which the Play Billing library defines as
 * PURCHASED, and pairs each with the BillingPlan that matches its first product id. invoke copies
 * the inputs into a new instance and runs invokeSuspend directly; neither branch suspends.
 */
public final class TemplateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object>
{
    public final int kind;
    /**
     * Set by invoke before invokeSuspend runs: the URI list for kind 0, or the purchase list for
     * kind 1.
     */
    public List items;
    /**
     * The Template for kind 0, or the list of BillingPlan for kind 1.
     */
    public Object value;

    public TemplateLambda(int arity, Continuation t, int kind)
    {
        super(arity, t);
        this.kind = kind;
    }

    public TemplateLambda()
    {
        // Fixes arity 3 and kind 0 with no completion; invoke then builds a separate instance for
        // each call that carries the real continuation.
        super(3, null);
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3)
    {
        switch (this.kind)
        {
            case 0:
                List list = (List) p1;
                Template template = (Template) p2;
                TemplateLambda templateLambda = new TemplateLambda(3, (Continuation) p3, 0);
                templateLambda.items = list;
                templateLambda.value = template;
                return templateLambda.invokeSuspend(Unit.INSTANCE);
            default:
                List list2 = (List) p1;
                List list3 = (List) p2;
                TemplateLambda templateLambda2 = new TemplateLambda(3, (Continuation) p3, 1);
                templateLambda2.items = list2;
                templateLambda2.value = list3;
                return templateLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        ArrayList arrayList;
        switch (this.kind)
        {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List list = this.items;
                Template template = (Template) this.value;
                // A null template or a null concept list yields EmptyList rather than null.
                if (template != null)
                {
                    List conceptList = template.getConcepts();
                    if (conceptList != null)
                    {
                        // The capacity hint is the concept count when conceptList is a Collection,
                        // and 10 otherwise.
                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(conceptList, 10));
                        int index = 0;
                        for (Object element : conceptList)
                        {
                            int nextIndex = index + 1;
                            // Guard against index overflow while counting
                            if (index < 0)
                            {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            Concept concept = (Concept) element;
                            // URIs are looked up by concept position, so the list must have at
                            // least as many entries as there are concepts, or get throws
                            // IndexOutOfBoundsException; extra URIs are ignored. The id joins the
                            // URI's text and the index: a URI printing as img at index 2 gives
                            // img_2.
                            arrayList.add(
                                    new CollageItemData(
                                            (Uri) list.get(index),
                                            concept,
                                            template.getAspectRatio(),
                                            list.get(index) + "_" + index
                                    )
                            );
                            index = nextIndex;
                        }
                    } else
                    {
                        arrayList = null;
                    }
                } else
                {
                    arrayList = null;
                }
                if (arrayList == null)
                {
                    return EmptyList.INSTANCE;
                }
                return arrayList;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List list2 = this.items;
                List list3 = (List) this.value;
                ArrayList arrayList2 = new ArrayList();
                for (Object element : (Iterable) list2)
                {
                    // Purchases in any other state, such as pending, are dropped before matching.
                    if (((Purchase) element).getPurchaseState() == 1)
                    {
                        arrayList2.add(element);
                    }
                }
                // Pair each purchase with the plan whose product id matches its first product
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                Iterator iterator = arrayList2.iterator();
                while (iterator.hasNext())
                {
                    Purchase purchase = (Purchase) iterator.next();
                    Object plan = null;
                    Iterator iterator2 = ((Iterable) list3).iterator();
                    while (iterator2.hasNext())
                    {
                        Object next = iterator2.next();
                        // Only the purchase's first product is compared. firstOrNull returns null
                        // for an empty product list, and equals(null) is false, so such a purchase
                        // finds no plan.
                        if (((BillingPlan) next).getProductId().equals(CollectionsKt.firstOrNull(purchase.getProducts())))
                        {
                            plan = next;
                            break;
                        }
                    }
                    // A purchase with no matching plan is kept and paired with null; the output
                    // order follows the filtered purchases.
                    items.add(new Pair(purchase, plan));
                }
                return items;
        }
    }
}

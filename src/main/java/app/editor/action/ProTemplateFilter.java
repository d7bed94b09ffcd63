/*
 * Three-argument coroutine body that decides whether a template is locked for the user: it returns
 * true only when the template requires pro and the user is not premium. invoke copies the template
 * and the premium flag onto a fresh instance and runs it directly, returning its Boolean.
 */
package app.editor.action;

import ixvelio.app.remove.melvovan.data.template.Template;

import app.async.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ProTemplateFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Template template;
    public boolean isPremium;

    public ProTemplateFilter() {
        super(3, (Continuation) null);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null second argument throws NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        ProTemplateFilter proTemplateFilter = new ProTemplateFilter(3, continuation);
        proTemplateFilter.template = (Template) obj;
        proTemplateFilter.isPremium = booleanValue;
        return proTemplateFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean booleanValue;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Template template = this.template;
        boolean booleanValue2 = this.isPremium;
        // A null template hands null to AppUtils.booleanOrFalse. Example: requiredPro true and
        // isPremium false gives true; with isPremium true the result is false whatever the
        // template says.
        if (AppUtils.booleanOrFalse(template != null ? template.getRequiredPro() : null)) {
            if (!booleanValue2) {
                booleanValue = true;
                return Boolean.valueOf(booleanValue);
            }
        }
        booleanValue = false;
        return Boolean.valueOf(booleanValue);
    }

    public ProTemplateFilter(int i, Continuation continuation) {
        super(i, continuation);
    }
}

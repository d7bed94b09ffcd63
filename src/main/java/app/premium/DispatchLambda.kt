/*
 * Runs one of 29 numbered bodies, or a fallback, each time it is invoked with no arguments. caseId
 * picks the body, and that body casts owner and arg to the types it expects. Most bodies look up a
 * view model: they take a ViewModelStore from arg, either from its owner property or from the
 * ViewModelStoreOwner its invoke returns. They also take creation extras and a scope from the
 * owner fragment, and pass the class with these to fj.m_2.A. Other bodies compute a packed
 * position from text layout state, build constructor descriptors for a Java class by reflection,
 * or forward arg to calls reached through owner. Nothing is cast when the object is built, so a
 * mismatched owner or arg throws ClassCastException only when invoke runs.
 */
package app.premium

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelStoreOwner
import app.editor.background.RemoveTextWireUiState
import app.dialog.DailyLimitBottomSheet
import app.dialog.LazyFragmentProvider
import app.dialog.ServiceRepository
import app.dialog.ServiceTierDialog
import dialog.ServiceTierViewModel
import editing.EditorHostViewModel
import insertlayer.GraphicSelectionViewModel
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.Collections
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.removal.EditorViewModel
import removal.RemoveBackgroundViewModel
import removebg.RemoveBgEditorViewModel
import app.removebg.ui.RequireActivityProvider
import request.RequestTask
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.crop.FragmentArgumentProvider
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel as BackgroundSelectionController2
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.FragmentArgumentsLambda
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.ActivityOrOwnerProvider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryImagePickerModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.FragmentProviderLambda
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCategoryController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockHostProvider
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController2
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

/**
 * Zero-argument lambdas sharing one class; [caseId] selects the body that runs.
 */
class DispatchLambda(@JvmField val caseId: Int, @JvmField val owner: Any?, @JvmField val arg: Any?) :
    kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    /**
     * caseId is matched once per call; 0 to 28 pick a dedicated body and any other value, negative
     * ones included, falls to the else branch.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            // The store comes from the task's owner, while extras and scope come from owner; both
            // must be PremiumBottomSheet instances, and when they are different sheets the store
            // and the extras belong to different sheets.
            val requestTask = arg as RequestTask
            val fragment = requestTask.owner as PremiumBottomSheet
            val owner = owner as PremiumBottomSheet
            val store = fragment.viewModelStore
            val extras = owner.defaultViewModelCreationExtras
            val scope = com.facebook.appevents.g_2.p(owner)
            fj.m_2.A(PremiumViewModel::class, store, extras, scope)
        }
        1 -> {
            val requestTask = arg as RequestTask
            // Same lookup as case 0 but for PremiumBottomSheet2; both the task's owner and owner
            // must be that type.
            val fragment = requestTask.owner as PremiumBottomSheet2
            val owner = owner as PremiumBottomSheet2
            val store = fragment.viewModelStore
            val extras = owner.defaultViewModelCreationExtras
            val scope = com.facebook.appevents.g_2.p(owner)
            fj.m_2.A(PremiumViewModel::class, store, extras, scope)
        }
        2 -> {
            // The magnifier size is read from the state's current value on each call, not captured
            // when the lambda was built.
            val holder = arg as MutableState
            val magnifierSize = (holder.value as d3.j).a
            val holder2 = owner as n0.m0_2
            // If g() yields null, all text checks are skipped and the initial result is returned
            // unchanged.
            val position = holder2.g()
            // Returned as is whenever any check below fails; only the innermost branch replaces
            // it.
            var result = 9205357640488583168L
            if (position != null) {
                val d = holder2.d
                val annotatedText = if (d != null) d.a.a else null
                // A missing annotated text or one of length 0 also keeps the initial result.
                if (annotatedText != null && annotatedText.a.length != 0) {
                    val handle = holder2.o.value as j0.w0_2?
                    val handleIndex = if (handle == null) -1 else n0.p0.`$SwitchMap$j0$w0_2`[handle.ordinal]
                    if (handleIndex != -1) {
                        val lines: Long
                        // Mapped values 1 and 2 take the high 32 bits of the packed selection, 3
                        // takes the low 32 bits, and any other value throws. For selection = (5L
                        // shl 32) or 9, values 1 or 2 give 5 and value 3 gives 9.
                        if (handleIndex != 1 && handleIndex != 2) {
                            if (handleIndex != 3) {
                                throw ab.h0_2(false, 20)
                            }
                            val selection = holder2.j().b
                            q2.i0_2.c
                            lines = selection and 0xffffffffL
                        } else {
                            val selection = holder2.j().b
                            q2.i0_2.c
                            lines = selection shr 32
                        }
                        // The chosen 32-bit half is narrowed to Int before it is passed to
                        // holder2.b.b.
                        val lineIndex = lines.toInt()
                        val paragraphLayout = holder2.d
                        if (paragraphLayout != null) {
                            val layout = paragraphLayout.d()
                            if (layout != null) {
                                val textLayoutInput = holder2.d
                                if (textLayoutInput != null) {
                                    val text = textLayoutInput.a.a
                                    if (text != null) {
                                        // The value from holder2.b.b is bounded by 0 and the text
                                        // length through jg.f1_2.j, and the result selects the
                                        // line whose two bounds are read below.
                                        val paragraphs = jg.f1_2.j(holder2.b.b(lineIndex), 0, text.a.length)
                                        val y = o1.c_2.d(layout.d(position.a_5))
                                        val bidiRun = layout.a
                                        val lineForOffset = bidiRun.f(paragraphs)
                                        val lineStart = bidiRun.g(lineForOffset)
                                        val lineEnd = bidiRun.h(lineForOffset)
                                        // The two line values are ordered with min and max so the
                                        // clamp always gets a low and a high bound, even when the
                                        // second value is the smaller.
                                        val clampedY = jg.f1_2.i(y, min(lineStart, lineEnd), max(lineStart, lineEnd))
                                        // The result is rebuilt when the d3.j.a check against 0L
                                        // holds or y moved by at most half the high 32 bits of the
                                        // size. Half uses integer division, so a high word of 31
                                        // allows 15. Example: y = 120 clamped to 100 passes with a
                                        // high word of 50 (20 ≤ 25) and fails with 30 (20 > 15),
                                        // leaving the initial result.
                                        if (d3.j.a(magnifierSize, 0L) ||
                                            !(abs(y - clampedY) > (magnifierSize shr 32).toInt() / 2)
                                        ) {
                                            val lineBottom = bidiRun.b
                                            val descent = lineBottom.d(lineForOffset)
                                            // The second coordinate lies halfway between descent
                                            // and lineBottom.b for the line: with descent 40 and b
                                            // 60 it is (60 - 40) / 2 + 40 = 50.
                                            result = com.bumptech.glide.d_2.c(
                                                clampedY,
                                                (lineBottom.b(lineForOffset) - descent) / 2 + descent
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Either the initial long or the rebuilt one is passed to o1.c_2, and that value is
            // what invoke returns.
            o1.c_2(result)
        }
        // Writes the F0() result into the shared ObjectRef so the holder of that ref can read it
        // after invoke; the lambda itself returns Unit.
        3 -> {
            (owner as Ref.ObjectRef<Any?>).element = (arg as n1.s_2).F0()
            Unit
        }
        // owner's c must be a po.a_2; arg's a is forwarded down that chain and the value of g() is
        // returned.
        4 -> {
            ((owner as r9.x2_2).c as po.a_2).o.d.i((arg as no.b_2).a).g()
        }
        5 -> {
            // owner's c must be a jg.x_2 whose a is an op.h_2 and whose b is a yo.f_2; arg is
            // forwarded together with that b to e.u.
            val container = (owner as op.y_2).c as jg.x_2
            (container.a as op.h_2).e.u(arg as wo.q0, container.b as yo.f_2)
        }
        6 -> {
            // Only arg's annotations are passed here, while case 7 calls the same function with
            // arg itself as an eo.h_2.
            val annotations = (arg as co.f_2).annotations
            com.bumptech.glide.f_2.q(owner as r9.x2_2, annotations)
        }
        7 -> {
            com.bumptech.glide.f_2.q(owner as r9.x2_2, arg as eo.h_2)
        }
        8 -> {
            // The value of qo.p_2 applied to owner's a and arg is returned.
            qo.p_2((owner as po.d_2).a, arg as jo.y_2)
        }
        // Cases 9 to 12 take the store from the ViewModelStoreOwner that the provider's invoke
        // returns, while extras and scope come from the fragment, so the store owner and the
        // extras owner can differ.
        9 -> {
            ((arg as RequireActivityProvider).invoke() as ViewModelStoreOwner).viewModelStore.let { store ->
                val fragment = owner as RemoveBackgroundMainEditorFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(RemoveBgEditorViewModel::class, store, extras, scope)
            }
        }
        10 -> {
            ((arg as RequireActivityProvider).invoke() as ViewModelStoreOwner).viewModelStore.let { store ->
                val fragment = owner as RemoveBackgroundMainEditorFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(EditorHostViewModel::class, store, extras, scope)
            }
        }
        11 -> {
            ((arg as RequireActivityProvider).invoke() as ViewModelStoreOwner).viewModelStore.let { store ->
                val fragment = owner as RemoveBackgroundMainEditorFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(RemoveBackgroundViewModel::class, store, extras, scope)
            }
        }
        // Same pattern for EditorViewModel; case 19 requests the same class for a
        // CropImageFragment.
        12 -> {
            ((arg as RequireActivityProvider).invoke() as ViewModelStoreOwner).viewModelStore.let { store ->
                val fragment = owner as RemoveBackgroundMainEditorFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(EditorViewModel::class, store, extras, scope)
            }
        }
        13 -> {
            // Builds one entry per declared constructor of the class in scope.o.a. If none are
            // produced, it builds a single synthetic constructor, but only for annotation classes.
            val scope = owner as qo.n_2
            // Reflection returns constructors of every visibility here, not only public ones.
            val methods = scope.o.a.declaredConstructors
            val constructorSequence = an.n_2.B(methods)
            val mappedObject = dq.o_2.Q(dq.h_2(constructorSequence, false, jo.i_2.a), jo.j.a)
            val constructors = dq.o_2.T(mappedObject) as Collection<*>
            val joined = ArrayList<oo.b_2>(constructors.size)
            // result starts as the constructor list and is replaced only when that list ends up
            // empty.
            var result: Collection<*> = joined
            val c = scope.b
            val classDescriptor = scope.n
            for (next in constructors) {
                val constructor = next as jo.q_2
                val annotations = ec.f_2.B0(c, constructor)
                val components = c.c as po.a_2
                val nameResolver = oo.b_2.b1(classDescriptor, annotations, false, components.j.b(constructor))
                // size is the class's own type-parameter count, read before the constructor's
                // parameters are resolved.
                val size = classDescriptor.i().size
                val typeParameterOwner = c.e
                val typeParameterResolver = g7.c0_2(c, nameResolver, constructor, size)
                val context = r9.x2_2(components, typeParameterResolver, typeParameterOwner as zm.i_2)
                val member = constructor.a
                var genericParameterTypes: Array<Type> = member.genericParameterTypes
                val valueParameters: List<*>
                // A constructor with no generic parameter types gets an empty parameter list and
                // skips both annotation-count checks.
                if (genericParameterTypes.size == 0) {
                    valueParameters = emptyList<Nothing>()
                } else {
                    val declaringClass = member.declaringClass
                    // Inner-class constructors carry the outer instance as an extra first parameter.
                    if (declaringClass.declaringClass != null && !Modifier.isStatic(declaringClass.modifiers)) {
                        genericParameterTypes =
                            an.n_2.L(1, genericParameterTypes.size, genericParameterTypes) as Array<Type>
                    }
                    var parameterAnnotations: Array<Array<Annotation>> = member.parameterAnnotations
                    // Fewer annotation arrays than parameter types throws. When there are more,
                    // the surplus count is the first argument to an.n_2.L; for example, 3 arrays
                    // against 2 types gives L(1, 3, ...). Equal counts pass through unchanged.
                    if (parameterAnnotations.size < genericParameterTypes.size) {
                        throw IllegalStateException("Illegal generic signature: $member")
                    }
                    if (parameterAnnotations.size > genericParameterTypes.size) {
                        parameterAnnotations = an.n_2.L(
                            parameterAnnotations.size - genericParameterTypes.size,
                            parameterAnnotations.size,
                            parameterAnnotations
                        ) as Array<Array<Annotation>>
                    }
                    valueParameters = constructor.f(genericParameterTypes, parameterAnnotations, member.isVarArgs)
                }
                val resolved = qo.y_2.u(context, nameResolver, valueParameters)
                val declaredTypeParameters = classDescriptor.i()
                val typeParameters = constructor.typeParameters
                val ownTypeParameters = ArrayList<co.n0_2>(an.t_2.F0(typeParameters, 10))
                for (typeParameter in typeParameters as ArrayList<jo.b0_2>) {
                    // The !! throws NullPointerException if the lookup in context.d returns null
                    // for any of the constructor's type parameters.
                    val descriptor = (context.d as po.e_2).a(typeParameter)!!
                    ownTypeParameters.add(descriptor)
                }
                // The class's declared type parameters come first, followed by the constructor's
                // own.
                val allTypeParameters = an.r_2.r1(declaredTypeParameters as Collection<*>, ownTypeParameters)
                val visibility = kotlin.jvm.internal.l_2.S(tn.g0_2.K(constructor))
                nameResolver.Z0(resolved.c as List<*>, visibility, allTypeParameters)
                // S0 receives false for every reflected constructor and true for the synthetic
                // annotation constructor built below.
                nameResolver.S0(false)
                nameResolver.T0(resolved.b)
                nameResolver.U0(classDescriptor.g())
                joined.add(nameResolver)
            }
            val jClass = scope.o
            val resolverContext = arg as r9.x2_2
            ((resolverContext.c as po.a_2).x as jp.a_2).a(classDescriptor, joined)
            val resolverComponents = resolverContext.c as po.a_2
            // Only an empty constructor list leads here. A non-annotation class gets a null
            // constructor, and result becomes whatever an.s_2.A0 makes of that null.
            if (joined.isEmpty()) {
                val claz = jClass.a
                val annotation = claz.isAnnotation
                claz.isInterface
                val annotationConstructor: oo.b_2?
                if (!annotation) {
                    annotationConstructor = null
                } else {
                    annotationConstructor =
                        oo.b_2.b1(classDescriptor, eo.g_2.a, true, (c.c as po.a_2).j.b(jClass))
                    val valueParameters: List<*>
                    if (annotation) {
                        val annotationMethods = jClass.g() as Collection<*>
                        val parameters = ArrayList<Any?>(annotationMethods.size)
                        valueParameters = parameters
                        val attributes = ro.b_2.b(2, true, null, 2)
                        val valueMethods = ArrayList<jo.w_2>()
                        val otherMethods = ArrayList<jo.w_2>()
                        // Methods whose e() equals mo.y_2.b go to valueMethods, and an.r_2.b1
                        // picks valueMethod from them, which may be null; all others keep their
                        // declaration order in otherMethods.
                        for (item in annotationMethods as Iterable<*>) {
                            val method = item as jo.w_2
                            if (method.e() == mo.y_2.b) {
                                valueMethods.add(method)
                                continue
                            }
                            otherMethods.add(method)
                        }
                        valueMethods.size
                        val valueMethod = an.r_2.b1(valueMethods) as jo.w_2?
                        val typeResolver = c.f as pl.w_2
                        if (valueMethod != null) {
                            val returnType = valueMethod.h()
                            val types: kotlin.Pair<*, *>
                            // A jo.h_2 return type yields a pair of Q's result and R applied to
                            // its b; any other type yields R's result with null as the second
                            // element.
                            if (returnType is jo.h_2) {
                                types = kotlin.Pair(
                                    typeResolver.Q(returnType, attributes, true),
                                    typeResolver.R(returnType.b, attributes)
                                )
                            } else {
                                types = kotlin.Pair(typeResolver.R(returnType, attributes), null)
                            }
                            scope.x(
                                parameters, annotationConstructor, 0, valueMethod,
                                types.first as sp.b0_2, types.second as sp.b0_2?
                            )
                        }
                        // The value method, when present, takes the first parameter slot.
                        val startIndex = if (valueMethod != null) 1 else 0
                        // Example: with valueMethod present, two other methods fill slots 1 and 2;
                        // without it, they fill slots 0 and 1.
                        var index = 0
                        for (method in otherMethods) {
                            scope.x(
                                parameters, annotationConstructor, index + startIndex, method,
                                typeResolver.R(method.h(), attributes), null
                            )
                            index++
                        }
                    } else {
                        valueParameters = Collections.emptyList<Any>()
                    }
                    annotationConstructor.T0(false)
                    var visibility = classDescriptor.visibility
                    // A class visibility equal to mo.p_2.b becomes mo.p_2.c for the constructor;
                    // every other visibility is copied unchanged.
                    if (visibility == mo.p_2.b) {
                        visibility = mo.p_2.c
                    }
                    annotationConstructor.Y0(valueParameters, visibility)
                    annotationConstructor.S0(true)
                    annotationConstructor.U0(classDescriptor.g())
                }
                result = an.s_2.A0(annotationConstructor) as Collection<*>
            }
            // Both paths end here: either the reflected list or the synthetic fallback goes
            // through resolverComponents.r.d and then an.r_2.F1.
            an.r_2.F1(resolverComponents.r.d(resolverContext, result))
        }
        14 -> {
            // The casts still run before null is returned, so a wrong owner or arg type throws
            // ClassCastException even though this case always yields null.
            val finder = ((owner as r9.x2_2).c as po.a_2).b
            val packageFqName = (arg as qo.u_2).o.e
            null
        }
        15 -> {
            val fragment = owner as qp.i_2
            // fragment.l.a must be an op.h_2, and the value its loader returns for fragment.v and
            // proto must be Iterable.
            val loader = (fragment.l.a as op.h_2).e
            val proto = arg as wo.t_2
            an.r_2.F1(loader.b(fragment.v, proto) as Iterable<*>)
        }
        // The store comes from the provider's owner property rather than from an invoke call;
        // extras and scope come from the DailyLimitBottomSheet.
        16 -> {
            (arg as LazyFragmentProvider).owner.viewModelStore.let { store ->
                val fragment = owner as DailyLimitBottomSheet
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(ServiceRepository::class, store, extras, scope)
            }
        }
        // The store owner is arg's e, which must itself be a ServiceTierDialog, so it may be a
        // different dialog instance from owner.
        17 -> {
            ((arg as qp.h_2).e as ServiceTierDialog).viewModelStore.let { store ->
                val fragment = owner as ServiceTierDialog
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(ServiceTierViewModel::class, store, extras, scope)
            }
        }
        18 -> {
            // The UI state's loading message resource is resolved to a string on the activity and
            // shown; returns Unit.
            val screen = arg as RemoveTextWireUiState
            val screen2 = owner as MainEditorActivity
            val expr = screen2.getString(screen.loadingMessageRes)
            screen2.showMessage(expr)
            Unit
        }
        // Cases 19 and 20 differ only in where the store comes from: 19 uses the owner returned by
        // invoke, and 20 uses the provider's owner property. Both take extras from the
        // CropImageFragment.
        19 -> {
            ((arg as FragmentArgumentProvider).invoke() as ViewModelStoreOwner).viewModelStore.let { store ->
                val fragment = owner as CropImageFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(EditorViewModel::class, store, extras, scope)
            }
        }
        20 -> {
            (arg as FragmentArgumentProvider).owner.viewModelStore.let { store ->
                val fragment = owner as CropImageFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(CropViewModel::class, store, extras, scope)
            }
        }
        // The store comes from the provider's owner property; extras and scope come from the
        // EditBackgroundFragment.
        21 -> {
            (arg as FragmentArgumentsLambda).owner.viewModelStore.let { store ->
                val fragment = owner as EditBackgroundFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(BackgroundSelectionController2::class, store, extras, scope)
            }
        }
        // Cases 22, 24 and 26 request GraphicSelectionViewModel from the store their provider's
        // invoke returns, while 23, 25 and 27 request a model specific to the fragment from the
        // provider's owner store.
        22 -> {
            ((arg as ActivityOrOwnerProvider).invoke() as ViewModelStoreOwner).viewModelStore.let { store ->
                val fragment = owner as GalleryFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(GraphicSelectionViewModel::class, store, extras, scope)
            }
        }
        23 -> {
            (arg as ActivityOrOwnerProvider).owner.viewModelStore.let { store ->
                val fragment = owner as GalleryFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(GalleryImagePickerModel::class, store, extras, scope)
            }
        }
        24 -> {
            ((arg as FragmentProviderLambda).invoke() as ViewModelStoreOwner).viewModelStore.let { store ->
                val fragment = owner as GraphicFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(GraphicSelectionViewModel::class, store, extras, scope)
            }
        }
        // Unlike case 24, the store comes from the provider's owner property, not from invoke.
        25 -> {
            (arg as FragmentProviderLambda).owner.viewModelStore.let { store ->
                val fragment = owner as GraphicFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(GraphicCategoryController::class, store, extras, scope)
            }
        }
        26 -> {
            ((arg as StockHostProvider).invoke() as ViewModelStoreOwner).viewModelStore.let { store ->
                val fragment = owner as StockFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(GraphicSelectionViewModel::class, store, extras, scope)
            }
        }
        // Unlike case 26, the store comes from the provider's owner property, not from invoke.
        27 -> {
            (arg as StockHostProvider).owner.viewModelStore.let { store ->
                val fragment = owner as StockFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(StockCategoryController::class, store, extras, scope)
            }
        }
        // Here qp.h_2's invoke supplies the store owner, whereas in case 17 the same type's e
        // field does.
        28 -> {
            ((arg as qp.h_2).invoke() as ViewModelStoreOwner).viewModelStore.let { store ->
                val fragment = owner as TemplateListFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = com.facebook.appevents.g_2.p(fragment)
                fj.m_2.A(TemplateController2::class, store, extras, scope)
            }
        }
        else -> {
            // The fallback for every other caseId invokes arg's c as a Function0 and casts the
            // result to sp.b0_2. If c is not a Function0 or the result has another type, it throws
            // ClassCastException.
            val type = ((arg as sp.d0_2).c as Function0<*>).invoke() as sp.b0_2
            type
        }
    }
}

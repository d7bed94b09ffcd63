/*
 * Returns one value chosen by category from two captured objects, fragment and arguments, whose
 * actual types differ in each branch. Categories 4, 5, 13, 16, 17 and the fallback branch resolve
 * a view model. Each takes a ViewModelStore from an owner that arguments produces or holds, then
 * passes the view model class, that store, the fragment's default creation extras and a value
 * derived from the fragment to fj.m_2.A. The remaining categories read Java reflection data, walk
 * the slots of a hash-based set, write Compose float states, or build text. Every branch casts its
 * inputs, so a mismatched category fails with ClassCastException.
 */
package app.remove.eraseresult

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.lifecycle.ViewModelStoreOwner
import app.remove.child.ChildFragment
import app.remove.child.ChildOwnerProducer
import app.remove.child.ChildViewModel
import app.remove.host.HostFragment
import app.remove.host.HostViewModel
import app.remove.restoration.RestorationFragment
import app.remove.restoration.RestorationStepFragment
import qualedor.RestorationViewModel
import qualedor.ViewModelInitializer
import app.remove.screen.ScreenFragment
import app.remove.screen.ScreenViewModel
import com.unity3d.services.analytics.fcp.AaMhtT
import f2.t0_2
import gq.h0_2
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelEditorFragment
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment
import sp.o0_2
import sp.z0_2
import t0.a2_2
import t0.c3_2
import t0.d3_2
import wn.f1_2
import wn.o1_2
import wn.p1_2
import x.n0_2

/** The view-model and reflection branches the shrinker merged into LazyViewModelProvider that no caller in the build uses (only categories 0 and 1 are built: VelvaVelEditorFragment, VelvaVelResultFragment), moved here verbatim. */
class LazyViewModelProviderMerged(
    private val category: Int,
    private val fragment: Any?,
    private val arguments: Any?
)
{
    operator fun invoke(): Any {
        when (category) {
            2 -> {
                val sheetState = fragment as c3_2
                // The function stored in c.d is asked whether it accepts PartiallyExpanded. Only
                // on true is an a2_2 built from the sheet state and passed with arguments to
                // gq.i0_2.x.
                if ((sheetState.c.d as (Any?) -> Any?).invoke(
                        d3_2.PartiallyExpanded
                    ) as Boolean
                ) {
                    val expandJob = a2_2(
                        sheetState,
                        null
                    )
                    gq.i0_2.x(arguments as lq.e_2, null, null, expandJob, 3)
                }
                // True is returned whether or not the job was started.
                return true
            }

            3 -> {
                // A null value in e is treated as an empty list, which yields an empty result.
                // Otherwise each element becomes one output item through q0 with arguments, so
                // order and size are kept.
                val value = (((fragment as tp.j).e.value) ?: emptyList<Any?>()) as List<*>

                return value.map { (it as z0_2).q0(arguments as tp.g_2) }
            }

            4 -> {
                // Categories 4 and 5 differ only in the fragment type they cast to. Both resolve
                // RestorationViewModel in the store of the owner that the ViewModelInitializer
                // returns when invoked.
                val viewModelStore =
                    ((arguments as ViewModelInitializer).invoke() as ViewModelStoreOwner).viewModelStore
                fragment as RestorationFragment
                return fj.m_2.A(
                    RestorationViewModel::class,
                    viewModelStore,
                    fragment.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(fragment)
                )
            }

            5 -> {
                val viewModelStore =
                    ((arguments as ViewModelInitializer).invoke() as ViewModelStoreOwner).viewModelStore
                fragment as RestorationStepFragment
                return fj.m_2.A(
                    RestorationViewModel::class,
                    viewModelStore,
                    fragment.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(fragment)
                )
            }

            6 -> {
                val it = fragment as mt.g0_2
                val delegate = it.n as u0.n_2
                val stopTime = it.d().c(arguments)
                // A NaN result from c skips both writes and the call to h. g(arguments) still runs
                // in every case.
                if (!stopTime.isNaN()) {
                    // On a real number, j takes the stop time and k is reset to 0 before h(null)
                    // is called.
                    val target = delegate.a
                    (target.j as ParcelableSnapshotMutableFloatState).m(stopTime)
                    (target.k as ParcelableSnapshotMutableFloatState).m(0.0f)
                    it.h(null)
                }
                it.g(arguments)
                return Unit
            }

            7 -> {
                val classQualifiedName = arguments as String
                // The z_2 is sized by the number of entries in a. Each entry's name is then passed
                // to j with false, in a's iteration order.
                val filter = uq.z_2(classQualifiedName, (fragment as uq.a0_2).a.size)
                for (filterName in fragment.a) {
                    filter.j(filterName.name, false)
                }
                return filter
            }

            8 -> {
                (fragment as iq.i_2).k(arguments)
                return Unit
            }

            9 -> {
                val classes = (fragment as t.e0_2).b
                val states = fragment.a
                // s is states.size - 2, so the last element of states is never scanned as a group.
                // With fewer than two elements, s is negative and the set is not walked.
                val s = states.size - 2
                // Visits every full slot of the set, one group of eight control bytes at a time
                if (s >= 0) {
                    var i = 0
                    while (true) {
                        var slotMask = states[i]
                        val outputMask = (slotMask.inv() shl 7) and slotMask
                        // The whole group is skipped when the bit test on outputMask holds for all
                        // of its bytes; otherwise its bytes are checked one by one.
                        if (outputMask and -9187201950435737472L != -9187201950435737472L) {
                            // (i - s).inv() is negative exactly when i >= s, so b is 7 for the
                            // group at s and 8 for every earlier one. For example, with s = 2,
                            // groups 0 and 1 check eight bytes and group 2 checks seven.
                            val b = 8 - ((i - s).inv() ushr 31)
                            for (j in 0 until b) {
                                // A low byte below 128 has its top bit clear and marks a visited
                                // slot. Its element sits at index i * 8 + j, so group 1, byte 3
                                // reads classes[11]; shifting by 8 then exposes the next byte.
                                if (slotMask and 0xFFL < 128L) {
                                    val element = classes[(i shl 3) + j]
                                    (arguments as w0.t_2).x(element)
                                }
                                slotMask = slotMask shr 8
                            }
                            // A shortened last group ends the walk here. When that group was
                            // skipped instead, the i == s check below ends it.
                            if (b != 8) break
                        }
                        if (i == s) break
                        i++
                    }
                }
                return Unit
            }

            10 -> {
                val classId = (fragment as sp.b0_2).l0().b()
                // Only a co.e_2 is handled. Any other value throws h0_2 with its message prefix
                // and the classId appended.
                when (classId) {
                    is co.e_2 -> {
                        val kClass = p1_2.k(classId)

                        arguments as wn.p_2
                        if (kClass != null) {
                            // When the direct superclass of arguments.e.m.c equals kClass, its
                            // generic superclass is returned. Otherwise kClass is located among
                            // the implemented interfaces, and the generic interface at that same
                            // index is returned.
                            val superClass =
                                if (arguments.e.m.c.superclass == kClass) {
                                    arguments.e.m.c.genericSuperclass
                                } else {
                                    val index = an.n_2.W(
                                        kClass,
                                        arguments.e.m.c.interfaces
                                    )
                                    if (index >= 0) {
                                        arguments.e.m.c.genericInterfaces[index]
                                    } else {
                                        // An index below zero means kClass is neither the
                                        // superclass nor an interface, so no type is returned and
                                        // h0_2 is thrown.
                                        throw h0_2(
                                            "No superclass of " + arguments.e + " in Java reflection for " + classId
                                        )
                                    }
                                }

                            return superClass
                        } else {
                            // A null kClass from p1_2.k also ends in h0_2, with a message naming
                            // both arguments.e and the classId.
                            throw h0_2(
                                "Unsupported superclass of " + arguments.e + ": " + classId
                            )
                        }
                    }

                    else -> {
                        throw h0_2(
                            AaMhtT.wHUzxKIIeKBKeZW + classId
                        )
                    }
                }
            }

            11 -> {
                val memberName = arguments as String
                val ownerKlass = (fragment as wn.a0_2).h
                val exactArity = fragment.i
                // The name <init> takes the candidate list from ownerKlass.j() instead of the name
                // lookup through k. Either list is then narrowed to members whose a() result
                // equals fragment.i.
                val lookupSignature = arguments == "<init>"
                val members =
                    if (lookupSignature) an.r_2.F1(ownerKlass.j()) else ownerKlass.k(
                        bp.f_2.e(memberName)
                    )
                val filteredMembers = members.filter { member ->
                    o1_2.c(member as co.s_2).a() == exactArity
                }

                // Exactly one member must remain. Zero or several matches throw h0_2, whose
                // message gets the newline-separated text of all candidates from an.r_2.i1, or
                // says no members found when that text is empty.
                if (filteredMembers.size != 1) {
                    val appendedClasses =
                        an.r_2.i1(members, "\n", null, null, wn.b_2.g, 30)
                    throw h0_2(
                        "Function '" + memberName + "' (JVM signature: " + exactArity + ") not resolved in " + ownerKlass + ':' + (if (appendedClasses.isEmpty()) " no members found" else "\n" + appendedClasses)
                    )
                }

                return an.r_2.v1(filteredMembers) as co.s_2
            }

            12 -> {
                val parameters = (fragment as f1_2).d.Z()

                when {
                    // With no parameters, an empty list comes back before any lazy value is made.
                    parameters.isEmpty() -> {
                        return emptyList<Any?>()
                    }
                    else -> {
                        // lazyJavaTypes is created once, before the mapping, and shared by the
                        // producer of every parameter.
                        val lazyJavaTypes = v8.f_2.X(
                            zm.j.PUBLICATION,
                            ViewModelInitializer(
                                this, 9
                            )
                        )
                        return parameters.mapIndexed { i, item ->
                            val typeProjection = item as o0_2

                            // A projection whose c() is true maps to the shared tn.y_2.c. All
                            // others wrap their type b() with a producer that is null whenever
                            // arguments is null.
                            if (typeProjection.c()) {
                                tn.y_2.c
                            } else {
                                val projectedType = typeProjection.b()
                                val javaTypeProducer = if (arguments == null) {
                                    null
                                } else {
                                    uq.y_2(i, 1, this, lazyJavaTypes)
                                }
                                val effectiveType = f1_2(
                                    projectedType,
                                    javaTypeProducer
                                )
                                // The result of w.i_2.d on a() picks the variance: 0 invariant, 1
                                // in, 2 out. Any other result throws ab.h0_2.
                                when (w.i_2.d(typeProjection.a())) {
                                    0 -> tn.y_2(tn.z_2.INVARIANT, effectiveType)
                                    1 -> tn.y_2(tn.z_2.IN, effectiveType)
                                    2 -> tn.y_2(tn.z_2.OUT, effectiveType)
                                    else -> throw ab.h0_2(false, 20)
                                }
                            }
                        }
                    }
                }
            }

            13 -> {
                val viewModelStore =
                    ((arguments as ViewModelInitializer).invoke() as ViewModelStoreOwner).viewModelStore
                fragment as HostFragment
                // Like categories 4 and 5, but the fragment is a HostFragment and the class
                // resolved is HostViewModel.
                return fj.m_2.A(
                    HostViewModel::class,
                    viewModelStore,
                    fragment.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(fragment)
                )
            }

            14 -> {
                val delegate = t0_2.a
                // The value computed from arguments and t0_2.a is written into the a field of the
                // object in fragment, and the branch returns Unit.
                val value = h2.g_2.e(arguments as n0_2, delegate)
                (fragment as kotlin.jvm.internal.b0_2).a = value
                return Unit
            }

            15 -> {
                val m = fragment as Class<*>
                val k = arguments as Map<*, *>

                // The text starts with '@' and the class's canonical name. an.r_2.g1 then appends
                // the map entries to the same builder with ', ' as separator and '(' and ')'
                // around them.
                return buildString {
                    append('@')
                    append(m.canonicalName)
                    an.r_2.g1(k.entries, this, ", ", "(", ")", xn.c_2.d, 48)
                }
            }

            // Categories 16 and 17 both cast to ChildFragment. Category 16 resolves HostViewModel
            // in the store of the owner returned when the producer is invoked.
            16 -> {
                val viewModelStore =
                    ((arguments as ChildOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                fragment as ChildFragment
                return fj.m_2.A(
                    HostViewModel::class,
                    viewModelStore,
                    fragment.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(fragment)
                )
            }

            17 -> {
                // Category 17 reads the store of the producer's own fragment without invoking the
                // producer, and resolves ChildViewModel there.
                val viewModelStore = (arguments as ChildOwnerProducer).fragment.viewModelStore
                fragment as ChildFragment
                return fj.m_2.A(
                    ChildViewModel::class,
                    viewModelStore,
                    fragment.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(fragment)
                )
            }

            else -> {
                // Every category without its own branch lands here. The store comes from the
                // ScreenFragment held as the initializer's target, without invoking the
                // initializer.
                val viewModelStore = ((arguments as ViewModelInitializer).target as ScreenFragment).viewModelStore
                fragment as ScreenFragment
                return fj.m_2.A(
                    ScreenViewModel::class,
                    viewModelStore,
                    fragment.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(fragment)
                )
            }
        }
    }
}

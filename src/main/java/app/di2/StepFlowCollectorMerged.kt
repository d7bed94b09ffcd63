// Moved word for word out of StepFlowCollector.kt (split of a shrunk merge): the steps no caller in the
// start closure uses (0, 1, 6, 7, 9-13, 15, 18). Not compiled: see left-out.txt.

package app.di2

import kotlinx.coroutines.flow.FlowCollector

// Shared collector: stepId selects the mapping or filter applied to each value before it is
// forwarded to upstream.
class StepFlowCollector(
    @JvmField val upstream: FlowCollector<Any?>,
    @JvmField val stepId: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each step casts value to the type its upstream flow carries. A stepId not listed here
        // emits nothing, so every value is dropped.
        when (stepId) {
            0 -> {
                val v = value as o1.f_2
                val target: m9.h_2? = run {
                    // Packed (NaN, NaN): the unspecified value
                    if (v.a_5 == 9205357640488583168L) return@run m9.h_2.c
                    // Both parts that o1.f_2.d and o1.f_2.b read from a_5 must be at least 0.5, or
                    // nothing is emitted. For example, parts 0.3 and 10 give null and the value is
                    // dropped.
                    if (!(o1.f_2.d(v.a_5) >= 0.5 && o1.f_2.b(v.a_5) >= 0.5)) return@run null
                    val width = o1.f_2.d(v.a_5)
                    // Each side is chosen on its own. A finite part is wrapped through on.a_2.y
                    // and m9.a_2, and an infinite one becomes m9.b_2.a.
                    val widthDimension: on.a_2 =
                        if (width.isFinite()) m9.a_2(on.a_2.y(o1.f_2.d(v.a_5))) else m9.b_2.a
                    val height = o1.f_2.b(v.a_5)
                    val heightDimension: on.a_2 =
                        if (height.isFinite()) m9.a_2(on.a_2.y(o1.f_2.b(v.a_5))) else m9.b_2.a
                    m9.h_2(widthDimension, heightDimension)
                }
                if (target != null) upstream.emit(target)
            }
            1 -> {
                val v = value as app.collage.CollageUiState
                // The selected template is forwarded even when it is null, so collectors also see
                // a cleared selection.
                val target: ixvelio.app.remove.melvovan.data.template.Template? = v.selectedTemplate
                upstream.emit(target)
            }
            6 -> {
                val v = value as Boolean
                // Only false values pass on; true is dropped.
                val target: Boolean = v == false
                if (target) upstream.emit(v)
            }
            7 -> {
                val v = value as app.removebg.state.ProcessingState
                // Every processing state except ProcessingPickImage is forwarded.
                val target: Boolean = (v is app.removebg.state.ProcessingPickImage) == false
                if (target) upstream.emit(v)
            }
            9 -> {
                val v = value as n7.r0
                upstream.emit(
                    n7.l2_2(
                        jq.r_2(
                            jq.t_2(
                                n7.p0(v, null),
                                v.b.f as AiArtPreset
                            ),
                            n7.q0(v, null),
                        ),
                        v.a.b,
                        v.a.c,
                        listeners.PagingListener(v, 22),
                    )
                )
            }
            10 -> {
                // The pair's second value is forwarded, and pairs whose second value is null are
                // skipped.
                val v = value as kotlin.Pair<*, *>
                val target: Any? = v.second
                if (target != null) upstream.emit(target)
            }
            11 -> {
                val v = value as config.FeatureFlags
                // The int under "editor_preview" is emitted as it comes, null included. Steps 13
                // ("hair_ai") and 15 read their flag the same way.
                val target: Int? = v.getInt("editor_preview")
                upstream.emit(target)
            }
            12 -> {
                val v = value as app.editor.background.AssistantUiState
                // A state passes only once isAnalyzingImage is false, so states during analysis
                // never reach upstream.
                if (v.isAnalyzingImage == false) upstream.emit(v)
            }
            13 -> {
                val v = value as config.FeatureFlags
                val target: Int? = v.getInt("hair_ai")
                upstream.emit(target)
            }
            15 -> {
                val v = value as config.FeatureFlags
                val target: Int? = v.getInt("editor_preview")
                upstream.emit(target)
            }
            18 -> {
                val v = value as Boolean
                // Only true values pass on, the mirror of step 6.
                val target: Boolean = v == true
                if (target) upstream.emit(v)
            }
        }
    }
}

package reorderable.drag

import app.media.drm.SnapshotStateFactory
import P7.K_2
import P7.e_2
import P7.f_2
import P7.g_2

internal class VisibleItemsFlowCollector(val state: ReorderableState) {
    suspend operator fun invoke(collector: f_2<Any?>, enabled: Boolean) {
        // Layout info is read through a snapshot flow only while enabled; otherwise g_2(null) is
        // used instead.
        val flow: e_2<Any?> = when {
            enabled -> SnapshotStateFactory.createFlow { state.layoutInfo }
            else -> g_2(null)
        }
        // K_2 collectors are not accepted
        if (collector is K_2) throw NullPointerException()
        flow.b(collector)
    }
}

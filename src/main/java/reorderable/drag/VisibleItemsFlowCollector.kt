@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reorderable.drag

import app.media.drm.SnapshotStateFactory
import org.burnoutcrew.reorderable.ReorderableLazyListState
import kotlinx.coroutines.flow.ThrowingCollector as K_2
import kotlinx.coroutines.flow.Flow as e_2
import kotlinx.coroutines.flow.FlowCollector as f_2
import kotlinx.coroutines.flow.flowOf as g_2

internal class VisibleItemsFlowCollector(val state: ReorderableLazyListState) {
    suspend operator fun invoke(collector: f_2<Any?>, enabled: Boolean) {
        // Layout info is read through a snapshot flow only while enabled; otherwise g_2(null) is
        // used instead.
        val flow: e_2<Any?> = when {
            enabled -> SnapshotStateFactory.createFlow { state.listState.layoutInfo }
            else -> g_2(null)
        }
        // K_2 collectors are not accepted
        if (collector is K_2) throw collector.e
        flow.collect(collector)
    }
}

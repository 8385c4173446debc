@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reorderable.drag

import app.media.drm.SnapshotStateFactory
import org.burnoutcrew.reorderable.ReorderableLazyListState
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class VisibleItemsFlowCollector(val state: ReorderableLazyListState) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, enabled: Boolean) {
        // Layout info is read through a snapshot flow only while enabled; otherwise flowOf(null) is
        // used instead.
        val flow: Flow<Any?> = when {
            enabled -> SnapshotStateFactory.createFlow { state.listState.layoutInfo }
            else -> flowOf(null)
        }
        // ThrowingCollectors are not accepted
        if (collector is ThrowingCollector) throw collector.e
        flow.collect(collector)
    }
}

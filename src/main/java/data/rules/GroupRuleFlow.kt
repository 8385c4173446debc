/*
 * Wraps a Flow of grouped rules so that each emitted list is rebuilt with every group's rules
 * sorted by ascending priority. collect installs a collector that builds new lists before passing
 * them downstream.
 */
package data.rules

import data.grouped.GroupWithRules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupRuleFlow(private val upstream: Flow<List<GroupWithRules>>) : Flow<List<GroupWithRules>> {

    class GroupRuleCollector(private val downstream: FlowCollector<List<GroupWithRules>>) : FlowCollector<List<GroupWithRules>> {

        // Emits every group with its rules sorted by priority
        override suspend fun emit(value: List<GroupWithRules>) {
            val delegated: MutableList<GroupWithRules> = ArrayList(value.size)
            for (group in value) {
                // sortedWith is stable, so rules with equal priority keep their upstream order.
                delegated.add(GroupWithRules(group.group, group.rules.sortedWith(PriorityComparator())))
            }
            downstream.emit(delegated)
        }
    }

    override suspend fun collect(collector: FlowCollector<List<GroupWithRules>>) {
        upstream.collect(GroupRuleCollector(collector))
    }
}

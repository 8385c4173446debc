/*
 * Walks node chains from an attached TraversableNode and passes each TraversableNode that has the
 * same traverseKey and for which f_2.d(node, candidate) holds to a callback. visitChildren and
 * visitSubtree drain a work list in branches, seeded from node.node.f or by
 * NodeChainUtils.addChildren. visitAncestors instead moves through layoutNode.x(). Kind-bit tests
 * on c and d_4 decide which nodes and branches are examined. A DelegatingNode that is not itself
 * traversable is opened by scanning its delegates, and any extra matches are parked in a side
 * vector and taken back through NodeChainUtils.pop.
 */
package app.ui.nodes

import J8.f_2
import U.c_2
import androidx.compose.ui.node.e_2

// 0x40000 is the kind bit of traversable nodes in the kind sets below.

fun canMeasureIndependently(layoutNode: e_2) =
    layoutNode.c != null &&
            (layoutNode.x()?.c == null ||
                    layoutNode.z.b)

/**
 * Nothing below a branch whose d_4 has the bit is reached, because such a branch is never passed
 * to addChildren. Within its chain, only the first node whose c has the bit is handled. A false
 * callback result ends the whole walk.
 */
fun visitChildren(node: TraversableNode, callback: (TraversableNode) -> Boolean) {
    // Requires node.node.m to be true; otherwise check throws IllegalStateException before
    // branches is built.
    check(node.node.m) { "visitChildren called on an unattached node" }
    val branches = c_2(arrayOfNulls<androidx.compose.ui.e_2.c_2>(16))
    val firstChild: androidx.compose.ui.e_2.c_2? = node.node.f
    if (firstChild == null) {
        NodeChainUtils.addChildren(branches, node.node)
    } else {
        branches.b(firstChild)
    }
    while (branches.k()) {
        val branch: androidx.compose.ui.e_2.c_2 = branches.m(branches.c - 1)
        // If the bit is missing from d_4, the branch is expanded through addChildren and its own
        // chain is not scanned.
        if ((branch.d_4 and 0x40000) == 0) {
            NodeChainUtils.addChildren(branches, branch)
            continue
        }
        var child: androidx.compose.ui.e_2.c_2? = branch
        while (child != null) {
            // child moves through f until a node's c has the bit. The break after the inner loop
            // then leaves this chain, so later nodes in it are not visited.
            if ((child.c and 0x40000) != 0) {
                var mutableVector: c_2<androidx.compose.ui.e_2.c_2>? = null
                while (child != null) {
                    if (child is TraversableNode) {
                        // If the callback returns true, or the node does not match, the next node
                        // comes from NodeChainUtils.pop(mutableVector).
                        if (node.traverseKey == child.traverseKey &&
                            f_2.d(node, child) &&
                            !callback(child)
                        ) {
                            return
                        }
                    } else if ((child.c and 0x40000) != 0 && child is DelegatingNode) {
                        // Example: delegates A (bit), B (no bit), C (bit). A becomes child and B
                        // is passed over. C makes count 2, so a new vector gets A then C, and
                        // child becomes null.
                        var d: androidx.compose.ui.e_2.c_2? = child.delegate
                        var count = 0
                        while (d != null) {
                            if ((d.c and 0x40000) != 0) {
                                count++
                                if (count == 1) {
                                    child = d
                                } else {
                                    if (mutableVector == null) {
                                        mutableVector = c_2(arrayOfNulls<androidx.compose.ui.e_2.c_2>(16))
                                    }
                                    if (child != null) {
                                        mutableVector.b(child)
                                        child = null
                                    }
                                    mutableVector.b(d)
                                }
                            }
                            d = d.f
                        }
                        // With exactly one match, child already holds it, and continue re-tests it
                        // without popping. With zero or several matches, the pop below supplies
                        // the next node.
                        if (count == 1) {
                            continue
                        }
                    }
                    child = NodeChainUtils.pop(mutableVector)
                }
                break
            }
            child = child.f
        }
    }
}

/**
 * Unlike visitChildren, every node with the bit in a branch's chain is examined, and branches are
 * expanded afterwards, so the walk reaches the whole subtree.
 */
fun visitSubtree(
    node: TraversableNode,
    callback: (TraversableNode) -> TraversalAction
) {
    check(node.node.m) { "visitSubtreeIf called on an unattached node" }
    val branches = c_2(arrayOfNulls<androidx.compose.ui.e_2.c_2>(16))
    val firstChild: androidx.compose.ui.e_2.c_2? = node.node.f
    if (firstChild == null) {
        NodeChainUtils.addChildren(branches, node.node)
    } else {
        branches.b(firstChild)
    }
    outer@ while (branches.k()) {
        val branch: androidx.compose.ui.e_2.c_2 = branches.m(branches.c - 1)
        if ((branch.d_4 and 0x40000) != 0) {
            var child: androidx.compose.ui.e_2.c_2? = branch
            while (child != null) {
                if ((child.c and 0x40000) != 0) {
                    var current: androidx.compose.ui.e_2.c_2? = child
                    var mutableVector: c_2<androidx.compose.ui.e_2.c_2>? = null
                    while (current != null) {
                        if (current is TraversableNode) {
                            // A TraversableNode that does not match is treated as
                            // ContinueTraversal, so it can neither stop nor prune the walk.
                            val action =
                                if (node.traverseKey == current.traverseKey && f_2.d(node, current)) {
                                    callback(current)
                                } else {
                                    TraversalAction.ContinueTraversal
                                }
                            // SkipSubtreeAndContinueTraversal jumps to the next branch. This skips
                            // both the rest of this chain and the addChildren call below, so this
                            // branch's children are never queued.
                            if (action == TraversalAction.CancelTraversal) {
                                return
                            }
                            if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                continue@outer
                            }
                        } else if ((current.c and 0x40000) != 0 && current is DelegatingNode) {
                            var d: androidx.compose.ui.e_2.c_2? = current.delegate
                            var count = 0
                            while (d != null) {
                                if ((d.c and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = d
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = c_2(arrayOfNulls<androidx.compose.ui.e_2.c_2>(16))
                                        }
                                        if (current != null) {
                                            mutableVector.b(current)
                                            current = null
                                        }
                                        mutableVector.b(d)
                                    }
                                }
                                d = d.f
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = NodeChainUtils.pop(mutableVector)
                    }
                }
                child = child.f
            }
        }
        // Runs for every branch that was not skipped, including branches whose d_4 lacks the bit.
        NodeChainUtils.addChildren(branches, branch)
    }
}

/**
 * Within each layout node, child follows e. The walk then moves to layoutNode.x() and restarts at
 * that node's y.d, ending when x() returns null. A false callback result returns at once.
 */
fun visitAncestors(
    node: TraversableNode,
    callback: (TraversableNode) -> Boolean
) {
    check(node.node.m) { "visitAncestors called on an unattached node" }
    // The first chain is entered at node.node.e, not at node itself.
    var child: androidx.compose.ui.e_2.c_2? = node.node.e
    var layoutNode: e_2? = NodeChainUtils.requireLayoutNode(node)

    while (layoutNode != null) {
        // If y.e.d_4 of a layout node lacks the bit, its whole chain is skipped.
        if ((layoutNode.y.e.d_4 and 0x40000) != 0) {
            while (child != null) {
                if ((child.c and 0x40000) != 0) {
                    var delegate: androidx.compose.ui.e_2.c_2? = child
                    var mutableVector: c_2<androidx.compose.ui.e_2.c_2>? = null
                    while (delegate != null) {
                        if (delegate is TraversableNode) {
                            if (node.traverseKey == delegate.traverseKey &&
                                f_2.d(node, delegate) &&
                                !callback(delegate)
                            ) {
                                return
                            }
                        } else if ((delegate.c and 0x40000) != 0 && delegate is DelegatingNode) {
                            // Same unrolling as in visitChildren, with the branches swapped: the
                            // first matching delegate replaces delegate, and later ones are queued
                            // together with it.
                            var d: androidx.compose.ui.e_2.c_2? = delegate.delegate
                            var count = 0
                            while (d != null) {
                                if ((d.c and 0x40000) != 0) {
                                    count++
                                    if (count != 1) {
                                        if (mutableVector == null) {
                                            mutableVector = c_2(arrayOfNulls<androidx.compose.ui.e_2.c_2>(16))
                                        }
                                        if (delegate != null) {
                                            mutableVector.b(delegate)
                                            delegate = null
                                        }
                                        mutableVector.b(d)
                                    } else {
                                        delegate = d
                                    }
                                }
                                d = d.f
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        delegate = NodeChainUtils.pop(mutableVector)
                    }
                }
                child = child.e
            }
        }
        layoutNode = layoutNode.x()
        child = layoutNode?.y?.d
    }
}

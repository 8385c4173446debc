/*
 * Collects standalone helpers: argument checks, a key lookup over the parallel arrays of b_2, a
 * recursive copy of a k_2 node tree into o0.c_2 groups, a walk up the view tree for an editor
 * hint, and pixel conversions. rememberNodeState ties several of these together. It builds a group
 * with addChildren, sizes it through the composer's density, and keeps the resulting n_2 in the
 * composer until the key j or the density changes. EmptySampleStream is a fixed q_2 implementation
 * that holds no data.
 */
package app.utils

import A.r0_2
import A0.T0_2
import A0.s0_2
import android.os.Build
import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.media3.decoder.DecoderInputBuffer
import f2.A_2
import k0.t_2
import m2.q_2
import o0.k_2
import o0.n_2
import o0.o_2
import p.h0_2
import s.b_2
import t.a_2
import v.r_2
import java.util.ConcurrentModificationException

/**
 * Allocates a and b with the same length, so index i in both describes one entry; c, the count
 * that indexOfKey reads, is left unchanged.
 */
inline fun b_2.createArrays(size: Int) {
    this.a = IntArray(size)
    this.b = arrayOfNulls(size)
}

/**
 * The message comes first, and IllegalArgumentException carrying it is thrown only when condition
 * is false.
 */
fun requireWithMessage(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Zero passes; only negative values throw, and the exception has no message.
 */
fun checkNonNegative(value: Int) {
    if (value < 0) {
        throw IllegalArgumentException()
    }
}

fun checkNotNullWithMessage(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Fills the object returned by c() slot by slot, for indices below its b(), with this receiver's
 * a(i), then returns that object.
 */
fun r_2.copyVector(): r_2 {
    val copy = this.c()
    val size = copy.b()
    for (i in 0 until size) {
        copy.e(i, this.a(i))
    }
    return copy
}

/**
 * Looks up hash among the first c slots of a, then compares key against b at the slot found and at
 * its neighbours with the same hash. It returns the matching index, the negative result of a_2.a
 * unchanged, or end.inv() when the hash exists but no key matches. For example, a run of equal
 * hashes covering indices 2 to 4 gives end = 5 and a result of -6.
 */
fun b_2.indexOfKey(key: Any?, hash: Int): Int {
    val size = this.c
    // An empty receiver answers -1 without reading the arrays.
    if (size == 0) {
        return -1
    }
    var index = try {
        a_2.a(this.c, hash, this.a)
    } catch (e: IndexOutOfBoundsException) {
        throw ConcurrentModificationException()
    }
    if (index < 0) {
        return index
    }
    if (key == this.b[index]) {
        return index
    }
    // Entries with equal hashes are adjacent: search forward, then backward.
    var end = index + 1
    while (end < size && this.a[end] == hash) {
        if (key == this.b[end]) {
            return end
        }
        end++
    }
    // The slot found first was already compared above, so the backward scan starts one before it.
    index--
    while (index >= 0 && this.a[index] == hash) {
        if (key == this.b[index]) {
            return index
        }
        index--
    }
    // The inverted value encodes the slot just after the run of equal hashes.
    return end.inv()
}

/**
 * Mirrors each child of vectorGroup.j at the same index i in group: an o_2 becomes an o0.f_2, and
 * a k_2 becomes a new o0.c_2 that is filled recursively. Children of any other type are skipped,
 * and group.e is not called for their index.
 */
fun addChildren(group: o0.c_2, vectorGroup: k_2) {
    val count = vectorGroup.j.size
    for (i in 0 until count) {
        val node = vectorGroup.j[i]
        when (node) {
            is o_2 -> {
                // c() is called after each field or flag assignment, so every copied value passes
                // through it before the next one is set.
                val pathComponent = o0.f_2()
                pathComponent.d = node.b
                pathComponent.n = true
                pathComponent.c()
                pathComponent.s.o(node.c)
                pathComponent.c()
                pathComponent.c()
                pathComponent.b = node.d
                pathComponent.c()
                pathComponent.c = node.e
                pathComponent.c()
                pathComponent.g = node.f
                pathComponent.c()
                pathComponent.e = node.g
                pathComponent.c()
                pathComponent.f = node.h
                pathComponent.o = true
                pathComponent.c()
                pathComponent.h = node.i
                pathComponent.o = true
                pathComponent.c()
                pathComponent.i = node.j
                pathComponent.o = true
                pathComponent.c()
                pathComponent.j = node.k
                pathComponent.o = true
                pathComponent.c()
                pathComponent.k = node.l
                pathComponent.p = true
                pathComponent.c()
                pathComponent.l = node.m
                pathComponent.p = true
                pathComponent.c()
                pathComponent.m = node.n
                pathComponent.p = true
                pathComponent.c()
                group.e(i, pathComponent)
            }

            is k_2 -> {
                val childGroup = o0.c_2()
                childGroup.k = node.a
                childGroup.c()
                childGroup.l = node.b
                childGroup.s = true
                childGroup.c()
                childGroup.o = node.e
                childGroup.s = true
                childGroup.c()
                childGroup.p = node.f
                childGroup.s = true
                childGroup.c()
                childGroup.q = node.g
                childGroup.s = true
                childGroup.c()
                childGroup.r = node.h
                childGroup.s = true
                childGroup.c()
                childGroup.m = node.c
                childGroup.s = true
                childGroup.c()
                childGroup.n = node.d
                childGroup.s = true
                childGroup.c()
                childGroup.f = node.i
                childGroup.g = true
                childGroup.c()
                // Recursion depth follows the nesting depth of the k_2 tree.
                addChildren(childGroup, node)
                group.e(i, childGroup)
            }
        }
    }
}

internal fun updateHintText(
    inputConnection: InputConnection?,
    editorInfo: EditorInfo,
    view: View
) {
    // Fills in a hint only when a connection exists and no hint is set, so an existing hint is
    // kept.
    if (inputConnection != null && editorInfo.hintText == null) {
        var currentParent = view.parent
        // The nearest h0_2 ancestor wins. The loop ends at the first parent that is not a View, so
        // without an h0_2 ancestor hintText stays null.
        while (currentParent is View) {
            if (currentParent is h0_2) {
                editorInfo.hintText = currentParent.a()
                return
            }
            currentParent = currentParent.parent
        }
    }
}

// Returns the cached painter, rebuilding it when the key or the density changes.
fun o0.d_2.rememberNodeState(composer: S.h_2): n_2 {
    // This group is closed by the last C() call; the f call below pairs with the first C().
    composer.f(1413834416)
    val density = composer.H(s0_2.e_4) as T0.c_2
    val key = this.j
    composer.f(511388516)
    // `or` evaluates both G calls, so the composer checks the key and the density every time,
    // which a short-circuit || would not do.
    val changed = composer.G(key) or composer.G(density)
    var cached = composer.g()
    // The sentinel means nothing has been stored yet, so the first composition always builds the
    // painter.
    if (changed || cached === S.h_2.a_2.a) {
        val group = o0.c_2()
        addChildren(group, this.f)
        val computedSize = T0_2.h(density.R(this.b), density.R(this.c))

        val width = this.d
        // NaN in d or e means the computed size is used for that side. For example, d = NaN and e
        // = 12 gives a viewport of the computed width by 12.
        val size = if (width.isNaN()) {
            j0.f_2.d(computedSize)
        } else {
            width
        }

        val height = this.e
        val viewport = T0_2.h(
            size,
            if (height.isNaN()) {
                j0.f_2.b(computedSize)
            } else {
                height
            }
        )

        val painter = n_2(group)
        val tint = this.g
        // The value t_2.h turns tinting off and gives a null filter. Otherwise, Q and newer get
        // the filter from k0.m_2.a.a, while older releases build a PorterDuffColorFilter from the
        // converted tint and blend mode.
        val colorFilter = if (tint != t_2.h) {
            val blendMode = this.h
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                k0.m_2.a.a(tint, blendMode)
            } else {
                PorterDuffColorFilter(
                    r0_2.c0(tint),
                    k0.a_2.b(blendMode),
                )
            }
            k0.l_2(tint, blendMode, filter)
        } else {
            null
        }

        painter.f.setValue(j0.f_2(computedSize))
        painter.g.setValue(this.i)

        val vector = painter.h
        vector.g.setValue(colorFilter)

        vector.i.setValue(j0.f_2(viewport))

        vector.c_4 = this.a

        // Stores the painter so that later recompositions with unchanged inputs return it instead
        // of rebuilding it.
        composer.w(painter)
        cached = painter
    }
    composer.C()
    val result = cached as n_2
    composer.C()
    return result
}

/**
 * Holds no data: b does nothing, g always returns true, and c returns 0.
 */
class EmptySampleStream : q_2 {

    override fun b() {}

    override fun g(): Boolean {
        return true
    }

    override fun c(l: Long): Int {
        return 0
    }

    // Every read reports the end of the stream.
    override fun a(holder: A_2, e: DecoderInputBuffer, bodyEnd: Int): Int {
        e.a = 4
        return -4
    }
}

/**
 * Uses the system display metrics, not an app context, and toInt drops the fractional pixel.
 */
fun fortyDpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt()

/**
 * Adding 0.5 before toInt rounds positive values to the nearest pixel; at density 2.75, 10.dp is
 * 27.5 + 0.5 = 28.
 */
internal val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

inline fun equalInts(v1: Int, v2: Int): Boolean {
    return v1 == v2
}

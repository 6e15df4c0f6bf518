/*
 * Bundles many unrelated two-argument callbacks into one class. The kind given at construction
 * picks one branch of invoke, and target holds the object that branch casts and works on. Each
 * branch casts p1, p2 and target to the types it expects, so pairing a kind with the wrong target
 * fails with a ClassCastException only when the callback runs. The instance holds no state besides
 * kind and target. Branches that lock or compare-and-set do so on objects reached through target.
 */
package app.dispatch

import A7.P3_2
import B0.E0_2
import B0.S0_2
import B0.d_2
import B0.f0_2
import B0.p_2
import B0.x0_2
import android.graphics.RectF
import org.json.JSONObject
import x0.F3_2
import x0.J3_2
import x0.K3_2
import x0.p3_2
import x0.v2_2
import app.membercard.ui.J4

/**
 * kind never changes after construction, so every call on one instance takes the same branch; the
 * 2 passed to Lambda is the arity.
 */
class SwitchFunction2(val kind: Int, val target: Any?) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Wrapping any Function2 selects branch 2, which calls it and then checks and copies the list
     * it returns.
     */
    constructor(function: Function2<*, *, *>) : this(2, function)

    /**
     * Side-effect branches return Unit; the rest return what they compute, and several return null
     * when there is nothing to produce.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val set = p1 as Set<*>
                val recomposer = target as E0_2
                // The scan and the call to t both run while holding the lock on recomposer.b; the
                // continuation t returns is resumed only after the lock is released, so it never
                // runs inside the lock.
                val continuation = synchronized(recomposer.b) {
                    // Changes are recorded only when the state value compares at or above Idle;
                    // otherwise the block yields null and nothing is resumed.
                    if ((recomposer.r.value as x0_2) >= x0_2.Idle) {
                        val changes = recomposer.g
                        // For D0.g_2 the backing arrays are read directly: each metadata long
                        // packs eight one-byte slot entries, and elements holds the matching
                        // values.
                        if (set is D0.g_2) {
                            val scatterSet = set.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // The final metadata entry is not scanned as a group, so lastIndex is
                            // size minus two; an array shorter than two gives a negative value and
                            // skips the walk.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                // walks the occupied slots of each metadata group
                                while (true) {
                                    var slot = metadata[index]
                                    // A group that fails this mask test is skipped as a whole,
                                    // without looking at its bytes.
                                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                        // Every group scans eight slots except the one at
                                        // lastIndex, which scans seven: with lastIndex 2, index 0
                                        // gives (-2).inv() ushr 31 = 0 and bitCount 8, while index
                                        // 2 gives 0.inv() ushr 31 = 1 and bitCount 7.
                                        val bitCount = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (bit in 0 until bitCount) {
                                            // A low byte under 128 marks an occupied slot; its
                                            // element sits at group times eight plus byte
                                            // position, so group 1, byte 3 reads elements[11].
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(index shl 3) + bit]
                                                // Elements of type L0.y_2 are added only when k(1)
                                                // is true; every other element is added
                                                // unconditionally.
                                                if (element !is L0.y_2 || element.k(1)) {
                                                    changes.a(element)
                                                }
                                            }
                                            // Shifts the next slot byte into the low position for
                                            // the following check.
                                            slot = slot shr 8
                                        }
                                        // Only the group at lastIndex is short, so breaking here
                                        // ends the walk.
                                        if (bitCount != 8) break
                                    }
                                    if (index == lastIndex) break
                                    index++
                                }
                            }
                        } else {
                            // Any other Set gets the same k(1) filter through ordinary iteration.
                            for (element in set) {
                                if (element is L0.y_2 && !element.k(1)) continue
                                changes.a(element)
                            }
                        }
                        // The block's value is what t returns, and that value is resumed below.
                        recomposer.t()
                    } else null
                }
                // resumeWith with a Unit success wakes the suspended continuation once, outside
                // the lock.
                if (continuation != null) {
                    (continuation as Qf.l<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            1 -> {
                val set = p1 as Set<*>
                // Same slot walk as branch 0, but it stops at the first element passing the k(4)
                // filter and calls q once with the whole set; if no element passes, q is never
                // called.
                if (set is D0.g_2) {
                    val scatterSet = set.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        // walks the occupied slots of each metadata group
                        while (true) {
                            var slot = metadata[index]
                            if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                val bitCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (bit in 0 until bitCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(index shl 3) + bit]
                                        if (element !is L0.y_2 || element.k(4)) {
                                            (target as Sf.l).q(set)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (bitCount != 8) break
                            }
                            if (index == lastIndex) break
                            index++
                        }
                    }
                    return Unit
                }
                // Fallback for other sets with the same filter; any stops at the first match, so q
                // runs at most once.
                if (set.any { it !is L0.y_2 || it.k(4) }) (target as Sf.l).q(set)
                return Unit
            }
            2 -> {
                val scope = p1 as K0.b_2
                // Calls the wrapped function; when scope.b is present, every non-null item must be
                // accepted by it, and a rejection throws before anything is returned.
                val unpackedItems = (target as Function2<Any?, Any?, List<Any?>>).invoke(scope, p2)
                for (i in 0 until unpackedItems.size) {
                    val item = unpackedItems[i]
                    if (item != null) {
                        val registry = scope.b
                        if (registry != null && !registry.a(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty result becomes null rather than an empty list; a non-empty one is
                // copied into a new ArrayList.
                val restored = if (unpackedItems.isNotEmpty()) java.util.ArrayList(unpackedItems) else null
                return restored
            }
            3 -> {
                val scope = p1 as K0.b_2
                val savedMap = (target as Ld.a_2).invoke(scope, p2) as Map<Any?, Any?>
                val list = java.util.ArrayList<Any?>()
                // Flattens the map into alternating entries, so {a=1, b=2} becomes [a, 1, b, 2] in
                // the map's iteration order; an empty map yields an empty list.
                for ((k, v) in savedMap) { list.add(k); list.add(v) }
                return list
            }
            4 -> {
                val scope = p1 as K0.b_2
                val state = p2 as f0_2
                // Only L0.p_2 states are accepted; any other f0_2 raises IllegalArgumentException
                // with the message shown.
                if (state !is L0.p_2) throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                val restored = state.value
                val original = target as F7.N0_2
                val forward = original.b as Function2<Any?, Any?, Any?>
                // The state's value goes through original.b; a null result yields null, otherwise
                // d_2.O combines it with the state's b() value.
                val restoredState = forward.invoke(scope, restored)
                return if (restoredState != null) d_2.O(restoredState, state.b() as S0_2<Any?>) else null
            }
            5 -> {
                val set = p1 as Set<*>
                // Retry loop that merges the incoming set into the pending value and publishes the
                // result with compareAndSet.
                while (true) {
                    val lv = target as L0.v_2
                    val pending = lv.b
                    val oldValue = pending.get()
                    // A null pending value takes set as it is; a pending Set goes with set to
                    // ie.p_2.k, and a pending List goes with set to ie.x_2.f0; any other type
                    // reaches d_2.y and then a throw.
                    val newValue: Collection<Any?> = when {
                        oldValue == null -> set as Collection<Any?>
                        oldValue is Set<*> -> ie.p_2.k(arrayOf<Set<*>>(oldValue, set)) as Collection<Any?>
                        oldValue is List<*> -> ie.x_2.f0(oldValue as Collection<Any?>, ie.o_2.c(set) as Iterable<Any?>) as Collection<Any?>
                        else -> { d_2.y("Unexpected notification"); throw NullPointerException() }
                    }
                    // The inner loop retries the same newValue while the reference is unchanged;
                    // once another thread swaps it, the outer loop rebuilds newValue from the
                    // fresh value, so a concurrent notification is not overwritten.
                    do {
                        val casSuccess = pending.compareAndSet(oldValue, newValue)
                        if (casSuccess) {
                            // After a successful swap, lv.a is invoked with an Af.h_2 of kind 17
                            // only when L0.v_2.a(lv) returns true.
                            if (L0.v_2.a(lv)) {
                                val af = Af.h_2(17, lv)
                                (lv.a as Function1<Any?, Any?>).invoke(af)
                            }
                            return Unit
                        }
                    } while (pending.get() === oldValue)
                }
            }
            6 -> {
                val q = p1 as N0.q_2
                var recomposeScope: N0.q_2 = p2 as N0.o_2
                // An N0.l scope is replaced by the result of its factory b, called with N0.n_2.a,
                // the composer and 0 and passed through N0.a_2.c; any other scope reaches q.G
                // unchanged.
                if (recomposeScope is N0.l) {
                    val factory = recomposeScope.b as Function3<Any?, Any?, Any?, Any?>
                    val composer = target as p_2
                    val reembed = factory.invoke(N0.n_2.a, composer, 0) as N0.q_2
                    recomposeScope = N0.a_2.c(composer, reembed)
                }
                return q.G(recomposeScope)
            }
            7 -> {
                val initialState = p1 as Y.B_2
                val targetState = p2 as Y.B_2
                val postExit = Y.B_2.PostExit
                // True only when both states equal PostExit and target's a.d flag is false; every
                // other combination gives false.
                return initialState == postExit && targetState == postExit && !(target as Y.M_2).a.d
            }
            8 -> {
                // Both coordinates are accepted as any Number and narrowed to Float.
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val offset = target as c0.w0_2
                // Hands offset.A0() and c0.u0(offset, x, y, null) to Qf.G_2.u, then returns true
                // whatever that call does.
                Qf.G_2.u(offset.A0(), null, null, c0.u0(offset, x, y, null), 3)
                return true
            }
            9 -> {
                val scope = p1 as k1.b0_2
                val arg = (p2 as I1.a_2).a
                val policy = target as f0.c0_2
                // Real work happens only when policy.f, policy.g and I1.a_2.h(arg) are all
                // non-zero; every other case falls through to J_2.o0 with zero sizes.
                if (policy.f != 0 && policy.g != 0) {
                    val inf = I1.a_2.h(arg)
                    val noneScope = policy.h
                    if (inf != 0) {
                        val vScope = f0.b0_2(scope, policy)
                        val vScopeSizeX = f0.D_2(vScope)
                        val hScopeSizeY = f0.b0_2(policy, scope)
                        // noneScope is reset, with c set to 0 and j set to the new scope, before b
                        // receives the results of calling hScopeSizeY with true and with false.
                        noneScope.c = 0
                        noneScope.j = hScopeSizeY
                        noneScope.b(policy, hScopeSizeY.invoke(true, 0) as app.layout.G_2,
                            hScopeSizeY.invoke(false, 0) as app.layout.G_2, arg)
                        val vChunkSizes = f0.e_2.e(1, arg)
                        return f0.V_2.b(scope, policy, vScopeSizeX, policy.c, policy.e, vChunkSizes, policy.g, policy.f, policy.h)
                    }
                }
                return app.layout.J_2.o0(scope, 0, 0, f0.p_2.d)
            }
            10 -> {
                val size = (p1 as I1.j_2).a
                // Only the low 32 bits of the packed size reach target, and the result fills the
                // second argument of P3_2.a with 0 as the first.
                val intSize = P3_2.a(0, (target as N0.h_2).a(0, (size and 0xffffffffL).toInt()))
                return I1.h_2(intSize)
            }
            11 -> {
                val size = (p1 as I1.j_2).a
                val layoutDir = p2 as I1.k
                // Passes the whole packed size and the layout direction, with 0L as the first
                // argument.
                val intValue = (target as N0.d_2).a(0L, size, layoutDir)
                return I1.h_2(intValue)
            }
            12 -> {
                val size = (p1 as I1.j_2).a
                val layoutDir = p2 as I1.k
                // Uses the high 32 bits (size shr 32) and puts the result in the first argument
                // with 0 as the second, the mirror of branch 10.
                val i = P3_2.a((target as N0.c_2).a(0, (size shr 32).toInt(), layoutDir), 0)
                return I1.h_2(i)
            }
            13 -> {
                val enabled = p2 as Boolean
                val widget = target as gg.t_2
                for (watcher in widget.b as Set<eg.d0_2>) {
                    // Each watcher stores enabled XOR its current value for key p1, and an absent
                    // value counts as false; with enabled false the value is rewritten unchanged,
                    // and with enabled true it flips, so true becomes false.
                    val newValue = enabled != (watcher.a.a.get(p1) == true)
                    watcher.a.n(p1, newValue)
                }
                return Unit
            }
            14 -> {
                val t = p1 as h0.t_2
                val painterProvider = target as Function1<Any?, Any?>
                val painterResult = painterProvider.invoke(t) as h0.b_2
                // Wraps the provider result's a field in a new h0.b_2 instead of returning the
                // result itself.
                val painter = h0.b_2(painterResult.a)
                return painter
            }
            15 -> {
                // p1 is ignored; only the index in p2 is used.
                val index = (p2 as Number).toInt()
                val offset = target as j0.F_2
                offset.r.n(offset.i(index))
                return Unit
            }
            16 -> {
                val composer = p1 as p_2
                // When the low two bits of the flag equal 2 and composer.E() is true, the body is
                // skipped through R(); for example flag 6 (binary 110) qualifies, while 7 gives 3
                // and runs the body.
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.R()
                } else {
                    val contents = target as List<Function2<Any?, Any?, Any?>>
                    for (i in 0 until contents.size) {
                        val content = contents[i]
                        val compositeKeyHash = composer.P
                        val constructor = m1.k.c
                        // b0() and q(true) bracket each content; between them m(constructor) runs
                        // when composer.O is true, and k0() runs otherwise.
                        composer.b0()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.k0()
                        }
                        val setCompositeKeyHash = m1.k.g
                        // The hash setter runs when O is true or when N() differs from the hash
                        // read before the bracket opened.
                        if (composer.O || composer.N() != compositeKeyHash) {
                            T2.v_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        content.invoke(composer, 0)
                        composer.q(true)
                    }
                }
                return Unit
            }
            17 -> {
                val canvas = p1 as U0.r_2
                val graphicsLayer = p2 as X0.b_2
                val layoutNode = target as m1.a0_2
                // When layoutNode.r.F() is false, nothing is drawn and I0 is set true; otherwise
                // drawing runs through the snapshot observer with m1.f_2.d and I0 is cleared.
                if (layoutNode.r.F()) {
                    val snapshotObserver = (m1.H_2.a(layoutNode.r) as n1.s_2).snapshotObserver
                    snapshotObserver.a(layoutNode, m1.f_2.d, Fe.v_2(layoutNode, canvas, graphicsLayer, 8))
                    layoutNode.I0 = false
                } else {
                    layoutNode.I0 = true
                }
                return Unit
            }
            18 -> {
                val deadlineNs = (p2 as Number).toLong()
                // Returns the deadline itself when r0.f0_2.a accepts it and null otherwise; p1 is
                // ignored.
                return if (r0.f0_2.a(target as r0.c0_2, deadlineNs)) deadlineNs else null
            }
            19 -> {
                val handler = target as n0.p0_2
                // Only the unwrapped a field of p2 reaches the handler; p1 is ignored.
                val parent = (p2 as T0.b_2).a
                handler.d(parent)
                return Unit
            }
            20 -> {
                val composer = p1 as p_2
                // Same skip rule as branch 16: low bits equal to 2 with E() true call R() instead
                // of the content.
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.R()
                } else {
                    (target as n1.a_2).a(0, composer)
                }
                return Unit
            }
            21 -> {
                val isStartHandle = p1 as Boolean
                val selectableId = (p2 as Number).toLong()
                val manager = target as r0.W_2
                // The selection before this update is kept so the haptics check below can compare
                // against it.
                val previousSelection = manager.e()
                val subselections = W.x_2()
                val registrar = manager.a
                val selectables = registrar.c(manager.j())
                var merged: r0.r_2? = null
                for (i in 0 until selectables.size) {
                    val selectable = selectables.get(i) as r0.n_2
                    // Only selectables whose a equals selectableId contribute a selection; the
                    // rest give null and are skipped by the merge.
                    val selection = if (selectable.a == selectableId) selectable.d() else null
                    if (selection != null) {
                        subselections.g(selectable.a, selection)
                    }
                    if (merged != null) {
                        if (selection != null) {
                            var newStart = selection.b
                            val selectionCrossed = selection.c
                            val mergedCrossed = merged.c
                            // When neither side is crossed, merged is rebuilt by r0.r_2.a with the
                            // new selection's b passed as newStart.
                            if (!mergedCrossed && !selectionCrossed) {
                                merged = r0.r_2.a(merged, null, newStart, false, 5)
                            } else {
                                // If either side is crossed, the result is built as crossed: its
                                // start is the selection's a when the selection is crossed and its
                                // b otherwise, and its end is merged's b when merged is crossed
                                // and its a otherwise.
                                if (selectionCrossed) {
                                    newStart = selection.a
                                }
                                val newEnd = if (mergedCrossed) merged.b else merged.a
                                merged = r0.r_2(newStart, newEnd, true)
                            }
                        }
                    } else {
                        merged = selection
                    }
                }
                // Haptics fire only when manager.g() is true, the merged result differs from the
                // earlier selection and a haptics object exists.
                if (manager.g() && merged != previousSelection) {
                    val haptics = manager.e
                    if (haptics != null) {
                        (haptics as c1.b_2).a()
                    }
                }
                // Subselections and the callback are published only when the selection changed;
                // the three calls after this block run in every case.
                if (merged != manager.e()) {
                    registrar.k.value = subselections
                    (manager.d as Function1<Any?, Any?>).invoke(merged)
                }
                manager.l(isStartHandle)
                manager.h.b()
                manager.n(false)
                return Unit
            }
            22 -> {
                val pos1 = p1 as r0.n_2
                val pos2 = p2 as r0.n_2
                val off1 = pos1.c()
                val off2 = pos2.c()
                val density = target as k1.r_2
                // A missing offset is treated as 0L.
                val vec1 = if (off1 != null) density.X(off1, 0L) else 0L
                val vec2 = if (off2 != null) density.X(off2, 0L) else 0L
                // Ordering is decided by the f component, and the e component breaks ties.
                if (T0.b_2.f(vec1) == T0.b_2.f(vec2)) {
                    return le.a_2.b(T0.b_2.e(vec1), T0.b_2.e(vec2))
                }
                return le.a_2.b(T0.b_2.f(vec1), T0.b_2.f(vec2))
            }
            23 -> {
                val rect1 = p1 as RectF
                val rect2 = p2 as RectF
                val a = U0.L_2.I(rect1)
                val b = U0.L_2.I(rect2)
                // target's a field picks the operation: 26 calls a.h(b), and any other value calls
                // b.a with a.c().
                return when ((target as com.dordavel.com.google.android.exoplayer2.upstream.cache.a_2).a) {
                    26 -> a.h(b)
                    else -> b.a(a.c())
                }
            }
            24 -> {
                val heightSpec = (p1 as I1.j_2).a
                val widthSpec = I1.a_2.h((p2 as I1.a_2).a).toFloat()
                val sheetState = target as J3_2
                // Anchors are collected by running the v2_2 fragment against a fresh y0.D_2
                // builder.
                val fragment = v2_2(widthSpec, heightSpec, sheetState)
                val builder = y0.D_2()
                fragment.invoke(builder)
                val anchors = builder.a
                val smartFragment = y0.P_2(anchors)
                // Ordinal 0 keeps Hidden; ordinals 1 and 2 take PartiallyExpanded if it is
                // anchored, else Expanded if that is anchored, else Hidden; any other ordinal
                // throws he.o_2.
                val ordinal = (sheetState.c.h.value as K3_2).ordinal
                var sheetValue = K3_2.Hidden
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw he.o_2(0)
                    }
                    if (anchors.containsKey(K3_2.PartiallyExpanded)) {
                        sheetValue = K3_2.PartiallyExpanded
                    } else if (anchors.containsKey(K3_2.Expanded)) {
                        sheetValue = K3_2.Expanded
                    }
                }
                return Pair(smartFragment, sheetValue)
            }
            25 -> {
                val composer = p1 as p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.R()
                } else {
                    // Same skip rule as branch 16; otherwise N0.n_2.a is tagged "indicatorRipple",
                    // passed through J4.a and androidx.compose.foundation.d_2.a with target and
                    // the ripple, and handed to f0.r_2.a.
                    val tagged = androidx.compose.ui.layout.a_2.c(N0.n_2.a, "indicatorRipple")
                    val clipped = J4.a(tagged, F3_2.a(5, composer))
                    val ripple = p3_2.a(false, 0.0f, 0L, composer, 0, 7)
                    f0.r_2.a(androidx.compose.foundation.d_2.a(clipped, target as y0.S_2, ripple), composer, 0)
                }
                return Unit
            }
            26 -> {
                val list = p1 as g1.p_2
                val delta = (p2 as Number).toFloat()
                // list.a() runs before the delta is stored in target's a field.
                list.a()
                (target as kotlin.jvm.internal.G_2).a = delta
                return Unit
            }
            27 -> {
                val key = p1 as String
                val value = p2
                val jv = xd.c_2.e(value)
                // Keys whose value xd.c_2.e maps to null are left out of the JSON object.
                if (jv != null) {
                    (target as JSONObject).put(key, jv)
                }
                return Unit
            }
            else -> {
                (target as LinkedHashMap<String, Any?>).put(p1 as String, xd.c_2.a(p2))
                // Every kind not matched above, including negative ones, stores xd.c_2.a(p2) under
                // key p1 in a LinkedHashMap target, replacing any earlier value for that key.
                return Unit
            }
        }
    }
}

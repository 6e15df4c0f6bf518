/*
 * Implements many unrelated one-argument callbacks in one function class. invoke branches on the
 * integer kind, casts the captured target and the incoming argument to the types that branch
 * expects, and then either performs a side effect and returns Unit or returns a computed value.
 * The branches cancel or close handles, toggle selection sets, render collection and type text,
 * and fill serialization descriptors. Each caller must pair the kind with a matching target,
 * because a mismatch throws ClassCastException on the first call.
 */
package app.factory

import app.dispatch.MutationPolicy
import app.dispatch.ComposeRuntimeKt
import app.api.LinkPayload
import app.layout.NodeGeometry
import app.layout.PlacedNode
import app.ui3.FileChooserResult
import app.ui3.FileChooserState
import app.membercard.ui.Account
import app.membercard.ui.ByteFormatter
import app.membercard.data.PendingAction
import app.membercard.data.SectionData
import app.socket.LookupKey
import app.net.NetCall
import app.tasks.CompletableTask
import app.tasks.Task
import app.tasks.TaskHandle
import app.tasks.TaskUtils
import app.engine.EngineLog
import app.requests.RequestBlock
import app.requestprep.PreparedRequest
import app.serialization.json.JsonFormat
import app.serialization.core.PolymorphicCodec
import app.serialization.builtins.BuiltinCodecs
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import app.serialization.descriptors.SerialKinds
import app.serialization.factory.DescriptorFactory
import app.serialization.internal.AnnotatedCodec
import app.serialization.internal.GeneratedDescriptor
import app.serialization.internal.StringCodec
import app.serialization.internal.TripleCodec
import app.selection.SecondarySelectionChangedTask
import app.selection.SecondarySelectionModel
import app.selection.SelectionChangedTask
import app.selection.SelectionModel
import app.indexing.IndexedSource
import app.pairs.KeyValue
import app.editing.Editor
import app.capture.BoundsHolder
import app.results.PickerResult
import app.event.EventPayload
import app.imagedecode.DecodeCallback
import io.ktor.utils.io.k
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.O_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlin.jvm.internal.S_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// One function object for many callbacks; [kind] selects the behaviour and [target] holds the captured value.
class SwitchingLambda(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    // Wraps a no-argument function; invoking ignores the argument.
    constructor(function: Function0<*>) : this(6, function)

    /**
     * Kinds 0 through 28 each have a branch, and every other value, negative ones included, falls
     * to the final else.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (target as FileCache).ioErrorOccurred = true
                return Unit
            }
            1 -> {
                (target as NetCall?)?.close()
                return Unit
            }
            2 -> {
                // The argument is the failure cause, or null when the engine job finished
                // normally, and that decides between cancelling and completing the pending
                // request.
                val cause = p1 as Throwable?
                val log = EngineLog.logger
                val request = target as CompletableTask
                if (cause != null) {
                    log.trace("Cancelling request because engine Job failed with error: $cause")
                    request.cancel(TaskUtils.cancellationError("Engine failed", cause))
                } else {
                    log.trace("Cancelling request because engine Job completed")
                    request.complete()
                }
                return Unit
            }
            3 -> {
                (target as TaskHandle).dispose()
                return Unit
            }
            4 -> {
                (target as Task).cancel(null)
                return Unit
            }
            5 -> {
                // Attaches the captured block to the prepared request passed in, changing the
                // request in place.
                val p: PreparedRequest = p1 as PreparedRequest
                val pl: RequestBlock = target as RequestBlock
                p.block = pl
                return Unit
            }
            6 -> {
                return (target as Function0<*>).invoke()
            }
            7 -> {
                // Appends one formatted byte per call, so the builder builds up the text of a
                // whole byte sequence across repeated calls.
                val b = p1 as Byte
                (target as StringBuilder).append(ByteFormatter.format(b))
                return Unit
            }
            8 -> {
                val string = p1 as String
                // Decodes the JSON text into section data and wraps it in an observable state
                // holder with the default mutation policy.
                return ComposeRuntimeKt.stateOf((target as JsonFormat).decode(string, SectionData.Companion.serializer()) as SectionData, MutationPolicy.defaultPolicy)
            }
            9 -> {
                val zoneId = p1 as Int
                val model = target as SelectionModel
                val state = model.selectedIds
                // A fresh mutable copy is built and then stored back, so the state receives a new
                // set instead of the old one being changed in place. For example, selected {1, 2}
                // with zoneId 2 becomes {1}, and with zoneId 3 becomes {1, 2, 3}.
                val set = (state.value as Iterable<*>).toMutableSet()
                if (set.contains(zoneId)) {
                    set.remove(zoneId)
                } else {
                    set.add(zoneId)
                }
                state.replaceValue(null, set)
                // The change task is launched only after the new set has been stored.
                TaskUtils.launch(O_2.i(model), null, null, SelectionChangedTask(model, null), 3)
                return Unit
            }
            10 -> {
                val zoneId = p1 as Int
                val model = target as SecondarySelectionModel
                val state = model.selectedIds
                // Same toggle as kind 9, applied to the secondary selection model and followed by
                // its own change task.
                val set = (state.value as Iterable<*>).toMutableSet()
                if (set.contains(zoneId)) {
                    set.remove(zoneId)
                } else {
                    set.add(zoneId)
                }
                state.replaceValue(null, set)
                TaskUtils.launch(O_2.i(model), null, null, SecondarySelectionChangedTask(model, null), 3)
                return Unit
            }
            11 -> {
                (target as LookupKey).close(1001, null)
                return Unit
            }
            12 -> {
                val object2 = p1
                // The placeholder replaces an element that is the collection itself, so a
                // self-containing collection prints without recursing forever.
                return if (object2 === target) "(this Collection)" else object2.toString()
            }
            13 -> {
                // Renders one entry as key=value, with the same self-reference placeholder for a
                // key or value that is the map itself.
                val entry = p1 as Map.Entry<*, *>
                val cVar = target
                return StringBuilder().append(
                    if (entry.key === cVar) {
                        "(this Map)"
                    } else {
                        entry.key
                    }
                ).append('=').append(
                    if (entry.value === cVar) {
                        "(this Map)"
                    } else {
                        entry.value
                    }
                ).toString()
            }
            14 -> {
                val p = p1 as Throwable?
                val it: k = target as k
                // Only a non-null throwable is forwarded, and only when the target's check returns
                // false; a null argument does nothing.
                if (p != null && !it.l()) {
                    it.b(p)
                }
                return Unit
            }
            15 -> {
                (target as DecodeCallback).invoke()
                return Unit
            }
            16 -> {
                val it = p1 as KTypeProjection
                // A null variance marks a star projection, which is rendered as a bare asterisk.
                val variance = it.variance ?: return "*"
                val kTypeProjection = it.type
                val replace: String = ((kTypeProjection as? S_2)?.c(true) ?: kTypeProjection.toString())
                // Prefixes the type text with its variance, e.g. an OUT projection of type T gives
                // "out T" and an INVARIANT one gives just "T".
                return when (variance) {
                    KVariance.INVARIANT -> replace
                    KVariance.IN -> "in $replace"
                    KVariance.OUT -> "out $replace"
                }
            }
            17 -> {
                val p = p1 as Int
                return (target as IndexedSource).itemAt(p)
            }
            18 -> {
                val assetPlayer: Editor = p1 as Account
                val pairs = target as List<KeyValue>
                val list = pairs
                val i = list.size
                // Copies the captured pairs into the argument in list order, one put per pair.
                for (k2 in 0 until i) {
                    assetPlayer.put(list[k2].key, list[k2].value)
                }
                return Unit
            }
            19 -> {
                val descriptor =
                    p1 as DescriptorBuilder
                BuiltinCodecs.stringCodec(String.Companion)
                val stringDescriptor = StringCodec.descriptor
                val annotations = emptyList<Annotation>()
                // The descriptor gets two elements: a string "type" and a "value" whose serial
                // name embeds the polymorphic base class name inside Polymorphic<...>.
                descriptor.element("type", stringDescriptor, annotations, false)
                val descriptor2 = target as PolymorphicCodec
                descriptor.element(
                    "value",
                    DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + descriptor2.baseClass.typeName() + ">", SerialKinds.valueKind, arrayOf<Descriptor>()),
                    annotations,
                    false
                )
                // Class-level annotations come from the polymorphic codec and replace whatever the
                // builder held.
                descriptor.annotations = descriptor2.annotations
                return Unit
            }
            20 -> {
                val idx = p1 as Int
                val hVar = target as DescriptorImpl
                // Describes one element as its name plus its descriptor's name, e.g. index 0 with
                // element name id yields "id: " followed by that element descriptor's name.
                return hVar.elementNames[idx] + ": " + hVar.elementDescriptors[idx].name()
            }
            21 -> {
                val p = p1 as PlacedNode
                // Computes the placed node's bounds and stores them on the holder, overwriting any
                // earlier value.
                val bounds = NodeGeometry.boundsOf(p)
                val it: BoundsHolder = target as BoundsHolder
                it.bounds = bounds
                return Unit
            }
            22 -> {
                val p = p1 as Context
                val it: ExoPlayer = target as ExoPlayer
                // Builds a player view for the given context, bound to the captured player, with
                // the built-in playback controls turned off.
                return PlayerView(p).apply {
                    setPlayer(it)
                    useController = false
                }
            }
            23 -> {
                val p = p1 as LinkPayload
                val webView =
                    target as WebView
                val uri = p.content.link?.url
                // Content without a link, or with a null URL, is ignored; otherwise the web view
                // navigates to that URL.
                if (uri != null) {
                    webView.loadUrl(uri)
                }
                return Unit
            }
            // Constructs a chooser result around the captured value and invokes it with the
            // argument right away, returning what it returns.
            24 -> return FileChooserResult(target)(p1)
            25 -> {
                val p = p1 as DescriptorBuilder
                val enumDescriptor: AnnotatedCodec = target as AnnotatedCodec
                p.annotations = enumDescriptor.classAnnotations as List<Annotation>
                return Unit
            }
            26 -> {
                val p = p1 as Int
                val jVar: GeneratedDescriptor = target as GeneratedDescriptor
                // Same element text as kind 20, but the element descriptor is fetched by index
                // through a method instead of a list.
                return jVar.elementNames[p] + ": " + jVar.elementDescriptor(p).name()
            }
            27 -> {
                val builder = p1 as DescriptorBuilder
                val s0: TripleCodec = target as TripleCodec
                val annotations = emptyList<Annotation>()
                // Declares first, second and third elements in that order, each taking its
                // descriptor from the matching component codec.
                builder.element("first", s0.first.descriptor, annotations, false)
                builder.element("second", s0.second.descriptor, annotations, false)
                builder.element("third", s0.third.descriptor, annotations, false)
                return Unit
            }
            28 -> {
                val message = p1 as String
                val lines: ArrayList<String> = target as ArrayList<String>
                lines.add(message)
                return Unit
            }
            else -> {
                // Any unmatched kind lands here: the argument must be an event payload and the
                // target an editor whose pending action is run.
                p1 as EventPayload
                ((target as Editor).pendingAction as PendingAction).invoke()
                return Unit
            }
        }
    }
}

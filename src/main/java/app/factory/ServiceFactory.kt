/*
 * Acts as a value factory with no arguments that switches on kind. Each call re-runs the branch,
 * so most kinds build a new object every time. These include a sized disk cache under
 * "coil3_disk_cache", empty collections, a Ktor ByteChannel, a logger choice and a serializer
 * setup for ProductFilterWrapper. Kind 2 calls evictAll on six Ea.a_2 fields. Many kinds only
 * return Unit, and any kind not listed reads hb.e_2.a and returns null.
 */
package app.factory

import android.os.StatFs

import app.screen.AvailabilityFilter
import app.screen.MetafieldFilter
import app.screen.PriceFilter
import app.screen.ProductFilterWrapper
import app.screen.ProductTypeFilter
import app.screen.TagFilter
import app.screen.VariantOptionFilter
import app.screen.VendorFilter

import content.ContentKey

import com.google.android.gms.internal.measurement.H1_2

import java.io.File
import java.util.Arrays
import java.util.ServiceConfigurationError

/**
 * Value factory that creates a different value for each [kind].
 */
class ServiceFactory(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val fileSystem = Kg.p_2.a
                val ioDispatcher = Qf.S_2.a
                val cleanupContext = Xf.d_2.b
                val directory = Kg.p_2.b.e("coil3_disk_cache")
                // The starting value is 10 MiB. It is used whenever any step in the try block
                // throws.
                var cacheSizeBytes: Long = 10485760L

                // Use 2% of the volume, kept between 10 MiB and 250 MiB.
                try {
                    val cacheDir: File = directory.f()
                    // The directory is created before StatFs queries its path. If creation fails
                    // and StatFs throws, the catch keeps the starting size.
                    cacheDir.mkdir()
                    val statFs = StatFs(cacheDir.absolutePath)
                    val blockCount: Long = statFs.blockCountLong
                    // Block size times block count is the total size of the volume, not its free
                    // space. A 1 GiB volume gives 0.02 × 1073741824 = 21474836 bytes. A 200 MiB
                    // volume gives 4194304 bytes, which is raised to 10485760. A 64 GiB volume
                    // gives about 1.37e9 bytes, which is capped at 262144000.
                    cacheSizeBytes = (0.02 * (statFs.blockSizeLong * blockCount)).toLong()
                        .coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                    // Keep the minimum size.
                }

                return B4.j_2(cacheSizeBytes, fileSystem, directory, cleanupContext)
            }

            1 -> {
                val builder = vg.w_2()
                return vg.x_2(builder)
            }

            2 -> {
                // Six fields are emptied in a fixed order, and the branch returns Unit.
                Ea.a_2.a.evictAll()
                Ea.a_2.b.evictAll()
                Ea.a_2.d.evictAll()
                Ea.a_2.e.evictAll()
                Ea.a_2.f.evictAll()
                Ea.a_2.c.evictAll()
                return Unit
            }

            3 -> {
                return Unit
            }

            4 -> {
                return Unit
            }

            5 -> {
                return Unit
            }

            6 -> {
                return H4.c_2.a
            }

            7 -> {
                val delegate = A.f_2(19)
                // If android.util.Log cannot be loaded, this returns early with the plain delegate
                // wrapped in A3.h_2.
                val logClass: Class<*> = try {
                    Class.forName("android.util.Log")
                } catch (e: ClassNotFoundException) {
                    return A3.h_2(delegate)
                }
                val result: A3.h_2
                // The H1_2 wrapper around the Log class is used only when ch.d_2.b().a() is an
                // eh.c_2. Otherwise the delegate is wrapped directly.
                if (ch.d_2.b().a() !is eh.c_2) {
                    result = A3.h_2(delegate)
                } else {
                    val logcatLogger = H1_2(logClass, delegate)
                    result = A3.h_2(logcatLogger)
                }
                return result
            }

            8 -> {
                val initializer = yd.g_2.a(yd.f_2(0))
                return K4.c_2(initializer)
            }

            9 -> {
                return io.ktor.utils.io.ByteChannel(false)
            }

            10 -> {
                return LinkedHashMap<Any?, Any?>()
            }

            11 -> {
                // Any Throwable raised while calling K4.d_2() is rethrown as
                // ServiceConfigurationError, with the same message and the original as its cause.
                val iterator = try {
                    Arrays.asList(K4.d_2()).iterator()
                } catch (e: Throwable) {
                    val message = e.message
                    throw ServiceConfigurationError(message, e)
                }
                return z7.j0_2.c(Mf.q_2.t(Mf.m_2.b(iterator)))
            }

            12 -> {
                // This mirrors kind 11 but starts from O4.a_2().
                val iterator = try {
                    Arrays.asList(O4.a_2()).iterator()
                } catch (e: Throwable) {
                    val message = e.message
                    throw ServiceConfigurationError(message, e)
                }
                return z7.j0_2.c(Mf.q_2.t(Mf.m_2.b(iterator)))
            }

            13 -> {
                return ArrayList<Any?>()
            }

            14 -> {
                return ArrayList<Any?>()
            }

            15 -> {
                val baseClass = ProductFilterWrapper::class
                // The subclasses are listed in the same order as their serializers below, so index
                // i in both arrays names the same filter.
                val subclasses = arrayOf(
                    AvailabilityFilter::class,
                    PriceFilter::class,
                    ProductTypeFilter::class,
                    VendorFilter::class,
                    TagFilter::class,
                    VariantOptionFilter::class,
                    MetafieldFilter::class
                )
                val subclassSerializers = arrayOf(
                    AvailabilityFilter.serializer(),
                    PriceFilter.serializer(),
                    ProductTypeFilter.serializer(),
                    VendorFilter.serializer(),
                    TagFilter.serializer(),
                    VariantOptionFilter.serializer(),
                    MetafieldFilter.serializer()
                )
                val annotations = emptyArray<Annotation>()
                // Passes the serial name string, the base class, the two matched arrays and an
                // empty annotation array.
                return ng.f_2(
                    "com.garrerex.android.components.page.collection.ProductFilterWrapper",
                    baseClass,
                    subclasses,
                    subclassSerializers,
                    annotations
                )
            }

            16 -> {
                return Unit
            }

            17 -> {
                // Kinds 17 and 26 make the same call, with an empty string as the first argument.
                return B0.d_2.O("", B0.Z_2.f)
            }

            18 -> {
                return Unit
            }

            19 -> {
                return Unit
            }

            20 -> {
                return Unit
            }

            21 -> {
                return Unit
            }

            22 -> {
                return Unit
            }

            23 -> {
                return Unit
            }

            24 -> {
                return Unit
            }

            25 -> {
                return Unit
            }

            26 -> {
                return B0.d_2.O("", B0.Z_2.f)
            }

            27 -> {
                // This matches kinds 17 and 26 but passes ContentKey.Coordinate instead of an
                // empty string.
                return B0.d_2.O(ContentKey.Coordinate, B0.Z_2.f)
            }

            28 -> {
                // Returns the builder object on its own, where kind 1 passes it to vg.x_2.
                return vg.w_2()
            }

            else -> {
                // The value read here is not used. Negative kinds and kinds above 28 return null.
                val localValue = hb.e_2.a
                return null
            }
        }
    }
}

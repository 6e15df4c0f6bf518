/*
 * Collects pointer positions for velocity tracking, fits a polynomial by least squares, and
 * resolves class references. advanceBuffers feeds each event's historical and current positions
 * into the tracker's X and Y buffers, clears them on a press or after a long gap between moves,
 * and stores the event time for the next call. solveLeastSquares orthonormalises the power columns
 * of xs with Gram–Schmidt, using dot, and back-substitutes into output. resolveClassById walks a
 * class id's name segments from the package scope through inner-class scopes, and
 * findOrPlaceholderClass falls back to a NotFoundClasses placeholder.
 */
package app.ui

import kotlin.math.sqrt

fun advanceBuffers(tracker: VelocityTracker, pointer: PointerInput) {
    val isDown = PointerFlags.isDown(pointer)

    // Новое касание: накопленные точки сбрасываются
    if (isDown) {
        // Nulling the samples and resetting both indexes drops every point of the earlier gesture.
        tracker.bufferX.samples.fill(null)
        tracker.bufferX.index = 0
        tracker.bufferY.samples.fill(null)
        tracker.bufferY.index = 0
        tracker.lastTime = 0L
    }

    val isMove = PointerFlags.isMove(pointer)
    val currentTime = pointer.time

    run {
        // Historical points are added before the current one, so samples stay in time order.
        val history = pointer.historical ?: emptyList<HistoricalChange>()
        for (j in 0 until history.size) {
            val h = history[j]
            tracker.addPosition(h.time, h.position)
        }
        tracker.addPosition(currentTime, pointer.position)
    }

    // Слишком долгая пауза с прошлого события: накопленные точки сбрасываются
    if (PointerFlags.isMove(pointer)) {
        // For example, lastTime 100 and currentTime 150 give 50, which exceeds 40, so both buffers
        // are cleared.
        val elapsedSinceLast = currentTime - tracker.lastTime
        if (elapsedSinceLast > 40L) {
            tracker.bufferX.samples.fill(null)
            tracker.bufferX.index = 0
            tracker.bufferY.samples.fill(null)
            tracker.bufferY.index = 0
            tracker.lastTime = 0L
        }
    }

    // The time is stored after any reset, so the next call measures its gap from this event.
    tracker.lastTime = currentTime
}

/**
 * Iterates over a's length, so b must be at least as long.
 */
fun dot(a: FloatArray, b: FloatArray): Float {
    var sum = 0f
    for (i in a.indices) {
        sum += a[i] * b[i]
    }
    return sum
}

fun findClassOrNull(moduleRef: ModuleRef, classId: ClassId): ClassRef? {
    return resolveClassById(moduleRef, classId) as? ClassRef
}

fun resolveClassById(moduleRef: ModuleRef, classId: ClassId): ClassifierRef? {
    if (moduleRef.getCapability(ModuleCapabilities) != null) {
        throw ClassCastException()
    }
    val packageView = moduleRef.getPackage(classId.packageFqName)
    val segments = classId.relativeClassName.pathSegments()
    // The cast throws ClassCastException if the package view is another implementation.
    val scope = (packageView as PackageViewImpl).memberScope
    var classifier: ClassifierRef =
        scope.getContributedClassifier(segments.first(), LookupLocation.FROM_DESERIALIZATION) ?: return null
    // Вложенные классы ищутся по оставшимся сегментам имени
    for (name in segments.subList(1, segments.size)) {
        // Only a ClassRef has an inner-classes scope to continue the walk.
        if (classifier !is ClassRef) {
            return null
        }
        classifier = classifier.innerClassesScope()
            .getContributedClassifier(name, LookupLocation.FROM_DESERIALIZATION) as? ClassRef
            ?: return null
    }
    return classifier
}

/**
 * The sequence yields the id and each outer id, so Outer.Inner gives the list [0, 0].
 */
fun findOrPlaceholderClass(
    moduleRef: ModuleRef,
    classId: ClassId,
    notFoundClasses: NotFoundClasses,
): ClassRef = findClassOrNull(moduleRef, classId) ?: notFoundClasses.create(
    classId,
    generateSequence(classId) { it.outerClassId }.map { 0 }.toList(),
)

/**
 * Полиномиальная аппроксимация (степень не выше 2) методом наименьших квадратов
 * через QR-разложение по Граму–Шмидту; коэффициенты записываются в output.
 */
fun solveLeastSquares(
    xs: FloatArray,
    ys: FloatArray,
    size: Int,
    output: FloatArray,
) {
    if (size == 0) {
        Logger.warn("At least one point must be provided")
        throw NullPointerException()
    }
    // One point gives degree 0, a constant; two give a line; three or more give a quadratic.
    val degree = minOf(2, size - 1)
    val degreePlusOne = degree + 1

    // Row c holds xs raised to the power c; for xs = [2], the rows are 1, 2 and 4.
    val XT = Array(degreePlusOne) { FloatArray(size) }

    for (r in 0 until size) {
        XT[0][r] = 1f
        for (c in 1 until degreePlusOne) {
            XT[c][r] = XT[c - 1][r] * xs[r]
        }
    }

    val Q = Array(degreePlusOne) { FloatArray(size) }
    val R = Array(degreePlusOne) { FloatArray(degreePlusOne) }

    for (order in 0 until degreePlusOne) {
        val q = Q[order]
        System.arraycopy(XT[order], 0, q, 0, size)
        for (i in 0 until order) {
            val basis = Q[i]
            val d = dot(q, basis)
            for (j in 0 until size) {
                q[j] -= basis[j] * d
            }
        }
        val norm = sqrt(dot(q, q).toDouble()).toFloat()
        // A column that depends on earlier ones, for example when all xs are equal, leaves no
        // unique fit.
        if (norm < 1e-6f) {
            throw IllegalArgumentException("The points' columns are linearly dependent, so there is no unique fit")
        }
        val invNorm = 1.0f / norm
        for (j in 0 until size) {
            q[j] *= invNorm
        }
        val r = R[order]
        for (c in 0 until degreePlusOne) {
            // R is upper triangular: each entry is the dot product of the orthonormal column with
            // a power column.
            r[c] = if (c < order) 0f else dot(q, XT[c])
        }
    }

    // Back substitution solves R·b = Qᵀ·y from the highest order down, using coefficients already
    // written; the points (0,1) and (1,3) give output [1, 2], and entries above degree are left
    // untouched.
    for (order in degree downTo 0) {
        val q = Q[order]
        var sum = dot(q, ys)
        val r = R[order]
        for (i in degree downTo (order + 1)) {
            sum -= r[i] * output[i]
        }
        output[order] = sum / r[order]
    }
}

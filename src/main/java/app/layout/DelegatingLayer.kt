package app.layout

/**
 * Layer which wraps another [Viewport]. Size, entries and transformer come from [delegate]; on
 * [evict], [inner] is evicted and then [cache] is cleaned up according to [kind].
 *
 * @param delegate the [Viewport] instance to delegate to.
 * @param cache [Cache] instance which holds entries managed by this layer.
 * @param cacheVersion the value stored in [cache] when [evict] is called.
 * @param inner the [Viewport] which is evicted by [evict].
 * @param kind 0 removes leftover entries of [cache]; any other value evicts [cache] from its
 * eviction version.
 */
class DelegatingLayer(
    private val delegate: Viewport,
    private val cache: Cache,
    private val cacheVersion: Int,
    private val inner: Viewport,
    private val kind: Int,
) : Viewport {

    /**
     * Size, transformer and entries come only from [delegate]; [inner] is used by nothing but
     * [evict].
     */
    override val width: Int
        get() = delegate.width
    override val height: Int
        get() = delegate.height
    override fun transformer(): Function1<*, *> = delegate.transformer()
    override fun entries(): Map<*, *> = delegate.entries()

    override fun evict() {
        when (kind) {
            0 -> {
                // The version is stored before [inner] is evicted, and the cleanup below compares
                // entry versions against it once [inner] has run.
                cache.version = cacheVersion
                inner.evict()
                // entries which are not dirty and have not been seen in the current version are removed
                cache.entries.entries.removeAll { (key, entry) ->
                    !cache.isDirty(key) && entry.version < cache.version
                }
            }
            else -> {
                // [cache] is evicted from the eviction version read back after [inner] has run,
                // not from [cacheVersion] directly.
                cache.evictionVersion = cacheVersion
                inner.evict()
                cache.evict(cache.evictionVersion)
            }
        }
    }
}

package app.subtitle

import B7.b_2
import D3.d_2
import K2.a_2
import ef.Q_2
import ef.X_2

/** A single, always-active list of cues. It can also be built from a type table, where every
 *  type from the table's first-nullable index on is rebuilt as nullable. */
class SubtitleCueSet(val cues: List<Any?>) : d_2 {

    constructor(typeTable: X_2) : this(buildCues(typeTable))

    fun get(index: Int): Q_2 = cues[index] as Q_2

    /**
     * Negative times give no cues; from zero on, the whole list is active.
     */
    override fun getCues(timeUs: Long): List<Any?> = if (timeUs >= 0) cues else emptyList()

    override fun getEventTimeCount(): Int = 1

    /**
     * The one event time is zero, matching getEventTimeCount.
     */
    override fun getEventTime(index: Int): Long {
        a_2.d(index == 0)
        return 0L
    }

    /**
     * Before zero the next event is index 0; from zero on there is none, reported as -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int = if (timeUs < 0) 0 else -1

    companion object {
        private fun buildCues(typeTable: X_2): List<Any?> {
            val types: List<Any?> = typeTable.c
            // With bit 0 of b clear, the table's types are returned unchanged.
            if ((typeTable.b and 1) != 1) {
                return types
            }
            val firstNullable = typeTable.d
            return types.mapIndexed { index, element ->
                var type = element as Q_2
                if (index >= firstNullable) {
                    val builder = Q_2.r(type)
                    builder.d = builder.d or 2
                    builder.f = true
                    type = builder.g()
                    // A rebuilt type that fails a() aborts the whole build with b_2.
                    if (!type.a()) {
                        throw b_2()
                    }
                }
                type
            }
        }
    }
}

package app.membercard.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import descriptors.CallableMember
import overrides.OverridingRules
import util.SmallSet
import java.util.LinkedList

/**
 * At full opacity no graphics layer is added. Otherwise the content is also clipped to its bounds.
 */
fun Modifier.withAlpha(alpha: Float): Modifier =
    if (alpha != 1f) {
        this.graphicsLayer(alpha = alpha, clip = true)
    } else this

/**
 * Keeps the most specific member of each group of members that are overridable by each other
 * both ways. Members of a group that the most specific one is not more specific than, and
 * members that conflict with the group, are kept as well.
 *
 * @param descriptorByHandle Handle fetcher.
 *
 * @return The remaining elements.
 */
fun <H : Any> Collection<H>.filterOverridden(
    descriptorByHandle: (H) -> CallableMember,
): Collection<H> {
    // Zero or one element is returned as the receiver itself, not a copy.
    if (size <= 1) return this

    val remaining = LinkedList(this)
    val nonOverridden = SmallSet<H>()

    // The loop ends only if the extraction call takes elements out of remaining, because nothing
    // else here removes any.
    while (remaining.isNotEmpty()) {
        val current = remaining.first()

        val overridden = SmallSet<H>()
        val equivalent = OverridingRules.extractMembersOverridableInBothWays(
            current, remaining, descriptorByHandle
        ) { overridden.add(it) }

        // A member with no two-way equivalent and nothing overridden is kept without picking a
        // most specific one.
        if (equivalent.size == 1 && overridden.isEmpty()) {
            nonOverridden.add(equivalent.single())
            continue
        }

        val overriding = OverridingRules.selectMostSpecificMember(equivalent, descriptorByHandle)
        val overridingDesc = descriptorByHandle(overriding)

        // Equivalents that the chosen member is not more specific than stay in the result, so
        // ambiguous groups keep all of them.
        for (element in equivalent) {
            if (!OverridingRules.isMoreSpecific(overridingDesc, descriptorByHandle(element))) {
                overridden.add(element)
            }
        }

        if (overridden.isNotEmpty()) {
            nonOverridden.addAll(overridden)
        }
        nonOverridden.add(overriding)
    }

    return nonOverridden
}

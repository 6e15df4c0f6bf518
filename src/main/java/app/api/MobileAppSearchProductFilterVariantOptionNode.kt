/*
 * Holds one variant option of a search product filter: its typename, id, English and Japanese
 * display names, option name and a list of values, all exposed through the fragment holder
 * interface. equals checks every field in declaration order and returns false at the first
 * mismatch.
 */
package app.api

class MobileAppSearchProductFilterVariantOptionNode(
	override val __typename: String,
	val id: String,
	val displayNameEnglish: String,
	val displayNameJapanese: String,
	val optionName: String,
	val values: ArrayList<*>
) : SearchProductFilterSearchProductFilterVariantOptionFragmentHolder {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MobileAppSearchProductFilterVariantOptionNode) return false
		if (__typename != other.__typename) return false
		if (id != other.id) return false
		if (displayNameEnglish != other.displayNameEnglish) return false
		if (displayNameJapanese != other.displayNameJapanese) return false
		if (optionName != other.optionName) return false
		// ArrayList equality needs the same elements in the same order, so two nodes whose values
		// are merely reordered are unequal.
		if (values != other.values) return false
		return true
	}

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + displayNameEnglish.hashCode()
		result = 31 * result + displayNameJapanese.hashCode()
		result = 31 * result + optionName.hashCode()
		// The list hash depends on every element in order. The chain multiplies by 31 at each of
		// five steps, folding six field hashes into one Int that wraps on overflow.
		result = 31 * result + values.hashCode()
		return result
	}

	override fun toString(): String {
		return "MobileAppSearchProductFilterVariantOptionNode(__typename=$__typename, id=${wrap(id)}, displayNameEnglish=$displayNameEnglish, displayNameJapanese=$displayNameJapanese, optionName=$optionName, values=$values)"
	}
}

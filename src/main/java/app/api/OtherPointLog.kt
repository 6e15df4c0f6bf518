/*
 * PointLog implementation that keeps only its __typename and prints it in toString.
 */
package app.api

data class OtherPointLog(
  val __typename: String,
) : PointLog {
    override fun toString() = "OtherPointLog(__typename=$__typename)"
}

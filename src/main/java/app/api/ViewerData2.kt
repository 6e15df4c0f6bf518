package app.api

data class ViewerData2(
    val viewer: Viewer
) : T4.M_2 {
    /**
     * Printed name is Data, not ViewerData2; only viewer is shown.
     */
    override fun toString() = "Data(viewer=$viewer)"
}

package app.selections

import com.apollographql.apollo.api.CompiledSelection

// The fragments that ApplicationSelections2 spreads on the customer and on the application. Nothing in the code
// tells their fields, so they select none here.

object CustomerFragmentSelections {
    val root: List<CompiledSelection> = emptyList()
}

object CustomerDetailSelections {
    val root: List<CompiledSelection> = emptyList()
}

object ApplicationFragmentSelections {
    val root: List<CompiledSelection> = emptyList()
}

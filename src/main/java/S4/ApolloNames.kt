package S4

// Obfuscated name of Apollo Kotlin's ApolloCall.
typealias b_2 = com.apollographql.apollo.ApolloCall<*>

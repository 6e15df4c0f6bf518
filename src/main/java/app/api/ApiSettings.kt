package app.api

/**
 * The backend the app's GraphQL client talks to. Tests and the start command point it at the local
 * stand-in before the client is built.
 */
object ApiSettings {
    var endpoint = "https://api.backend.example/graphql"
}

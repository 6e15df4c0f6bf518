// Stand-in for the app's GraphQL backend and the Shopify Storefront API, which cannot be had here:
// a local graphql-java server (schema.graphqls) answering from an in-memory store seeded by data.json.
package com.garrerex.stub

import app.domain.model.SnapPlayDetail
import app.staff.model.SNSLink
import app.staff.model.ViewStaffDetail
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.vanish.standard.staffstart.StaffStartApi
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLException
import graphql.Scalars
import graphql.language.InterfaceTypeDefinition
import graphql.language.UnionTypeDefinition
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.*

typealias Obj = MutableMap<String, Any?>

/** POST /graphql on 127.0.0.1 (at a free port unless one is given): `BackendServer().start().url`, then `stop()`. */
class BackendServer(seed: String = read("data.json")) {
    /** The store: data.json as mutable maps and lists. Fields read from it by name; see [wiring]. */
    @Suppress("UNCHECKED_CAST")
    val store: Obj = plain(Json.parseToJsonElement(seed)) as Obj
    init { staffStart() }
    private val graphQL = GraphQL.newGraphQL(schema()).build()
    private var http: HttpServer? = null
    val url: String get() = "http://127.0.0.1:${http!!.address.port}/graphql"

    fun start(port: Int = 0): BackendServer {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/graphql") { ex -> ex.use { handle(it) } }
            start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The operation names of the requests run, in order. */
    val operations: MutableList<String?> = java.util.Collections.synchronizedList(ArrayList())

    /** Runs one request as the customer whose access token is [token] (a guest when null). */
    @Synchronized
    fun execute(query: String, operationName: String? = null, variables: Map<String, Any?> = emptyMap(), token: String? = null): Map<String, Any> {
        operations += operationName
        return graphQL.execute(
            ExecutionInput.newExecutionInput(query).operationName(operationName).variables(variables)
                .graphQLContext(mapOf(TOKEN_HEADER to (token ?: ""))).build(),
        ).toSpecification()
    }

    private fun handle(ex: HttpExchange) {
        val (status, answer) = if (ex.requestMethod != "POST") 405 to error("POST a GraphQL request") else try {
            @Suppress("UNCHECKED_CAST")
            val body = plain(Json.parseToJsonElement(ex.requestBody.readAllBytes().decodeToString()).jsonObject) as Obj
            @Suppress("UNCHECKED_CAST")
            200 to execute(body["query"] as String, body["operationName"] as String?,
                body["variables"] as Map<String, Any?>? ?: emptyMap(), ex.requestHeaders.getFirst(TOKEN_HEADER))
        } catch (e: Exception) {
            400 to error("bad request: $e")
        }
        val bytes = json(answer).toString().encodeToByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun mobileApp() = ((store["viewer"] as Obj)["application"] as Obj)["mobileApp"] as Obj

    /** The stored design page that the source names by `designPageID` (the app's design `pages`). */
    private fun designPageById(env: DataFetchingEnvironment) =
        env.getSource<Obj>()!!["designPageID"]?.let { id -> find((mobileApp()["design"] as Obj)["pages"], id) }

    /** The stored resource page that the source names by `resourcePageID` (the app's `resourcePages`). */
    private fun resourcePageById(env: DataFetchingEnvironment) =
        env.getSource<Obj>()!!["resourcePageID"]?.let { id -> find(mobileApp()["resourcePages"], id) }

    /** Whether the customer keeps the resource page block among `favoriteResourcePageBlockIDs` (a guest keeps none). */
    private fun favoriteBlock(env: DataFetchingEnvironment) = env.getSource<Obj>()!!["id"] in ids(customer(env), "favoriteResourcePageBlockIDs")

    private fun customer(env: DataFetchingEnvironment): Obj? {
        val token = env.graphQlContext.get<String>(TOKEN_HEADER) ?: ""
        return objs(store["customers"]).firstOrNull { token.isNotEmpty() && it["accessToken"] == token }
    }

    private fun signedIn(env: DataFetchingEnvironment) = customer(env) ?: throw GraphQLException("sign in first: no customer for $TOKEN_HEADER")

    /**
     * Offline stores: the brands (`offlineStoreBrands`), a brand's areas (`offlineStoreAreas` holding one of its stores), the
     * brand's stores of an area, a store by id (`offlineStores`, each naming its `brandIDs` and `areaID`) and a store's brands.
     */
    private fun RuntimeWiring.Builder.offlineStores() = this
        .type("ShopifyMobileApp") {
            it.dataFetcher("offlineStoreBrands") { mapOf("nodes" to objs(store["offlineStoreBrands"])) }
                .dataFetcher("offlineStoreBrand") { env -> objs(store["offlineStoreBrands"]).firstOrNull { b -> b["id"] == env.getArgument<String>("id") } }
                .dataFetcher("offlineStore") { env -> objs(store["offlineStores"]).firstOrNull { s -> s["id"] == env.getArgument<String>("id") } }
        }
        .type("ShopifyOfflineStoreBrand") {
            it.dataFetcher("areas") { env ->
                val brandID = env.getSource<Obj>()!!["id"]
                val stores = objs(store["offlineStores"]).filter { s -> brandID in s["brandIDs"] as List<*> }
                mapOf("nodes" to objs(store["offlineStoreAreas"]).filter { a -> stores.any { s -> s["areaID"] == a["id"] } }
                    .map { a -> a + ("offlineStores" to mapOf("nodes" to stores.filter { s -> s["areaID"] == a["id"] })) })
            }
        }
        .type("ShopifyOfflineStore") {
            it.dataFetcher("brands") { env -> mapOf("nodes" to (env.getSource<Obj>()!!["brandIDs"] as List<*>).map { id -> find(store["offlineStoreBrands"], id) }) }
        }

    /**
     * Accounts: the Storefront customerCreate stores a new customer (names, email, password, phone, marketing
     * consent; its token `token-<id>`) who can then sign in; an email already stored is refused.
     */
    private fun RuntimeWiring.Builder.accounts() = this
        .type("Mutation") {
            // Unlike Shopify's customerCreate, the only check here is that the email is new. The
            // password is stored exactly as given, neither it nor the phone is validated, and a
            // phone number another customer already has is not refused.
            it.dataFetcher("customerCreate") { env ->
                val input = input(env)
                val customers = objs(store["customers"])
                if (customers.any { c -> c["email"] == input["email"] }) {
                    mapOf("customer" to null, "customerUserErrors" to listOf(mapOf("message" to "Email has already been taken")))
                } else {
                    val number = 7001 + customers.size
                    val id = "customer-${customers.size + 1}"
                    val customer: Obj = linkedMapOf(
                        "id" to id, "legacyResourceID" to "$number", "shopifyAPIID" to "gid://shopify/Customer/$number",
                        "email" to input["email"], "password" to input["password"], "accessToken" to "token-$id", "points" to 0,
                        "firstName" to input["firstName"], "lastName" to input["lastName"], "phone" to input["phone"],
                        "acceptsMarketing" to (input["acceptsMarketing"] ?: false), "customerDeleteRequest" to null,
                        "favoriteOfflineStoreIDs" to ArrayList<Any?>(), "favoriteProductIDs" to ArrayList<Any?>(),
                        "favoriteProductVariantIDs" to ArrayList<Any?>(), "pushSetting" to linkedMapOf("id" to "push-setting-$id", "isEnabled" to true),
                        "interestConditions" to ArrayList<Any?>(), "announcements" to ArrayList<Any?>(),
                    )
                    customers += customer
                    member(customer).putAll(mapOf("displayName" to "${input["firstName"]} ${input["lastName"]}", "purchases" to ArrayList<Any?>(),
                        "pointLedger" to ArrayList<Obj>(), "pendingPointLogs" to ArrayList<Obj>(), "coupons" to ArrayList<Obj>()))
                    mapOf("customer" to mapOf("id" to customer["shopifyAPIID"]), "customerUserErrors" to emptyList<Any>())
                }
            }
            // the profile: customerUpdate changes the token's customer's given fields (an email another customer has is
            // refused); the backend's update keeps kana, gender and birthdate as the customer's metafields
            it.dataFetcher("customerUpdate") { env ->
                val customer = objs(store["customers"]).first { c -> c["accessToken"] == env.getArgument<String>("customerAccessToken") }
                val input = env.getArgument<Map<String, Any?>>("customer")!!
                if (objs(store["customers"]).any { c -> c !== customer && input["email"] != null && c["email"] == input["email"] }) {
                    mapOf("customer" to null, "customerUserErrors" to listOf(mapOf("message" to "Email has already been taken")))
                } else {
                    // Shopify's customerUpdate hands back a new customerAccessToken when the
                    // password changes; this stub copies every given field, password included,
                    // onto the stored customer and keeps the old token, so the client goes on
                    // signing in with the token it already had.
                    customer.putAll(input)
                    member(customer)["displayName"] = "${customer["firstName"]} ${customer["lastName"]}"
                    mapOf("customer" to mapOf("id" to customer["shopifyAPIID"]), "customerUserErrors" to emptyList<Any>())
                }
            }
            it.dataFetcher("shopifyCustomerProfileUpdate") { env ->
                val customer = signedIn(env)
                val keys = mapOf("gender" to "gender", "birthdate" to "birthdate", "firstNameKana" to "first_name_kana", "lastNameKana" to "last_name_kana")
                input(env).forEach { (name, value) -> metafields(customer)[keys.getValue(name)] = value }
                mapOf("customer" to customer)
            }
        }
        .type("Customer") {
            listOf("firstName", "lastName", "email", "phone").forEach { field -> it.dataFetcher(field) { env -> storefrontCustomer(env)?.get(field) } }
            it.dataFetcher("metafield") { env ->
                storefrontCustomer(env)?.let { c -> metafields(c)[env.getArgument<String>("key")] }?.let { value -> mapOf("value" to value) }
            }
        }
        .type("ShopifyCustomerWithoutStorefrontAPI") {
            it.dataFetcher("profile") { env -> mapOf("birthdate" to metafields(env.getSource<Obj>()!!)["birthdate"]) }
        }
        // addresses: kept in the customer's addresses, the first one added their default
        .type("Mutation") {
            it.dataFetcher("customerAddressCreate") { env ->
                val customer = objs(store["customers"]).first { c -> c["accessToken"] == env.getArgument<String>("customerAccessToken") }
                val addresses = objs(customer.getOrPut("addresses") { ArrayList<Obj>() })
                val address: Obj = LinkedHashMap(env.getArgument<Map<String, Any?>>("address")!!)
                address["id"] = "gid://shopify/MailingAddress/${customer["legacyResourceID"]}${addresses.size + 1}"
                addresses += address
                customer.putIfAbsent("defaultAddressID", address["id"])
                mapOf("customerAddress" to address, "customerUserErrors" to emptyList<Any>())
            }
        }
        .type("Customer") {
            it.dataFetcher("addresses") { env -> mapOf("nodes" to objs(storefrontCustomer(env)?.get("addresses"))) }
                .dataFetcher("defaultAddress") { env ->
                    storefrontCustomer(env)?.let { c -> objs(c["addresses"]).firstOrNull { a -> a["id"] == c["defaultAddressID"] } }
                }
        }
        .type("MailingAddress") {
            // Shopify formats an address by its country's conventions. This stub always uses one
            // fixed order: name, company, both street lines, zip with city and province, country
            // name, then phone. Blank lines are dropped. Example: {firstName A, lastName B, zip
            // 100, city C, country JP} gives ["A B", "100 C", the name stored for JP in countries,
            // or "JP" itself if none is stored].
            it.dataFetcher("formatted") { env ->
                val a = env.getSource<Obj>()!!
                val country = objs(store["countries"]).firstOrNull { c -> c["isoCode"] == a["country"] }?.get("name") ?: a["country"]
                listOf(listOfNotNull(a["firstName"], a["lastName"]).joinToString(" "), a["company"], a["address1"], a["address2"],
                    listOfNotNull(a["zip"], a["city"], a["province"]).joinToString(" "), country, a["phone"])
                    .filterIsInstance<String>().filter { line -> line.isNotBlank() }
            }
        }
        .type("Query") { it.dataFetcher("localization") { mapOf("availableCountries" to store["countries"]) } }
        // orders: the customer's, in the order they were placed
        .type("Customer") {
            it.dataFetcher("orders") { env ->
                val orders = objs(storefrontCustomer(env)?.get("orders")).sortedBy { o -> o["processedAt"] as String }
                mapOf("nodes" to if (env.getArgument<Boolean>("reverse") == true) orders.reversed() else orders)
            }
        }
        .type("Order") { it.dataFetcher("lineItems") { env -> mapOf("nodes" to env.getSource<Obj>()!!["lineItems"]) } }

    private fun storefrontCustomer(env: DataFetchingEnvironment) =
        objs(store["customers"]).firstOrNull { c -> c["shopifyAPIID"] == env.getSource<Map<String, Any?>>()!!["id"] }

    @Suppress("UNCHECKED_CAST")
    private fun metafields(customer: Obj) = customer.getOrPut("metafields") { LinkedHashMap<String, Any?>() } as Obj

    /**
     * Raffles: a product by its Shopify id, its raffle sold before checkout (`productRaffles`, naming the product by
     * `productID`) as the signed-in customer sees it, and the entry, which stores the customer's variant and methods.
     */
    private fun RuntimeWiring.Builder.raffles() = this
        .type("ShopifyMobileApp") {
            it.dataFetcher("productByShopifyAPIID") { env -> objs(store["appProducts"]).firstOrNull { p -> p["shopifyAPIID"] == env.getArgument<String>("shopifyAPIID") } }
        }
        .type("ShopifyProduct") {
            it.dataFetcher("productRaffleCheckoutBefore") { env ->
                objs(store["productRaffles"]).firstOrNull { r -> r["productID"] == env.getSource<Obj>()!!["id"] }?.let { r -> raffleSeenBy(r, customer(env)) }
            }
        }
        .type("Mutation") {
            it.dataFetcher("applyProductRaffleCheckoutBefore") { env ->
                val customer = signedIn(env)
                val product = objs(store["appProducts"]).firstOrNull { p -> p["shopifyAPIID"] == input(env)["productShopifyAPIID"] }
                    ?: throw GraphQLException("no product ${input(env)["productShopifyAPIID"]}")
                val raffle = objs(store["productRaffles"]).firstOrNull { r -> r["productID"] == product["id"] } ?: throw GraphQLException("no raffle for ${product["id"]}")
                val variant = objs(store["productVariants"]).firstOrNull { v -> v["shopifyAPIID"] == input(env)["productVariantShopifyAPIID"] }
                    ?: throw GraphQLException("no variant ${input(env)["productVariantShopifyAPIID"]}")
                @Suppress("UNCHECKED_CAST")
                val entries = raffle.getOrPut("entries") { LinkedHashMap<String, Any?>() } as Obj
                if (customer["id"] in entries) throw GraphQLException("already entered")
                entries[customer["id"] as String] = mutableMapOf("applicantID" to "raffle-applicant-${raffle["id"]}-${customer["id"]}",
                    "productVariantID" to variant["id"], "paymentMethod" to input(env)["paymentMethod"], "deliveryMethod" to input(env)["deliveryMethod"])
                mapOf("productRaffle" to raffleSeenBy(raffle, customer))
            }
        }

    /** The raffle as [customer] sees it: applied once they have an entry, whose applicant names the variant entered for. */
    private fun raffleSeenBy(raffle: Obj, customer: Obj?): Obj {
        @Suppress("UNCHECKED_CAST")
        val entry = customer?.let { c -> (raffle["entries"] as Obj?)?.get(c["id"]) } as Obj?
        return mutableMapOf("id" to raffle["id"], "isApplied" to (entry != null), "sellingPlanShopifyAPIID" to raffle["sellingPlanShopifyAPIID"],
            "applicant" to entry?.let { e -> mapOf("id" to e["applicantID"], "productVariant" to find(store["productVariants"], e["productVariantID"])) },
            "cartToApply" to entry?.get("cartToApply"))
    }

    /**
     * The raffle page: a Storefront product's raffle (`raffles`) as the signed-in customer sees it (entered, and
     * once drawn won or not, an offline-paying winner with the pickup), the entry while the window is open, and the pickup
     * within the payment method's pickup window.
     */
    private fun RuntimeWiring.Builder.rafflePages() = this
        .type("Query") {
            it.dataFetcher("productRaffleProduct") { env -> raffleProduct(raffleOf(env.getArgument<String>("productShopifyAPIID")!!), customer(env)) }
        }
        .type("ShopifyProduct") {
            it.dataFetcher("productRaffle") { env ->
                objs(store["raffles"]).firstOrNull { r -> r["productShopifyAPIID"] == env.getSource<Obj>()!!["shopifyAPIID"] }?.let { r -> raffleProduct(r, customer(env))["raffle"] }
            }
        }
        .type("Mutation") {
            it.dataFetcher("applyProductRaffle") { env ->
                val customer = signedIn(env)
                val raffle = raffleOf(input(env)["productShopifyAPIID"] as String)
                @Suppress("UNCHECKED_CAST")
                val entries = raffle["entries"] as Obj
                if (!isOpen(raffle["entryWindowOpenDate"], raffle["entryWindowCloseDate"])) throw GraphQLException("The entry window is closed")
                if (customer["id"] in entries) throw GraphQLException("Already entered")
                val product = objs(store["products"]).first { p -> p["id"] == raffle["productShopifyAPIID"] }
                val variant = input(env)["productVariantShopifyAPIID"]?.takeIf { v -> objs(product["variants"]).any { it["id"] == v } }
                    ?: throw GraphQLException("Select a variant")
                val payment = input(env)["paymentMethodSettingID"]?.let { id -> find(raffle["paymentMethodSettings"], id) }
                    ?: throw GraphQLException("Select a payment method")
                val delivery = input(env)["deliveryMethod"] ?: throw GraphQLException("Select a delivery method")
                entries[customer["id"] as String] = mutableMapOf("productVariantShopifyAPIID" to variant, "paymentMethodSettingID" to payment["id"],
                    "deliveryMethod" to delivery, "isPickedUp" to false)
                mapOf("product" to raffleProduct(raffle, customer))
            }
            it.dataFetcher("pickupShopifyProductRaffleOfflinePaymentProduct") { env ->
                val customer = signedIn(env)
                val id = input(env)["offlinePaymentWinnerResultID"]
                val raffle = objs(store["raffles"]).firstOrNull { r -> resultId(r, customer) == id } ?: throw GraphQLException("not found: $id")
                val result = applicant(raffle, customer)?.get("offlinePaymentWinnerResult") as Obj? ?: throw GraphQLException("not an offline-paying winner")
                val setting = result["paymentMethodSetting"] as Obj
                if (result["isPickedUp"] == true) throw GraphQLException("Already picked up")
                if (setting["isPickupWindowOpen"] != true) throw GraphQLException("The pickup window is not open")
                @Suppress("UNCHECKED_CAST")
                ((raffle["entries"] as Obj)[customer["id"]] as Obj)["isPickedUp"] = true
                mapOf("offlinePaymentWinnerResult" to applicant(raffle, customer)!!["offlinePaymentWinnerResult"])
            }
        }

    private fun raffleOf(productShopifyAPIID: String) =
        objs(store["raffles"]).firstOrNull { r -> r["productShopifyAPIID"] == productShopifyAPIID } ?: throw GraphQLException("no raffle for $productShopifyAPIID")

    private fun isOpen(start: Any?, end: Any?) = java.time.Instant.now().let { now -> now >= java.time.Instant.parse(start as String) && now < java.time.Instant.parse(end as String) }

    private fun resultId(raffle: Obj, customer: Obj) = "raffle-result-${raffle["id"]}-${customer["id"]}"

    private fun paymentSetting(setting: Obj) =
        if (setting["pickupStartDate"] == null) setting else (setting + ("isPickupWindowOpen" to isOpen(setting["pickupStartDate"], setting["pickupEndDate"])))

    private fun raffleProduct(raffle: Obj, customer: Obj?): Obj {
        val product = objs(store["products"]).first { p -> p["id"] == raffle["productShopifyAPIID"] }
        val applicant = customer?.let { applicant(raffle, it) }
        return mutableMapOf("id" to raffle["productShopifyAPIID"], "title" to product["title"], "raffle" to mapOf("id" to raffle["id"],
            "isApplied" to (applicant != null), "entryWindowOpenDate" to raffle["entryWindowOpenDate"], "entryWindowCloseDate" to raffle["entryWindowCloseDate"],
            "isEntryWindowOpen" to isOpen(raffle["entryWindowOpenDate"], raffle["entryWindowCloseDate"]), "isDrawn" to raffle["isDrawn"],
            "isSbuPickup" to raffle["isSbuPickup"], "paymentMethodSettings" to objs(raffle["paymentMethodSettings"]).map(::paymentSetting),
            "item" to mapOf("variant" to mapOf("merchandise" to mapOf("shopify" to mapOf("productId" to raffle["itemProductShopifyAPIID"])))),
            "applicant" to applicant))
    }

    /** The customer's entry with its one result: waiting until the draw, then won (paying offline, with the pickup) or not. */
    private fun applicant(raffle: Obj, customer: Obj): Obj? {
        @Suppress("UNCHECKED_CAST")
        val entry = (raffle["entries"] as Obj)[customer["id"]] as Obj? ?: return null
        val setting = paymentSetting(find(raffle["paymentMethodSettings"], entry["paymentMethodSettingID"]))
        val result = mutableMapOf<String, Any?>("id" to resultId(raffle, customer))
        val key = when {
            raffle["isDrawn"] != true -> "waitingResult"
            customer["id"] !in raffle["winners"] as List<*> -> "loserResult"
            setting["method"] == "OFFLINE" -> "offlinePaymentWinnerResult".also { result += mapOf("isPickedUp" to entry["isPickedUp"], "paymentMethodSetting" to setting) }
            else -> "winnerResult"
        }
        return mutableMapOf("id" to "raffle-applicant-${raffle["id"]}-${customer["id"]}", "productVariantShopifyAPIID" to entry["productVariantShopifyAPIID"],
            "deliveryMethod" to entry["deliveryMethod"], "paymentMethodSetting" to setting, key to result)
    }

    /** Explicit fetchers only where an answer is computed; every other field reads its own key. */
    private fun wiring(): RuntimeWiring.Builder = RuntimeWiring.newRuntimeWiring().offlineStores().raffles().rafflePages().tickets().programme().accounts()
        .scalar(stringScalar("URL")).scalar(stringScalar("DateTime"))
        .type("Query") { it.dataFetcher("viewer") { store["viewer"] } }
        .type("ShopifyMobileApp") {
            it.dataFetcher("customerWithoutStorefrontAPI", ::customer)
                .dataFetcher("pageInformationBanner") { env -> byKey(env, "pageInformationBanners", "kind") }
        }
        .type("ShopifyMobileApp") { it.dataFetcher("myPageCustomerActions", ::firstNodes) }
        .type("MobileAppAddon") { it.dataFetcher("isInstalled") { env -> env.getArgument<String>("definition") in env.getSource<Obj>()!!["installed"] as List<*> } }
        .type("Design") { it.dataFetcher("page") { env -> byKey(env, "pages", "id") } }
        .type("DesignPage") { it.dataFetcher("headerTabs", ::firstNodes) }
        .type("ShopifyDesignFooterTab") { it.dataFetcher("designPage", ::designPageById) }
        .type("ShopifyMobileApp") { it.dataFetcher("resourcePage") { env -> byKey(env, "resourcePages", "id") } }
        .type("MobileAppDesignPageHeaderTabContentResourcePage") { it.dataFetcher("resourcePage", ::resourcePageById) }
        .type("MobileAppResourcePageBlockDesignPage") { it.dataFetcher("designPage", ::designPageById).dataFetcher("isFavorite", ::favoriteBlock) }
        .type("MobileAppResourcePageBlockResourcePage") { it.dataFetcher("resourcePage", ::resourcePageById).dataFetcher("isFavorite", ::favoriteBlock) }
        .type("MobileAppResourcePageBlockShopifyCollection") { it.dataFetcher("isFavorite", ::favoriteBlock) }
        .type("MobileAppResourcePageBlockWeb") { it.dataFetcher("isFavorite", ::favoriteBlock) }
        .type("MobileAppResourcePageBlockOfflineStore") { it.dataFetcher("isFavorite", ::favoriteBlock) }
        .type("ShopifyCustomerWithoutStorefrontAPI") {
            it.dataFetcher("announcementUnreadCount") { env -> objs(env.getSource<Obj>()!!["announcements"]).count { a -> a["isRead"] != true } }
                .dataFetcher("announcements", ::announcements)
                .dataFetcher("segmentCustomerInterestConditions") { env -> mapOf("nodes" to objs(env.getSource<Obj>()!!["interestConditions"])) }
        }
        .type("DesignMerchantSection") { it.dataFetcher("items", ::firstNodes) }
        .type("ShopifyOfflineStore") {
            it.dataFetcher("isFavorite") { env -> env.getSource<Obj>()!!["id"] in ids(customer(env), "favoriteOfflineStoreIDs") }
        }
        .type("Mutation") {
            it.dataFetcher("addShopifyCustomerFavoriteOfflineStore") { env ->
                val favorites = ids(signedIn(env), "favoriteOfflineStoreIDs")
                val id = input(env)["offlineStoreID"]
                val offlineStore = find(store["offlineStores"], id)
                if (id !in favorites) favorites += id
                mapOf("offlineStore" to offlineStore)
            }.dataFetcher("updateShopifySegmentCustomerInterestCondition") { env ->
                val condition = find(signedIn(env)["interestConditions"], input(env)["id"])
                condition["isEnabled"] = input(env)["isEnabled"]
                mapOf("segmentCustomerInterestCondition" to condition)
            }.dataFetcher("requestDeleteShopifyCustomer") { env ->
                // the customer's one request: made on the first call, the same one afterwards
                val customer = signedIn(env)
                val request = customer["customerDeleteRequest"]
                    ?: mutableMapOf<String, Any?>("id" to "customer-delete-request-${customer["id"]}").also { customer["customerDeleteRequest"] = it }
                mapOf("customerDeleteRequest" to request)
            }.dataFetcher("updatePushSetting") { env ->
                val customer = signedIn(env)
                @Suppress("UNCHECKED_CAST")
                (customer["pushSetting"] as Obj)["isEnabled"] = input(env)["isEnabled"]
                customer
            }
        }
        .type("ShopifyCustomerWithoutStorefrontAPI") {
            it.dataFetcher("announcementByAnnouncementMasterID") { env ->
                val masterId = env.getArgument<String>("announcementMasterID")
                objs(env.getSource<Obj>()!!["announcements"]).firstOrNull { a -> a["announcementMasterID"] == masterId }
                    ?: throw GraphQLException("no announcement of master id $masterId")
            }
        }
        .type("Mutation") {
            it.dataFetcher("updateAllShopifyAnnouncementsToAlreadyRead") { env ->
                val announcements = objs(signedIn(env)["announcements"])
                announcements.forEach { a -> a["isRead"] = true }
                mapOf("announcementUnreadCount" to announcements.count { a -> a["isRead"] != true })
            }
        }
        .type("Mutation") {
            it.dataFetcher("registerPushNotificationToken") { env ->
                @Suppress("UNCHECKED_CAST")
                val tokens = store.getOrPut("pushTokens") { ArrayList<Any?>() } as MutableList<Any?>
                env.getArgument<String>("token").let { token -> if (token !in tokens) tokens += token }
                true
            }
        }
        .type("Mutation") {
            // Shopify's customerAccessTokenCreate issues a fresh token with an expiresAt on each
            // call. Here the customer's stored token comes back every time and never expires; for
            // customers made by customerCreate it is `token-<id>`. Any request carrying that token
            // therefore stays signed in.
            it.dataFetcher("customerAccessTokenCreate") { env ->
                val customer = objs(store["customers"]).firstOrNull { c -> c["email"] == input(env)["email"] && c["password"] == input(env)["password"] }
                if (customer == null) {
                    mapOf("customerAccessToken" to null, "customerUserErrors" to listOf(mapOf("message" to "Unidentified customer")))
                } else {
                    mapOf("customerAccessToken" to mapOf("accessToken" to customer["accessToken"]), "customerUserErrors" to emptyList<Any>())
                }
            }
        }
        // Member card: the Storefront customer by its token; points and rank from memberProgram.
        .scalar(stringScalar("CountryCode")).scalar(stringScalar("LanguageCode"))
        .type("Query") {
            it.dataFetcher("customer") { env ->
                val token = env.getArgument<String>("customerAccessToken")
                objs(store["customers"]).firstOrNull { c -> c["accessToken"] == token }
                    ?.let { c -> mapOf("id" to c["shopifyAPIID"], "displayName" to member(c)["displayName"]) }
            }
        }
        .type("ShopifyCustomerWithoutStorefrontAPI") {
            it.dataFetcher("erpAppPointsApproved") { env -> ledger(env.getSource<Obj>()!!).sumOf { e -> (e["point"] as Number).toDouble() } }
                .dataFetcher("erpAppPointsExpiring") { env ->
                    val until = java.time.Instant.now().plus(java.time.Duration.ofDays(env.getArgument<Int>("days")!!.toLong()))
                    ledger(env.getSource<Obj>()!!).filter { e -> (e["point"] as Number).toInt() > 0 && e["expiresAt"] != null }
                        .filter { e -> java.time.Instant.parse(e["expiresAt"] as String).let { at -> at.isAfter(java.time.Instant.now()) && !at.isAfter(until) } }
                        .sumOf { e -> (e["point"] as Number).toDouble() }
                }
                .dataFetcher("erpAppCustomerRank") { env -> rank(env.getSource<Obj>()!!) }
                .dataFetcher("pointLogs") { env ->
                    logs(env, ledger(env.getSource<Obj>()!!)).map { e ->
                        e + mapOf("displayExpiredAt" to e["expiresAt"],
                            "isExpired" to (e["expiresAt"] as String?)?.let { at -> java.time.Instant.parse(at).isBefore(java.time.Instant.now()) }.let { it == true })
                    }.let { nodes -> mapOf("nodes" to nodes) }
                }
                .dataFetcher("pendingPointLogs") { env -> mapOf("nodes" to logs(env, objs(member(env.getSource<Obj>()!!)["pendingPointLogs"]))) }
                .dataFetcher("coupons") { env -> mapOf("nodes" to objs(member(env.getSource<Obj>()!!)["coupons"])) }
        }
        // QR scan: a promotion's code adds its points to the signed-in customer's ledger, once per customer.
        .type("Mutation") {
            it.dataFetcher("readQRCodePromotion") { env ->
                val customer = signedIn(env)
                val code = input(env)["code"]
                @Suppress("UNCHECKED_CAST")
                val promotion = objs((store["qrCodePromotions"] as Obj)["promotions"]).firstOrNull { p -> p["code"] == code }
                    ?: throw GraphQLException("not a QR code promotion: $code")
                val readBy = ids(promotion, "readBy")
                if (customer["id"] in readBy) throw GraphQLException("already read: $code")
                readBy += customer["id"]
                val now = java.time.Instant.now()
                @Suppress("UNCHECKED_CAST")
                val ledger = member(customer).getOrPut("pointLedger") { ArrayList<Obj>() } as MutableList<Obj>
                ledger += mutableMapOf<String, Any?>("id" to "point-log-${promotion["id"]}-${customer["id"]}", "title" to promotion["title"],
                    "point" to promotion["point"], "createdAt" to now.toString(), "expiresAt" to now.plus(java.time.Duration.ofDays(365)).toString())
                @Suppress("UNCHECKED_CAST")
                val unit = (((((store["viewer"] as Obj)["application"] as Obj)["mobileApp"] as Obj)["design"] as Obj)["point"] as Obj)["pointUnitName"]
                mapOf("message" to "${promotion["title"]}: ${promotion["point"]} $unit added")
            }
        }

        .favorites()
        .cart()
        .let(::productWiring)
        .search()
        .variants()

    /**
     * The favourites page: the customer's favourite products, product variants and offline stores (the records of
     * `appProducts`, `productVariants` and `offlineStores` whose ids the customer keeps) and resource page blocks (of the
     * app's `resourcePages`), removing a store, and adding and removing a resource page block.
     */
    /**
     * Tickets: the customer's tickets from `customerTickets`, expired once `endAt` has passed, and one by its id; and the ERP point
     * change activities, which are the point ledger's entries.
     */
    private fun RuntimeWiring.Builder.tickets() = this
        .type("ShopifyCustomerWithoutStorefrontAPI") {
            it.dataFetcher("tickets") { env -> mapOf("nodes" to tickets(env.getSource()!!)) }
                .dataFetcher("ticket") { env -> tickets(env.getSource()!!).firstOrNull { t -> t["id"] == env.getArgument<String>("id") } }
                // ERP point change activities: the ledger's entries, newest first, each as an activity
                .dataFetcher("erpAppPointChangeActivities") { env ->
                    logs(env, ledger(env.getSource<Obj>()!!)).map { e ->
                        mapOf("__typename" to "ERPAppPointChangeActivity", "id" to "activity-${e["id"]}", "title" to e["title"],
                            "pointChange" to mapOf("id" to e["id"], "delta" to (e["point"] as Number).toInt(), "availableAt" to e["createdAt"],
                                "availableUntil" to e["expiresAt"], "expiresDate" to e["expiresAt"], "createdAt" to e["createdAt"]))
                    }.let { nodes -> mapOf("nodes" to nodes) }
                }
        }

    /**
     * The member programme: under each rank reflection timing, the progress to the next rank by earned points (the
     * ledger's additions within the rule's period, with the pending points of the period) and by purchase price (the
     * purchases); the rank each reaches is the customer's current rank rule. The ERP rank's higher rank, period, multiplier.
     */
    private fun RuntimeWiring.Builder.programme() = this
        .type("ShopifyCustomerWithoutStorefrontAPI") {
            it.dataFetcher("currentRankRule") { env -> progress(env.getSource()!!, "earnedPoint", false)["rankRule"] }
                .dataFetcher("rankReflectionTimingImmediate") { env -> timing(env.getSource()!!, false) }
                .dataFetcher("rankReflectionTimingNextPeriod") { env -> timing(env.getSource()!!, true) }
        }

    private fun timing(customer: Obj, nextPeriod: Boolean) = progress(customer, "earnedPoint", nextPeriod).let { points ->
        mapOf("id" to "rank-reflection-timing-${customer["id"]}-$nextPeriod", "currentRankRule" to points["rankRule"],
            "progressEarnedPoint" to points, "progressPurchasePrice" to progress(customer, "purchasePrice", nextPeriod))
    }

    /** Progress by [key] (earnedPoint or purchasePrice): what counts, with the pending, what is left to the next rank. */
    private fun progress(customer: Obj, key: String, nextPeriod: Boolean): Obj {
        val period = (program()["rule"] as Obj)["period"] as Obj
        fun inPeriod(e: Obj) = (e["createdAt"] as String).let { at -> at >= period["startsAt"] as String && at < period["endsAt"] as String }
        fun sum(entries: List<Obj>) = entries.filter(::inPeriod).sumOf { e -> (e["point"] as Number).toInt().coerceAtLeast(0) }
        @Suppress("UNCHECKED_CAST")
        val have = if (key == "earnedPoint") sum(ledger(customer)) else (member(customer)["purchases"] as List<Number>? ?: emptyList()).sumOf { p -> p.toInt() }
        val pending = if (key == "earnedPoint") sum(objs(member(customer)["pendingPointLogs"])) else 0
        val ranks = objs(program()["ranks"]).sortedBy { r -> (r[key] as Number).toInt() }
        val index = ranks.indexOfLast { r -> (r[key] as Number).toInt() <= have }
        fun rule(r: Obj?) = r?.let { mapOf("id" to r["id"], "name" to r["name"], "threshold" to r[key]) }
        val next = ranks.getOrNull(index + 1)
        val suffix = if (key == "earnedPoint") "earnedPoint" else "purchasePrice"
        return mutableMapOf("id" to "progress-$key-${customer["id"]}-$nextPeriod", suffix to have, "${suffix}IncludingPending" to have + pending,
            "${suffix}ToNextRank" to (next?.let { n -> ((n[key] as Number).toInt() - have).coerceAtLeast(0) } ?: 0),
            "rankRule" to rule(ranks.getOrNull(index)), "nextRankRule" to rule(next),
            "rankDecisionPeriod" to mapOf("id" to "rank-decision-period", "start" to period["startsAt"], "end" to period["endsAt"]),
            "rankReflectionDate" to if (nextPeriod) period["endsAt"] else null, "isRankDecisionPeriodMonthSpecified" to false)
    }

    private fun tickets(customer: Obj) = objs((store["customerTickets"] as Obj)[customer["id"]]).map { t ->
        t + mapOf("isExpired" to java.time.Instant.parse(t["endAt"] as String).isBefore(java.time.Instant.now()), "fragments" to (t["fragments"] ?: emptyList<Obj>()))
    }

    private fun RuntimeWiring.Builder.favorites() = this
        .type("ShopifyCustomerWithoutStorefrontAPI") {
            it.dataFetcher("favoriteProducts") { env -> favoriteNodes(env, "favoriteProductIDs", "appProducts") }
                .dataFetcher("favoriteProductVariants") { env ->
                    // the whole list is one page
                    val nodes = favoriteNodes(env, "favoriteProductVariantIDs", "productVariants").getValue("nodes")
                    mapOf("nodes" to nodes, "pageInfo" to mapOf("startCursor" to (nodes.firstOrNull()?.get("id") ?: ""), "endCursor" to (nodes.lastOrNull()?.get("id") ?: ""), "hasNextPage" to false))
                }
                .dataFetcher("favoriteOfflineStores") { env -> favoriteNodes(env, "favoriteOfflineStoreIDs", "offlineStores") }
                .dataFetcher("favoriteResourcePageBlocks") { env ->
                    val blocks = objs(mobileApp()["resourcePages"]).flatMap { page -> objs((page["blocks"] as Obj)["nodes"]) }
                    mapOf("nodes" to ids(env.getSource(), "favoriteResourcePageBlockIDs").map { id -> find(blocks, id) })
                }
        }
        .type("ShopifyProduct") {
            it.dataFetcher("customerFavoriteCount") { env -> favoriteCount(env, "favoriteProductIDs") }
                .dataFetcher("isCustomerFavorite") { env -> env.getSource<Obj>()!!["id"] in ids(customer(env), "favoriteProductIDs") }
        }
        .type("ShopifyProductVariant") {
            it.dataFetcher("customerFavoriteCount") { env -> favoriteCount(env, "favoriteProductVariantIDs") }
                .dataFetcher("isCustomerFavorite") { env -> env.getSource<Obj>()!!["id"] in ids(customer(env), "favoriteProductVariantIDs") }
        }
        .type("Mutation") {
            it.dataFetcher("removeShopifyCustomerFavoriteOfflineStore") { env ->
                val id = input(env)["offlineStoreID"]
                val offlineStore = find(store["offlineStores"], id)
                ids(signedIn(env), "favoriteOfflineStoreIDs").remove(id)
                mapOf("offlineStore" to offlineStore)
            }
                .dataFetcher("mobileAppCustomerFavoriteResourcePageBlockAdd") { env -> toggleFavoriteBlock(env, add = true) }
                .dataFetcher("mobileAppCustomerFavoriteResourcePageBlockRemove") { env -> toggleFavoriteBlock(env, add = false) }
        }

    /** Adds the input's resource page block to the customer's `favoriteResourcePageBlockIDs` or removes it; the payload is the page holding it. */
    private fun toggleFavoriteBlock(env: DataFetchingEnvironment, add: Boolean): Map<String, Any?> {
        val id = input(env)["resourcePageBlockID"]
        val page = objs(mobileApp()["resourcePages"]).firstOrNull { p -> objs((p["blocks"] as Obj)["nodes"]).any { it["id"] == id } }
            ?: throw GraphQLException("not found: $id")
        val favorites = ids(signedIn(env), "favoriteResourcePageBlockIDs")
        if (!add) favorites.remove(id) else if (id !in favorites) favorites += id
        return mapOf("resourcePage" to page)
    }

    /** The records of the store's list [records] whose ids the customer (the source) keeps under [key], as a connection. */
    private fun favoriteNodes(env: DataFetchingEnvironment, key: String, records: String) =
        mapOf("nodes" to ids(env.getSource(), key).map { id -> find(store[records], id) })

    /** How many customers keep the source's id under [key]. */
    private fun favoriteCount(env: DataFetchingEnvironment, key: String) =
        objs(store["customers"]).count { c -> env.getSource<Obj>()!!["id"] in ids(c, key) }

    /** [entries] by createdAt, newest first unless the order is ASC, the `first` of them. */
    private fun logs(env: DataFetchingEnvironment, entries: List<Obj>): List<Obj> {
        val sorted = entries.sortedBy { e -> e["createdAt"] as String }
            .let { if (env.getArgument<Map<String, Any?>>("orderBy")?.get("direction") == "ASC") it else it.reversed() }
        return sorted.take(env.getArgument<Int>("first") ?: sorted.size)
    }


    @Suppress("UNCHECKED_CAST")
    private fun program() = store["memberProgram"] as Obj

    /** The customer's entry under memberProgram.customers (an empty one if there is none). */
    @Suppress("UNCHECKED_CAST")
    private fun member(customer: Obj) = ((program()["customers"] as Obj).getOrPut(customer["id"] as String) { LinkedHashMap<String, Any?>() }) as Obj

    private fun ledger(customer: Obj) = objs(member(customer)["pointLedger"])

    /**
     * The highest rank the customer reached by the rule's measure (earned points = the ledger's additions, or the purchases),
     * with what each measure still lacks for the next rank (0 at the top).
     */
    private fun rank(customer: Obj): Obj? {
        val rule = program()["rule"] as Obj
        val earned = ledger(customer).sumOf { e -> (e["point"] as Number).toInt().coerceAtLeast(0) }
        @Suppress("UNCHECKED_CAST")
        val purchased = (member(customer)["purchases"] as List<Number>? ?: emptyList()).sumOf { p -> p.toInt() }
        val key = if (rule["calculationMethod"] == "PURCHASE_PRICE") "purchasePrice" else "earnedPoint"
        val reached = if (key == "earnedPoint") earned else purchased
        val ranks = objs(program()["ranks"]).sortedBy { r -> (r[key] as Number).toInt() }
        val index = ranks.indexOfLast { r -> (r[key] as Number).toInt() <= reached }.takeIf { i -> i >= 0 } ?: return null
        val next = ranks.getOrNull(index + 1)
        fun lacking(field: String, have: Int) = next?.let { n -> ((n[field] as Number).toInt() - have).coerceAtLeast(0) } ?: 0
        return mutableMapOf(
            "id" to ranks[index]["id"], "name" to ranks[index]["name"],
            "earnedPointToRankUp" to lacking("earnedPoint", earned), "purchasePriceToRankUp" to lacking("purchasePrice", purchased),
            "calculationCondition" to mapOf("earnedPoint" to earned, "purchasePrice" to purchased, "customerRankCalculationRule" to rule,
                "customerRankCalculationPeriod" to rule["period"]),
            "higherRank" to next?.let { n -> mapOf("id" to n["id"], "name" to n["name"], "threshold" to n[key]) },
            "pointMultiplier" to ranks[index]["pointMultiplier"],
        )
    }

    /**
     * The cart: the signed-in customer's Storefront cart from `cartPage.carts` and `carts` (what add to cart made),
     * its cost computed from the lines, `cartPage.taxRate` (included in the prices) and the point discount code the customer
     * made with usePoint; line changes, note and attributes; the app's cart page settings and approved points.
     */
    private fun RuntimeWiring.Builder.cart() = this
        .type("Customer") {
            it.dataFetcher("cart") { env ->
                val customer = objs(store["customers"]).firstOrNull { c -> c["shopifyAPIID"] == env.getSource<Map<String, Any?>>()!!["id"] }
                carts().lastOrNull { c -> customer != null && c["customerId"] == customer["id"] }
            }
        }
        .type("CustomerCart") {
            // Below, checkoutUrl always points at the fixed host shop.example plus the last path
            // segment of the cart id, where Shopify gives the shop's own checkout address.
            it.dataFetcher("totalQuantity") { env -> objs(env.getSource<Obj>()!!["lines"]).sumOf { l -> l["quantity"] as Int } }
                .dataFetcher("checkoutUrl") { env -> "https://shop.example/cart/c/${(env.getSource<Obj>()!!["id"] as String).substringAfterLast('/')}" }
                .dataFetcher("attributes") { env -> objs(env.getSource<Obj>()!!["attributes"]) }
                .dataFetcher("lines") { env -> mapOf("nodes" to objs(env.getSource<Obj>()!!["lines"]).map { l -> l + ("merchandise" to merchandise(l)) }) }
                .dataFetcher("discountAllocations") { env ->
                    listOfNotNull(pointDiscount(env.getSource()!!).takeIf { d -> d > 0 }?.let { d -> mapOf("discountedAmount" to cartMoney(d)) })
                }
                .dataFetcher("cost") { env ->
                    val cart = env.getSource<Obj>()!!
                    val subtotal = subtotal(cart)
                    val total = (subtotal - pointDiscount(cart)).coerceAtLeast(0)
                    val rate = (cartPage()["taxRate"] as Number?)?.toDouble()
                    // Every amount here is whole JPY: prices lose their fraction through toLong,
                    // and currencyCode is always JPY, where Shopify reports decimal amounts in the
                    // shop's or buyer's currency. Tax is treated as included in the total.
                    // Example: taxRate 0.1 and a total of 1100 give floor(1100 × 0.1 / 1.1) = 100.
                    mapOf("subtotalAmount" to cartMoney(subtotal), "totalAmount" to cartMoney(total),
                        "totalTaxAmount" to rate?.let { r -> cartMoney(Math.floor(total * r / (1 + r)).toLong()) })
                }
        }
        .type("CustomerCartLine") {
            it.dataFetcher("cost") { env ->
                val line = env.getSource<Obj>()!!
                mapOf("totalAmount" to cartMoney(price(merchandise(line)) * (line["quantity"] as Int)))
            }
        }
        .type("CartMerchandise") { it.dataFetcher("price") { env -> cartMoney(price(env.getSource()!!)) } }
        .type("Application") { it.dataFetcher("vipApp") { cartPage()["vipApp"] } }
        .type("ShopifyMobileApp") { it.dataFetcher("checkout") { cartPage()["checkout"] } }
        .type("ShopifyCustomerWithoutStorefrontAPI") {
            it.dataFetcher("approvedPoint") { env -> ledger(env.getSource<Obj>()!!).sumOf { e -> (e["point"] as Number).toInt() } }
        }
        .type("Mutation") {
            it.dataFetcher("cartLinesUpdate") { env ->
                val cart = ownCart(env)
                for (update in env.getArgument<List<Map<String, Any?>>>("lines")!!) {
                    val line = find(cart["lines"], update["id"])
                    val quantity = update["quantity"] as Int? ?: 1
                    // Shopify removes a line whose quantity becomes 0.
                    if (quantity <= 0) objs(cart["lines"]).remove(line) else line["quantity"] = quantity
                }
                mapOf("cart" to cart)
            }.dataFetcher("cartLinesRemove") { env ->
                val cart = ownCart(env)
                val ids = env.getArgument<List<String>>("lineIds")!!
                ids.forEach { id -> find(cart["lines"], id) }
                objs(cart["lines"]).removeIf { l -> l["id"] in ids }
                mapOf("cart" to cart)
            }.dataFetcher("cartNoteUpdate") { env ->
                ownCart(env).also { c -> c["note"] = env.getArgument<String>("note") }.let { c -> mapOf("cart" to c) }
            }.dataFetcher("cartAttributesUpdate") { env ->
                val cart = ownCart(env)
                val attributes = objs(cart.getOrPut("attributes") { ArrayList<Obj>() })
                for (a in env.getArgument<List<Map<String, Any?>>>("attributes")!!) {
                    attributes.removeIf { old -> old["key"] == a["key"] }
                    attributes += a.toMutableMap()
                }
                mapOf("cart" to cart)
            }.dataFetcher("usePoint") { env ->
                val customer = signedIn(env)
                val point = input(env)["point"] as Int
                val approved = ledger(customer).sumOf { e -> (e["point"] as Number).toInt() }
                if (point < 0 || point > approved) throw GraphQLException("not enough points: $point of $approved")
                // 0 points cancels the discount.
                customer["pointDiscountCode"] = if (point == 0) null else mutableMapOf("id" to "point-discount-code-${customer["id"]}", "point" to point)
                mapOf("customer" to customer)
            }.dataFetcher("mobileAppMultipassRedirectURLCreate") { env ->
                // Multipass signs the customer in on the web shop and then opens returnTo; sign-in is a service, so the
                // token here is the plain base64url JSON of the customer's email and returnTo, not encrypted.
                val json = buildJsonObject { put("email", signedIn(env)["email"] as String); put("return_to", input(env)["returnTo"] as String) }
                // Besides encryption, Shopify's Multipass needs a created_at timestamp in the JSON
                // and an HMAC signature over the token. This token has neither, so a real web shop
                // would not accept it.
                val token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(json.toString().toByteArray())
                mapOf("redirectURL" to "https://shop.example/account/login/multipass/$token")
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun cartPage() = store["cartPage"] as Obj

    /** The seeded carts and those add to cart made. */
    @Suppress("UNCHECKED_CAST")
    private fun carts() = objs(cartPage()["carts"]) + (store["carts"] as List<Obj>? ?: emptyList())

    /** The cart [cartId] of the signed-in customer. */
    private fun ownCart(env: DataFetchingEnvironment): Obj {
        val customer = signedIn(env)
        val cart = carts().firstOrNull { c -> c["id"] == env.getArgument("cartId") } ?: throw GraphQLException("no cart ${env.getArgument<String>("cartId")}")
        if (cart["customerId"] != customer["id"]) throw GraphQLException("not the customer's cart")
        return cart
    }

    /** The line's variant with its product's title: carried by the line, or found among the products' variants. */
    @Suppress("UNCHECKED_CAST")
    private fun merchandise(line: Obj): Obj = line["merchandise"] as Obj?
        ?: objs(store["products"]).flatMap { p -> objs(p["variants"]).map { v -> (v + ("product" to mapOf("title" to p["title"]))).toMutableMap() } }
            .firstOrNull { v -> v["id"] == line["merchandiseId"] } ?: throw GraphQLException("no product variant ${line["merchandiseId"]}")

    private fun price(merchandise: Obj) = (merchandise["price"] as String).toDouble().toLong()

    private fun subtotal(cart: Obj) = objs(cart["lines"]).sumOf { l -> price(merchandise(l)) * (l["quantity"] as Int) }

    /** The points of the discount code the cart's customer made (one point is one yen), at most the subtotal. */
    @Suppress("UNCHECKED_CAST")
    private fun pointDiscount(cart: Obj): Long {
        val customer = objs(store["customers"]).firstOrNull { c -> c["id"] == cart["customerId"] } ?: return 0
        return ((customer["pointDiscountCode"] as Obj?)?.get("point") as Int? ?: 0).toLong().coerceAtMost(subtotal(cart))
    }

    private fun cartMoney(amount: Long) = mapOf("amount" to amount.toString(), "currencyCode" to "JPY")

    /** The Storefront product (prices and availability from its variants), customer's tags and cart; the app's product and restock requests. */
    private fun productWiring(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Query") {
            // Shopify chooses related products for productRecommendations and lets nodes return
            // any node type. Here recommendations are simply every stored product except the given
            // one, and nodes looks only among products, giving null for any other id.
            it.dataFetcher("product") { env -> objs(store["products"]).firstOrNull { p -> p["id"] == env.getArgument("id") } }
                .dataFetcher("productRecommendations") { env -> objs(store["products"]).filter { p -> p["id"] != env.getArgument("productId") } }
                .dataFetcher("nodes") { env -> env.getArgument<List<String>>("ids")!!.map { id -> objs(store["products"]).firstOrNull { p -> p["id"] == id } } }
                .dataFetcher("cart") { env -> objs(store["carts"]).firstOrNull { c -> c["id"] == env.getArgument("id") } }
        }
        .type("Customer") {
            it.dataFetcher("tags") { env ->
                objs(store["customers"]).firstOrNull { c -> c["shopifyAPIID"] == env.getSource<Map<String, Any?>>()!!["id"] }?.get("tags") ?: emptyList<String>()
            }
        }
        .type("Product") {
            // Availability and both price ranges are worked out from the stored variants. The
            // ranges keep only the whole part of each price ("1999.5" gives "1999"), where Shopify
            // gives the decimal amount.
            it.dataFetcher("availableForSale") { env -> variants(env).any { v -> v["availableForSale"] == true } }
                .dataFetcher("priceRange") { env -> priceRange(variants(env).map { v -> v["price"] }) }
                .dataFetcher("compareAtPriceRange") { env -> priceRange(variants(env).map { v -> v["compareAtPrice"] ?: v["price"] }) }
                .dataFetcher("variants") { env -> mapOf("nodes" to variants(env).take(env.getArgument<Int>("first") ?: Int.MAX_VALUE)) }
                .dataFetcher("images") { env -> mapOf("nodes" to objs(env.getSource<Obj>()!!["images"]).take(env.getArgument<Int>("first") ?: Int.MAX_VALUE)) }
                .dataFetcher("metafield") { env ->
                    @Suppress("UNCHECKED_CAST")
                    val metafields = env.getSource<Obj>()!!["metafields"] as Map<String, Any?>? ?: emptyMap()
                    metafields["${env.getArgument<String>("namespace")}.${env.getArgument<String>("key")}"]?.let { v -> mapOf("value" to v) }
                }
        }
        .type("ProductVariant") { it.dataFetcher("price") { env -> money(env.getSource<Obj>()!!["price"]) } }
        .type("Cart") {
            it.dataFetcher("totalQuantity") { env -> objs(env.getSource<Obj>()!!["lines"]).sumOf { l -> l["quantity"] as Int } }
                .dataFetcher("lines") { env ->
                    mapOf("nodes" to objs(env.getSource<Obj>()!!["lines"]).map { l -> l + ("merchandise" to variant(l["merchandiseId"])) })
                }
        }
        .type("ShopifyMobileApp") {
            it.dataFetcher("productWithoutStorefrontAPI") { env ->
                objs(store["appProducts"]).firstOrNull { p -> p["shopifyAPIID"] == env.getArgument("shopifyAPIID") }
                    ?: throw GraphQLException("no product ${env.getArgument<String>("shopifyAPIID")}")
            }
        }
        .type("ShopifyProduct") {
            it.dataFetcher("isProductRestockPushNotificationRequested") { env ->
                objs(store["restockRequests"]).any { r ->
                    r["productShopifyAPIID"] == env.getSource<Obj>()!!["shopifyAPIID"] &&
                        r["productVariantShopifyAPIID"] == env.getArgument("productVariantShopifyAPIID")
                }
            }
        }
        .type("Mutation") {
            it.dataFetcher("cartCreate") { env ->
                val input = env.getArgument<Map<String, Any?>>("input") ?: emptyMap()
                val token = (input["buyerIdentity"] as Map<*, *>?)?.get("customerAccessToken")
                val cart: Obj = linkedMapOf("id" to "gid://shopify/Cart/${objs(store["carts"]).size + 1}", "lines" to ArrayList<Obj>(), "attributes" to ArrayList<Obj>(), "note" to null,
                    "customerId" to objs(store["customers"]).firstOrNull { c -> token != null && c["accessToken"] == token }?.get("id"))
                @Suppress("UNCHECKED_CAST")
                addLines(cart, input["lines"] as List<Map<String, Any?>>? ?: emptyList())
                objs(store["carts"]) += cart
                mapOf("cart" to cart)
            }.dataFetcher("cartLinesAdd") { env ->
                val cart = find(store["carts"], env.getArgument("cartId"))
                addLines(cart, env.getArgument<List<Map<String, Any?>>>("lines")!!)
                mapOf("cart" to cart)
            }.dataFetcher("mobileAppProductRestockPushNotificationRequestCreate") { env ->
                val productId = input(env)["productShopifyAPIID"]
                val product = objs(store["appProducts"]).firstOrNull { p -> p["shopifyAPIID"] == productId } ?: throw GraphQLException("no product $productId")
                val request = mapOf("productShopifyAPIID" to productId, "productVariantShopifyAPIID" to input(env)["productVariantShopifyAPIID"])
                if (request !in objs(store["restockRequests"])) objs(store["restockRequests"]) += request.toMutableMap()
                mapOf("productWithoutStorefrontAPI" to product)
            }
        }

    private fun variants(env: DataFetchingEnvironment) = objs(env.getSource<Obj>()!!["variants"])

    private fun variant(id: Any?) = objs(store["products"]).flatMap { p -> objs(p["variants"]) }.firstOrNull { v -> v["id"] == id }
        ?: throw GraphQLException("no product variant $id")

    /** Adds each line's quantity (1 when not given) to the cart's line of that variant; a sold-out variant cannot be added. */
    private fun addLines(cart: Obj, lines: List<Map<String, Any?>>) {
        for (line in lines) {
            val variant = variant(line["merchandiseId"])
            if (variant["availableForSale"] != true) throw GraphQLException("sold out: ${variant["id"]}")
            val existing = objs(cart["lines"]).firstOrNull { l -> l["merchandiseId"] == variant["id"] }
            val quantity = line["quantity"] as Int? ?: 1
            if (existing != null) existing["quantity"] = existing["quantity"] as Int + quantity
            else objs(cart["lines"]) += linkedMapOf("id" to "${cart["id"]}/line/${objs(cart["lines"]).size + 1}", "merchandiseId" to variant["id"], "quantity" to quantity)
        }
    }

    /**
     * Search: the Storefront API's `search` over the store's `products`. Every word of the query must
     * occur in the title, vendor, product type or a tag (case ignored); a word with a leading `-` drops the products
     * tagged with the rest. Product filters of one kind are or-ed, kinds are and-ed; RELEVANCE keeps the store's order,
     * PRICE sorts by the lowest variant price. The collection groups (`collectionGroups`): a sub-group shows the name of
     * the group it names. The Storefront collections (`collections`): a collection's products, filtered and sorted the same way
     * (COLLECTION_DEFAULT keeps the collection's order).
     */
    private fun RuntimeWiring.Builder.search() = this
        .type("Query") {
            // Matching here is a plain case-insensitive substring test per word, not Shopify's
            // indexed search. So "shirt" also finds a title containing "T-shirts", and a query
            // made only of half- or full-width spaces matches every product.
            it.dataFetcher("search") { env ->
                val words = env.getArgument<String>("query")!!.split(' ', '\u3000').filter(String::isNotBlank)
                val found = objs(store["products"]).filter { p -> words.all { w -> matchesWord(p, w) } }
                filtered(env, found, env.getArgument("productFilters"))
            }
            it.dataFetcher("collection") { env -> objs(store["collections"]).firstOrNull { c -> c["id"] == env.getArgument("id") } }
        }
        .type("Collection") {
            it.dataFetcher("products") { env ->
                @Suppress("UNCHECKED_CAST")
                val ids = env.getSource<Obj>()!!["productIds"] as List<String>
                filtered(env, ids.map { id -> find(store["products"], id) }, env.getArgument("filters"))
            }
        }
        .type("ShopifyMobileApp") {
            it.dataFetcher("releasedDesignCollectionGroup") { env -> find(store["collectionGroups"], env.getArgument("id")) }
        }
        .type("ShopifyReleasedDesignCollectionGroup") { it.dataFetcher("values") { env -> mapOf("nodes" to env.getSource<Obj>()!!["values"]) } }
        .type("ShopifyReleasedDesignCollectionGroupValueGroup") {
            it.dataFetcher("name") { env -> find(store["collectionGroups"], env.getSource<Obj>()!!["shopifyReleasedDesignCollectionGroupID"])["name"] }
        }

    /** [products] under the product [filters] (one kind or-ed, kinds and-ed), sorted by the arguments' sortKey and reverse, the first `first`. */
    private fun filtered(env: DataFetchingEnvironment, products: List<Obj>, filters: List<Map<String, Any?>>?): Map<String, Any?> {
        var found = products.filter { p -> filters.orEmpty().groupBy { f -> f.keys.single() }.values.all { group -> group.any { f -> matchesFilter(p, f) } } }
        // RELEVANCE, like any sort key other than PRICE, keeps the stored order here, where
        // Shopify orders results by its own relevance.
        if (env.getArgument<String>("sortKey") == "PRICE") found = found.sortedBy(::lowestPrice)
        if (env.getArgument<Boolean>("reverse") == true) found = found.reversed()
        // Shopify requires first or last on a connection and returns at most 250 items. This stub
        // returns every match when first is missing, has no upper limit, and gives nodes only,
        // with no cursors or pageInfo.
        return mapOf("nodes" to found.take(env.getArgument<Int>("first") ?: found.size))
    }

    /**
     * The variants page: a product's options in the order of its variants' selected options, the variant of
     * chosen options, the stock (`quantityAvailable`), and the app's records of variants (store: productVariants) with
     * whether a restock notice was requested for them.
     */
    private fun RuntimeWiring.Builder.variants() = this
        .type("Product") {
            it.dataFetcher("options") { env ->
                variants(env).flatMap { v -> objs(v["selectedOptions"]) }.groupBy { o -> o["name"] }
                    .map { (name, options) -> mapOf("name" to name, "optionValues" to options.map { o -> o["value"] }.distinct().map { v -> mapOf("name" to v) }) }
            }.dataFetcher("variantBySelectedOptions") { env ->
                val chosen = env.getArgument<List<Map<String, Any?>>>("selectedOptions")!!
                variants(env).firstOrNull { v -> objs(v["selectedOptions"]).let { o -> o.size == chosen.size && chosen.all { c -> o.any { s -> s["name"] == c["name"] && s["value"] == c["value"] } } } }
            }
        }
        .type("ShopifyMobileApp") {
            it.dataFetcher("productVariantsByShopifyAPIIDs") { env ->
                val ids = env.getArgument<List<String>>("shopifyAPIIDs")!!
                objs(store["productVariants"]).filter { v -> v["shopifyAPIID"] in ids }.map { v ->
                    v + ("isProductRestockPushNotificationRequested" to objs(store["restockRequests"]).any { r -> r["productVariantShopifyAPIID"] == v["shopifyAPIID"] })
                }
            }
        }

    private fun matchesWord(product: Obj, word: String): Boolean {
        @Suppress("UNCHECKED_CAST")
        val tags = product["tags"] as List<String>
        if (word.startsWith("-")) return tags.none { t -> t.equals(word.drop(1), ignoreCase = true) }
        return (listOf(product["title"], product["vendor"], product["productType"]) + tags).any { f -> (f as String).contains(word, ignoreCase = true) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun matchesFilter(product: Obj, filter: Map<String, Any?>): Boolean {
        val variants = objs(product["variants"])
        val (key, value) = filter.entries.single()
        return when (key) {
            "available" -> variants.any { v -> v["availableForSale"] == true } == value
            "price" -> (value as Map<String, Any?>).let { r ->
                lowestPrice(product).let { p -> p >= ((r["min"] as Number?)?.toDouble() ?: 0.0) && p <= ((r["max"] as Number?)?.toDouble() ?: Double.MAX_VALUE) }
            }
            "productType" -> product["productType"] == value
            "productVendor" -> product["vendor"] == value
            "tag" -> value in (product["tags"] as List<String>)
            "variantOption" -> (value as Map<String, Any?>).let { o ->
                variants.any { v -> objs(v["selectedOptions"]).any { s -> s["name"] == o["name"] && s["value"] == o["value"] } }
            }
            "productMetafield" -> (value as Map<String, Any?>).let { m -> (product["metafields"] as Map<String, Any?>)["${m["namespace"]}.${m["key"]}"] == m["value"] }
            else -> throw GraphQLException("unknown product filter $key")
        }
    }

    private fun lowestPrice(product: Obj) = objs(product["variants"]).minOf { v -> (v["price"] as String).toDouble() }

    /** Hands data.json's `staffStart` records to the StaffStart SDK's stand-in, whose server this stands in for too. */
    private fun staffStart() {
        val seed = store["staffStart"] as Obj? ?: return
        val staffs = objs(seed["staffs"]).associate { s ->
            s["id"].toString() to ViewStaffDetail(s["id"] as Int, s["name"] as String, s["shopName"] as String, s["labelId"] as Int,
                s["labelName"] as String, s["height"] as Int?, s["staffImageURL"] as String?, s["profile"] as String,
                (s["sns"] as List<*>).map { SNSLink(it as String) })
        }
        StaffStartApi.staffs.putAll(staffs)
        for (snap in objs(seed["snapPlays"])) {
            StaffStartApi.snapPlays[snap["code"] as String] = SnapPlayDetail(snap["code"] as String, LocalDate.parse(snap["date"] as String),
                snap["description"] as String, (snap["staffIDs"] as List<*>).map { staffs.getValue(it.toString()) })
        }
    }

    private fun schema() = SchemaParser().parse(read("schema.graphqls")).let { types ->
        val wiring = wiring()
        val byTypename = TypeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()!!["__typename"] as String) }
        types.types().values.filter { it is UnionTypeDefinition || it is InterfaceTypeDefinition }
            .forEach { t -> wiring.type(t.name) { it.typeResolver(byTypename) } }
        SchemaGenerator().makeExecutableSchema(types, wiring.build())
    }

    companion object {
        /** The request header that carries a customer's access token (data.json `customers[].accessToken`). */
        const val TOKEN_HEADER = "X-Customer-Access-Token"

        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer().start(args.firstOrNull()?.toInt() ?: 0)
            println("GraphQL stand-in at ${server.url} (customer token header $TOKEN_HEADER); Ctrl-C stops it")
        }

        private const val DIR = "stubs/server/com/garrerex/stub"
        private fun read(name: String) = File(DIR, name).takeIf { it.exists() }?.readText()
            ?: BackendServer::class.java.getResource(name)!!.readText()

        /**
         * URL, DateTime, CountryCode and LanguageCode all pass through as plain strings with no
         * check. Shopify's URL and DateTime have fixed formats and its CountryCode and
         * LanguageCode are enums, so values Shopify would refuse are accepted here.
         */
        private fun stringScalar(name: String) =
            GraphQLScalarType.newScalar().name(name).coercing(Scalars.GraphQLString.coercing).build()

        private fun money(amount: Any?) = mapOf("amount" to amount, "currencyCode" to "JPY")

        private fun priceRange(amounts: List<Any?>) = amounts.map { (it as String).toDouble() }.let { prices ->
            mapOf("minVariantPrice" to money(prices.min().toLong().toString()), "maxVariantPrice" to money(prices.max().toLong().toString()))
        }

        private fun error(message: String) = mapOf("errors" to listOf(mapOf("message" to message)))

        @Suppress("UNCHECKED_CAST")
        private fun objs(value: Any?) = (value ?: emptyList<Obj>()) as MutableList<Obj>

        private fun input(env: DataFetchingEnvironment) = env.getArgument<Map<String, Any?>>("input")!!

        private fun find(list: Any?, id: Any?) = objs(list).firstOrNull { it["id"] == id } ?: throw GraphQLException("not found: $id")

        /** The customer's list of ids under [key] (a guest has an empty one). */
        @Suppress("UNCHECKED_CAST")
        private fun ids(customer: Obj?, key: String) = (customer?.getOrPut(key) { ArrayList<Any?>() } ?: ArrayList<Any?>()) as MutableList<Any?>

        /** The customer's announcements by publishTime (newest first unless ASC), `first` of them after the cursor `after` (an id). */
        private fun announcements(env: DataFetchingEnvironment): Map<String, Any?> {
            val all = objs(env.getSource<Obj>()!!["announcements"]).sortedBy { it["publishTime"] as String }
                .let { if (env.getArgument<Map<String, Any?>>("orderBy")?.get("direction") == "ASC") it else it.reversed() }
            val start = env.getArgument<String>("after")?.let { after -> all.indexOfFirst { it["id"] == after } + 1 } ?: 0
            val nodes = all.drop(start).take(env.getArgument<Int>("first") ?: all.size)
            val pageInfo = mapOf("startCursor" to (nodes.firstOrNull()?.get("id") ?: ""), "endCursor" to (nodes.lastOrNull()?.get("id") ?: ""),
                "hasNextPage" to (start + nodes.size < all.size))
            return mapOf("nodes" to nodes, "pageInfo" to pageInfo)
        }

        /** The item of the source's list [list] whose [key] equals the argument of that name. */
        private fun byKey(env: DataFetchingEnvironment, list: String, key: String) =
            objs(env.getSource<Obj>()!![list]).firstOrNull { it[key] == env.getArgument<Any>(key) }

        /** A connection `{nodes}` cut to the `first` argument. */
        private fun firstNodes(env: DataFetchingEnvironment): Obj? {
            val connection = env.getSource<Obj>()!![env.fieldDefinition.name] as Obj? ?: return null
            val first = env.getArgument<Int>("first") ?: return connection
            return (connection + ("nodes" to objs(connection["nodes"]).take(first))).toMutableMap()
        }

        private fun plain(e: JsonElement): Any? = when (e) {
            is JsonObject -> e.mapValuesTo(LinkedHashMap<String, Any?>()) { plain(it.value) }
            is JsonArray -> e.mapTo(ArrayList()) { plain(it) }
            JsonNull -> null
            is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.intOrNull ?: e.longOrNull ?: e.content.toDouble()
        }

        private fun json(v: Any?): JsonElement = when (v) {
            null -> JsonNull
            is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to json(it.value) })
            is Iterable<*> -> JsonArray(v.map(::json))
            is Boolean -> JsonPrimitive(v)
            is Number -> JsonPrimitive(v)
            else -> JsonPrimitive(v.toString())
        }
    }
}

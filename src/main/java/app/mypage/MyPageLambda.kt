/*
 * Supplies the composable bodies of the my-page screens through one three-argument function
 * object, and the kind value set at construction picks which body runs on each call. Every call
 * receives a receiver (padding values, a lazy-list item scope or a bottom app bar scope), the
 * Composer and an integer of changed flags. From those flags and composer.getSkipping() it decides
 * whether to emit content or skip to the end of the current group. Padding bodies turn the padding
 * into a modifier and pass it, with actions, to another composable. Item bodies build a row or
 * button whose click handler is remembered in a replace group keyed on the actions instance, which
 * all bodies share.
 */
package app.mypage

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import app.mypage.MyPageActions
import app.navigation.actions.NavigationCallback as Function0Content
import app.material.ActionButton
import app.contents.ButtonContents
import app.dispatch.Composer
import app.dispatch.ComposerDefaults
import app.dispatch.end
import app.dispatch.getSkipping
import we.l as TriFunction
import app.layout.BottomAppBarScope
import app.layout.PaddingValues
import app.membercard.ui.CenteredTopAppBar
import app.membercard.ui.FavoriteIconProvider
import app.membercard.ui.IconGlyphE
import app.membercard.ui.LanguageIconProvider
import app.membercard.ui.MemberCardComposables
import app.ui.MyPageCalls as MyPageScreensKt
import app.membercard.ui.ScanIconProvider
import app.membercard.ui.StorefrontScreens
import app.membercard.ui.TicketIconProvider
import app.modifier.EmptyModifier
import app.navigation.actions.IndexedClickAction
import app.strings.MyPageItemKey as MyPageTag
import app.ui.MyPageBody
import app.ui.MyPageCalls as MyPageComposables
import app.ui.MyPageCalls as MyPageListSection
import app.ui.MyPageScaffoldContent
import app.ui.SettingsItem

/** Composable lambda bodies of the my-page screens; [kind] selects the body. */
class MyPageLambda(@JvmField val actions: MyPageActions, @JvmField val kind: Int) : TriFunction {
    /**
     * The casts of p1 and p2 are unchecked in effect: the caller must pass the receiver type the
     * chosen kind expects, and a mismatch surfaces as a ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Kinds 0, 5, 8, 17, 18 and any value not listed take padding values. Kinds 1, 2, 7 and 9
        // through 16 take a lazy item scope. Kinds 3, 4 and 6 take a bottom app bar scope. The
        // same instance always runs the same branch, because kind never changes after
        // construction.
        when (kind) {
            0 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the incoming flags carry nothing in the bits masked by 6, the body asks the
                // composer itself whether padding changed. It records 4 if padding changed and 2
                // if it did not, so the skip test below has a definite answer.
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // Worked example: with changed 16 on entry and padding unchanged, the flags become
                // 18, and 18 and 19 gives 18, so the body is skipped while the composer is
                // skipping. If padding changed, the flags become 20, 20 and 19 gives 16, and the
                // body runs. Any set low bit (1) also makes the result differ from 18 and forces a
                // run.
                if (changed and 19 != 18 || !composer.getSkipping()) {
                    val modifier = a_2.j(EmptyModifier, padding)
                    MyPageScaffoldContent(actions, modifier, composer, 0, 0)
                } else {
                    // Skipping leaves the content emitted by the previous composition in place
                    // instead of emitting it again.
                    composer.skipToGroupEnd()
                }
            }
            // Shows only the logout item; the scope is not consulted, so the body depends on
            // actions alone.
            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Item bodies never compare their receiver, so only the flags decide. Changed 16
                // gives 16 == 16 and allows a skip; 17 gives 17 and 17 = 17, which runs the body;
                // 0 also runs it.
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        MyPageComposables.LogoutItem(actions, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Announcements-setting row: a SettingsItem whose title comes from the MyPageTag
            // entry's toString and whose click handler is cached across recompositions.
            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        val title = MyPageTag.MyPageItemAnnouncementsSetting.toString()
                        // The literal key is fixed for this call site; the replace group brackets
                        // the rememberedValue read and update, so the cached slot stays tied to
                        // this position in the composition.
                        composer.startReplaceGroup(-959756022)
                        val actionsChanged = composer.changedInstance(actions)
                        var remembered = composer.rememberedValue()
                        // The handler is rebuilt only when the composer reports a different
                        // actions instance, or when the slot still holds the EMPTY marker on first
                        // composition. Otherwise the same object is reused, so the item receives
                        // an identical handler on each recomposition.
                        if (actionsChanged || remembered === ComposerDefaults.EMPTY) {
                            remembered = Function0Content(actions, 4)
                            composer.updateRememberedValue(remembered)
                        }
                        // The cast holds because the slot is only ever written here with a
                        // Function0Content built from actions.
                        val handleAnnouncementsSettingClick = remembered as () -> Unit
                        // Closes the group opened by startReplaceGroup above. Both the cache-hit
                        // and rebuild paths reach it, which keeps group starts and ends balanced
                        // before SettingsItem adds its own groups.
                        composer.end(false)
                        SettingsItem(null, title, handleAnnouncementsSettingClick, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 3, 4 and 6 run identical bodies: CenteredTopAppBar.Bar with actions, composed
            // inside a bottom app bar scope that is itself not used.
            3 -> {
                val scope = p1 as BottomAppBarScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        CenteredTopAppBar.Bar(actions, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val scope = p1 as BottomAppBarScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        CenteredTopAppBar.Bar(actions, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same padding handling as kind 0, but the resulting modifier goes to
            // IconGlyphE.Glyph.
            5 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (changed and 19 != 18 || !composer.getSkipping()) {
                    val modifier = a_2.j(EmptyModifier, padding)
                    IconGlyphE.Glyph(actions, modifier, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val scope = p1 as BottomAppBarScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        CenteredTopAppBar.Bar(actions, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A single action button in a list item; its click handler is remembered in the same
            // way as the settings rows.
            7 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        // The sizes 1.0f, 44f, 16f and 0.0f and the trailing 2 are passed through
                        // unchanged to the modifier helper calls, starting from EmptyModifier.
                        val modifier = a_2.m(c_2.e(c_2.c(EmptyModifier, 1.0f), 44f), 16f, 0.0f, 2)
                        composer.startReplaceGroup(-616842563)
                        val actionsChanged = composer.changedInstance(actions)
                        var remembered = composer.rememberedValue()
                        if (actionsChanged || remembered === ComposerDefaults.EMPTY) {
                            // Index 20 selects which Function0Content action the button triggers;
                            // only this site uses it.
                            remembered = Function0Content(actions, 20)
                            composer.updateRememberedValue(remembered)
                        }
                        val handleEditClick = remembered as () -> Unit
                        composer.end(false)
                        // The button content is the shared ButtonContents.buttonContent. The six
                        // nulls, false and the two trailing integers are passed unchanged.
                        ActionButton.Button(handleEditClick, modifier, false, null, null, null, null, null, null, ButtonContents.buttonContent, composer, 805306416, 508)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same padding pattern as kind 0, rendering MyPageScreensKt.accountPage with the
            // padded modifier.
            8 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (changed and 19 != 18 || !composer.getSkipping()) {
                    val modifier = a_2.j(EmptyModifier, padding)
                    MyPageScreensKt.accountPage(actions, modifier, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 9 to 12 and 13 to 16 form two parallel sets of rows: ticket, scan, favourite
            // products, and language and currency. The first set builds handlers with
            // Function0Content indices 24 to 27, the second with IndexedClickAction indices 0 to
            // 3. Each row is followed by a divider.
            9 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        // The icon is fetched on every run of the body, not remembered, so it is
                        // read anew each time the row recomposes.
                        val icon = TicketIconProvider.icon()
                        val title = MyPageTag.MyPageItemTicket.toString()
                        composer.startReplaceGroup(1747058566)
                        val actionsChanged = composer.changedInstance(actions)
                        var remembered = composer.rememberedValue()
                        if (actionsChanged || remembered === ComposerDefaults.EMPTY) {
                            remembered = Function0Content(actions, 24)
                            composer.updateRememberedValue(remembered)
                        }
                        val handleTicketClick = remembered as () -> Unit
                        composer.end(false)
                        // The row receives the icon, the tag title and the cached handler. The
                        // trailing zeros are passed through as given.
                        MemberCardComposables.PointBalanceSection(icon, title, handleTicketClick, composer, 0, 0)
                        // The divider is drawn with its defaults: null, 0.0f and 0L, plus the
                        // trailing 7, are passed as given.
                        ActionButton.Divider(null, 0.0f, 0L, composer, 0, 7)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Scan row of the first set; it differs from kind 9 only in icon, title, group key and
            // handler index 25.
            10 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        val icon = ScanIconProvider.icon()
                        val title = MyPageTag.MyPageItemScan.toString()
                        composer.startReplaceGroup(1747072589)
                        val actionsChanged = composer.changedInstance(actions)
                        var remembered = composer.rememberedValue()
                        if (actionsChanged || remembered === ComposerDefaults.EMPTY) {
                            remembered = Function0Content(actions, 25)
                            composer.updateRememberedValue(remembered)
                        }
                        val handleScanClick = remembered as () -> Unit
                        composer.end(false)
                        MemberCardComposables.PointBalanceSection(icon, title, handleScanClick, composer, 0, 0)
                        ActionButton.Divider(null, 0.0f, 0L, composer, 0, 7)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Favourite-products row of the first set, with handler index 26.
            11 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        val icon = FavoriteIconProvider.icon()
                        val title = MyPageTag.MyPageItemFavoriteProducts.toString()
                        composer.startReplaceGroup(1747086433)
                        val actionsChanged = composer.changedInstance(actions)
                        var remembered = composer.rememberedValue()
                        if (actionsChanged || remembered === ComposerDefaults.EMPTY) {
                            remembered = Function0Content(actions, 26)
                            composer.updateRememberedValue(remembered)
                        }
                        val handleFavoriteClick = remembered as () -> Unit
                        composer.end(false)
                        MemberCardComposables.PointBalanceSection(icon, title, handleFavoriteClick, composer, 0, 0)
                        ActionButton.Divider(null, 0.0f, 0L, composer, 0, 7)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Language and currency row of the first set, with handler index 27.
            12 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        val icon = LanguageIconProvider.icon()
                        val title = MyPageTag.MyPageLanguageAndCurrency.toString()
                        composer.startReplaceGroup(1747100227)
                        val actionsChanged = composer.changedInstance(actions)
                        var remembered = composer.rememberedValue()
                        if (actionsChanged || remembered === ComposerDefaults.EMPTY) {
                            remembered = Function0Content(actions, 27)
                            composer.updateRememberedValue(remembered)
                        }
                        val handleSettingsClick = remembered as () -> Unit
                        composer.end(false)
                        MemberCardComposables.PointBalanceSection(icon, title, handleSettingsClick, composer, 0, 0)
                        ActionButton.Divider(null, 0.0f, 0L, composer, 0, 7)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Ticket row of the second set. Its title and icon match kind 9, but the handler is an
            // IndexedClickAction with index 0, so a click may reach a different action path than
            // kind 9.
            13 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        val icon = TicketIconProvider.icon()
                        val title = MyPageTag.MyPageItemTicket.toString()
                        composer.startReplaceGroup(847981886)
                        val actionsChanged = composer.changedInstance(actions)
                        var remembered = composer.rememberedValue()
                        if (actionsChanged || remembered === ComposerDefaults.EMPTY) {
                            // Rebuilt under the same rule as the other rows: only on a new actions
                            // instance or an empty slot.
                            remembered = IndexedClickAction(actions, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val handleTicketClick = remembered as () -> Unit
                        composer.end(false)
                        MemberCardComposables.PointBalanceSection(icon, title, handleTicketClick, composer, 0, 0)
                        ActionButton.Divider(null, 0.0f, 0L, composer, 0, 7)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Scan row of the second set, with IndexedClickAction index 1.
            14 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        val icon2 = ScanIconProvider.icon()
                        val title = MyPageTag.MyPageItemScan.toString()
                        composer.startReplaceGroup(847995909)
                        val actionsChanged = composer.changedInstance(actions)
                        var remembered = composer.rememberedValue()
                        if (actionsChanged || remembered === ComposerDefaults.EMPTY) {
                            remembered = IndexedClickAction(actions, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        val handleScanClick = remembered as () -> Unit
                        composer.end(false)
                        MemberCardComposables.PointBalanceSection(icon2, title, handleScanClick, composer, 0, 0)
                        ActionButton.Divider(null, 0.0f, 0L, composer, 0, 7)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Favourite-products row of the second set, with IndexedClickAction index 2.
            15 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        val icon3 = FavoriteIconProvider.icon()
                        val title = MyPageTag.MyPageItemFavoriteProducts.toString()
                        composer.startReplaceGroup(848009753)
                        val actionsChanged = composer.changedInstance(actions)
                        var remembered = composer.rememberedValue()
                        if (actionsChanged || remembered === ComposerDefaults.EMPTY) {
                            remembered = IndexedClickAction(actions, 2)
                            composer.updateRememberedValue(remembered)
                        }
                        val handleFavoriteClick = remembered as () -> Unit
                        composer.end(false)
                        MemberCardComposables.PointBalanceSection(icon3, title, handleFavoriteClick, composer, 0, 0)
                        ActionButton.Divider(null, 0.0f, 0L, composer, 0, 7)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Language and currency row of the second set, with IndexedClickAction index 3.
            16 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 17 != 16 || !composer.getSkipping()) {
                    run {
                        val icon4 = LanguageIconProvider.icon()
                        val title = MyPageTag.MyPageLanguageAndCurrency.toString()
                        composer.startReplaceGroup(848023547)
                        val actionsChanged = composer.changedInstance(actions)
                        var remembered = composer.rememberedValue()
                        if (actionsChanged || remembered === ComposerDefaults.EMPTY) {
                            remembered = IndexedClickAction(actions, 3)
                            composer.updateRememberedValue(remembered)
                        }
                        val handleSettingsClick = remembered as () -> Unit
                        composer.end(false)
                        MemberCardComposables.PointBalanceSection(icon4, title, handleSettingsClick, composer, 0, 0)
                        ActionButton.Divider(null, 0.0f, 0L, composer, 0, 7)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Padding body rendering StorefrontScreens.storefrontScreen, with the same changed and
            // skip rules as kind 0.
            17 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (changed and 19 != 18 || !composer.getSkipping()) {
                    val modifier = a_2.j(EmptyModifier, padding)
                    StorefrontScreens.storefrontScreen(actions, modifier, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Padding body rendering MyPageListSection.Content. It follows the same skip rules, so
            // unchanged padding with changed 16 lets it skip.
            18 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (changed and 19 != 18 || !composer.getSkipping()) {
                    val modifier = a_2.j(EmptyModifier, padding)
                    MyPageListSection.Content(actions, modifier, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Fallback for kind values with no branch of their own: padding is expected and
                // MyPageBody.Content is rendered, so an unlisted kind still composes this body
                // rather than failing.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (changed and 19 != 18 || !composer.getSkipping()) {
                    val modifier = a_2.j(EmptyModifier, padding)
                    MyPageBody.Content(actions, modifier, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The result is Unit for every kind, since each body emits its content through the
        // composer rather than returning it.
        return Unit
    }
}

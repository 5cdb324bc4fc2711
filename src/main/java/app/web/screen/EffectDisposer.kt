package app.web.screen

import androidx.compose.runtime.DisposableEffectResult

/** What a screen's DisposableEffect leaves behind: nothing to undo. */
class EffectDisposer(val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}

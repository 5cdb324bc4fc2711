package app.config

import kotlinx.serialization.Serializable

/**
 * Serializable bottom-bar config: cornerRadius defaults to 35 when missing, and every other field
 * defaults to null.
 */
@Serializable
data class RichBottomBarData(
    val regex: String? = null,
    val mapping: List<Map<String, String>>? = null,
    val iconColor: String? = null,
    val bgColor: String? = null,
    val cornerRadius: Int? = 35,
    val activeColor: String? = null,
    val floatingBtnBgColor: String? = null,
    val floatingBtnIconColor: String? = null,
    val tabs: List<BottomBarTab>? = null
)

/** ADVANCED_BOTTOM_NAVIGATION's section. */
typealias AdvancedBottomNavigation = RichBottomBarData

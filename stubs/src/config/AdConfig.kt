// Stand-in for the maker's ad SDK init configuration (SDK internal config.AdConfig).
package config

data class AdConfig(
    val serverUrl: String = "",
    val alistEnabled: Boolean = false,
    val privacyDenied: Boolean = false,
)

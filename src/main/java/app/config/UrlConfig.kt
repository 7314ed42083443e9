package app.config

import app.dialog.AppConfig

/**
 * The agreement pages' addresses, from the app's settings (AppConfig). StepService registers an
 * instance in ConfigRegistry.
 */
class UrlConfig {
    companion object {
        /** The user (service) agreement. */
        @JvmStatic
        fun userAgreementUrl(): String = AppConfig.serviceUrl

        @JvmStatic
        fun serviceUrl(): String = AppConfig.serviceUrl

        @JvmStatic
        fun getServiceProtocolUrl(): String = AppConfig.serviceUrl

        @JvmStatic
        fun webUrl(): String = AppConfig.serviceUrl

        /** The privacy policy. */
        @JvmStatic
        fun privacyPolicyUrl(): String = AppConfig.policyUrl

        @JvmStatic
        fun policyUrl(): String = AppConfig.policyUrl
    }
}

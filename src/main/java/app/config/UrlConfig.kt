package app.config

import app.dialog.AppConfig2

/**
 * The agreement pages' addresses, from the app's settings (AppConfig2). StepService registers an
 * instance in ConfigRegistry.
 */
class UrlConfig {
    companion object {
        /** The user (service) agreement. */
        @JvmStatic
        fun userAgreementUrl(): String = AppConfig2.serviceUrl

        @JvmStatic
        fun serviceUrl(): String = AppConfig2.serviceUrl

        @JvmStatic
        fun getServiceProtocolUrl(): String = AppConfig2.serviceUrl

        @JvmStatic
        fun webUrl(): String = AppConfig2.serviceUrl

        /** The privacy policy. */
        @JvmStatic
        fun privacyPolicyUrl(): String = AppConfig2.policyUrl

        @JvmStatic
        fun policyUrl(): String = AppConfig2.policyUrl
    }
}

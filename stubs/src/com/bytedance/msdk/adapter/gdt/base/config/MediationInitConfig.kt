// Stand-in for ByteDance GroMore/Pangle (com.pangle.cn, not served): the adapter's init configuration.
package com.bytedance.msdk.adapter.gdt.base.config

class MediationInitConfig(val appId: String? = null)

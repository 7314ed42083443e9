package com.ralterix.android.tools.network.model

/**
 * State of the carve-up prize pool; callers pass it on without reading fields.
 */
class CarveUpPointInfo

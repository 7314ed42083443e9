// Stand-in for the maker's tools library (com.ralterix.android.tools.common.Tools): keeps the user's token for the library's requests.
package com.ralterix.android.tools.common

object Tools {
    var token: String = ""

    fun updateToken(token: String) {
        this.token = token
    }
}

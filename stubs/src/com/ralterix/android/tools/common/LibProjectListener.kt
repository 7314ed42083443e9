// Stand-in for the maker's tools library (com.ralterix.android.tools.common.LibProjectListener / ProjectInterface): the app registers itself so the library can hand gold updates back.
package com.ralterix.android.tools.common

interface ProjectInterface {
    fun updateUserGold(gold: String, currentGold: String, currentMoney: String)

    fun toWithDrawActivity()

    fun shareImage(url: String)

    fun getAppName(): String
}

object LibProjectListener {
    var listener: ProjectInterface? = null

    fun init(projectInterface: ProjectInterface) {
        listener = projectInterface
    }
}

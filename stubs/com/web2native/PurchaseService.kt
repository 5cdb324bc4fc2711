// Stand-in for the in-app purchase service (REVENUECAT), which can't be reached here: it keeps the
// pages reported to it and has no purchase, so every user stays unpaid.
package com.web2native

object PurchaseService {
    /** The pages reported to the service, oldest first. */
    val pages = mutableListOf<String>()

    fun onPage(url: String) {
        pages += url
    }
}

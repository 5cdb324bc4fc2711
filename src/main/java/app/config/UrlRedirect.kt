package app.config

/** Each redirect entry is a URL prefix. */
typealias UrlRedirect = String

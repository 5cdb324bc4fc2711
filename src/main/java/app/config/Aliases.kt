package app.config

/** The hide-parts record: one map per entry ("url" or "hide"). */
typealias StateStore = ArrayList<Map<String, String>>

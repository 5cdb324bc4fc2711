package app.config

/** The app's screen stack, by route ("splashScreen", "mainScreen"). */
class SessionStore(startRoute: String) {
    /** A screen on the stack; j and j.e are its destination and route. */
    class Entry(val destination: Destination) {
        val j get() = destination
    }

    class Destination(val route: String) {
        val j get() = this
        val e get() = route
    }

    val backStack = java.util.ArrayDeque<Entry>().apply { push(Entry(Destination(startRoute))) }

    /** The current entry, or null when the stack is empty. */
    fun a(): Entry? = backStack.peek()

    /** Pops the current screen; false when there was none. */
    fun c(): Boolean = backStack.poll() != null

    /** Goes back one screen, keeping the last one. */
    fun goBack(): Boolean = backStack.size > 1 && c()

    /** Shows [route]; the splash is left for good. */
    fun navigate(route: String) {
        if (backStack.peek()?.destination?.route == "splashScreen") backStack.pop()
        backStack.push(Entry(Destination(route)))
    }
}

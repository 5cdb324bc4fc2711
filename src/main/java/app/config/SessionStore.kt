package app.config

/** The app's screen stack, by route ("splashScreen", "mainScreen"). */
class SessionStore(startRoute: String) {
    /** A screen on the stack. */
    class Entry(val destination: Destination)

    class Destination(val route: String)

    /**
     * Starts with one entry, so currentBackStackEntry is not null until that entry is popped.
     */
    val backStack = java.util.ArrayDeque<Entry>().apply { push(Entry(Destination(startRoute))) }

    /** The current entry, or null when the stack is empty. */
    val currentBackStackEntry: Entry? get() = backStack.peek()

    /** Pops the current screen; false when there was none. */
    fun popBackStack(): Boolean = backStack.poll() != null

    /** Goes back one screen, keeping the last one. */
    fun goBack(): Boolean = backStack.size > 1 && popBackStack()

    /** Shows [route]; the splash is left for good. */
    fun navigate(route: String) {
        // Example: from splash, navigate("mainScreen") leaves one entry, so goBack() then returns
        // false.
        if (backStack.peek()?.destination?.route == "splashScreen") backStack.pop()
        backStack.push(Entry(Destination(route)))
    }
}

package app.util

/** The URL checks, under the name the screen code uses. */
typealias PrintSizes = WebUtils

package app.config

import android.content.Context
import android.widget.FrameLayout

/** The root view that holds the WebView's layout. */
class SplashScreenView(context: Context) : FrameLayout(context)

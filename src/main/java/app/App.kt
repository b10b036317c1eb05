package app

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/** The application: Hilt's root, whose singleton component each activity's component comes from. */
@HiltAndroidApp(Application::class)
class App : Hilt_App()

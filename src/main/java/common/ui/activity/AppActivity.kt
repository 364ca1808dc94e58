package common.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's own activities. */
abstract class AppActivity : AppCompatActivity()

/*
 * Application-scoped view model that exposes the application it was created with as app.
 */
package com.galvovia.remotefree.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel(val app: Application) : AndroidViewModel(app)

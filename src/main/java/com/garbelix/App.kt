/*
 * Declares an Application subclass with no overrides, so it adds no app-wide startup behavior.
 */
package com.garbelix

import android.app.Application

class App : Application() {}

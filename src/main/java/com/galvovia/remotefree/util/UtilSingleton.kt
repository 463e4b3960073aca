/*
 * Holds a nullable shared instance in its companion, which any code may set.
 */
package com.galvovia.remotefree.util

class UtilSingleton {
    companion object {
        var INSTANCE: UtilSingleton? = null
    }
}

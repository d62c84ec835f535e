/*
 * Defines an application class that inherits everything from OUniApplication and adds nothing.
 */
package com.yw.game.union

import com.oding.gamesdk.api.OUniApplication

/**
 * Declared open so other classes can extend it.
 */
open class ChannelApplication : OUniApplication() {
}

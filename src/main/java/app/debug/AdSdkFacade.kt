package app.debug

/** The event facade the rpg pages import by this name. */
typealias AdSdkFacade = EventDispatcher.AdSdkFacade

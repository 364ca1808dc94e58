/*
 * Resolves a path through the Navigator singleton and hands back the navigation result only when
 * it has the type the caller asks for. Because this is an object, its init block runs on first
 * access, before navigate is first used.
 */
package app.router

import app.navigation.core.routing.launcher.Navigator
import app.security.strings.codec.impl.StringCipher
import app.strings.lookup.codes.decoder.StringDecoder

object Router {

	// Runs the string decoders once when the object is first loaded
	init {
		StringCipher.decode(byteArrayOf(), 8)
		StringDecoder.decode(byteArrayOf(), 109)
		StringCipher.decode(byteArrayOf(), 203)

		StringCipher.decode(byteArrayOf(), 158)
		StringDecoder.decode(byteArrayOf(), 123)
		StringCipher.decode(byteArrayOf(), 43)
		StringDecoder.decode(byteArrayOf(), 173)

		StringCipher.decode(byteArrayOf(), 63)
		StringDecoder.decode(byteArrayOf(), 224)
		StringCipher.decode(byteArrayOf(), 138)
		StringCipher.decode(byteArrayOf(), 52)
		StringCipher.decode(byteArrayOf(), 242)
		StringDecoder.decode(byteArrayOf(), 235)
		StringCipher.decode(byteArrayOf(), 25)
		StringDecoder.decode(byteArrayOf(), 37)

		StringCipher.decode(byteArrayOf(), 202)
		StringDecoder.decode(byteArrayOf(), 78)
	}

	/**
	 * Reified T lets the is check test the real runtime type, so a null result or one of another
	 * type yields null instead of a cast exception.
	 */
	inline fun <reified T> navigate(
		path: String,
	): T? {

		val postman = Navigator.getInstance()
		val postCard = postman.build(
			path
		)
		val data = postCard.navigation()
		return if (data is T) data else null

	}

}

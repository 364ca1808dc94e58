/*
 * Gson target holding a mutable list of Status items and a total.
 */
package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

class FeedResponse(var items: MutableList<Status>, var total: Int)

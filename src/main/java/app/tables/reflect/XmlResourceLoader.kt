/*
 * Parses a flat XML resource into name/value entries, kept both as a list and as a name-keyed map.
 * Subclasses supply the stream and the expected root element name. parseXml finds the root,
 * readEntries turns each child element into an Entry of its tag name and text, and the results
 * replace both collections together. getEntries loads lazily and reports failures instead of
 * throwing, and AssetXmlLoader reads from an app asset.
 */
package app.tables.reflect

import android.content.Context
import app.log.ErrorTracker
import app.ui.base.AppComponentHolder
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

abstract class XmlResourceLoader {
    
    /**
     * Replaced wholesale by parseXml, never appended to; empty means either not yet loaded or
     * loaded with no entries.
     */
    private var entries: MutableList<Entry> = ArrayList()
    /**
     * Rebuilt from entries on every parse; with duplicate tag names the later entry wins here,
     * while the list keeps both.
     */
    private val entriesByName: HashMap<String, Entry> = HashMap(16)

    abstract fun getResourceName(): String

  
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseXml() {
        val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 13), false)
        openStream().use { input ->
            InputStreamReader(input, StringDecoder.decode(byteArrayOf(), 183)).use { reader ->
                parser.setInput(reader)
                while (parser.next() != XmlPullParser.START_TAG) {
                    // Skip until first start tag
                }

                val loadedEntries = readEntries(parser)

                // Swapping the list and rebuilding the map inside one lock keeps both views from
                // the same parse.
                synchronized(this) {
                    entries = loadedEntries
                    entriesByName.clear()
                    for (entry in entries) {
                        entriesByName[entry.name] = entry
                    }
                }
            }
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun readEntries(parser: XmlPullParser): MutableList<Entry> {

        parser.require(XmlPullParser.START_TAG, null, getResourceName())

        val readEntries: MutableList<Entry> = ArrayList()
        var currentEntry: Entry? = null
        // Stops at the root's end tag; for example, <r><a>x</a><b/></r> with name r yields a=x and
        // b with an empty value.
        while (!(parser.next() == XmlPullParser.END_TAG && parser.name == getResourceName())) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A start tag inside an open entry has its whole subtree skipped by counting
                    // depth until the matching end tag.
                    if (currentEntry != null) {
                        if (parser.eventType != XmlPullParser.START_TAG) {
                            throw IllegalStateException()
                        }
                        var depth = 1
                        while (depth != 0) {
                            when (parser.next()) {
                                XmlPullParser.START_TAG -> depth++
                                XmlPullParser.END_TAG -> depth--
                            }
                        }
                    }
                    currentEntry = Entry(parser.name, "")
                }

                XmlPullParser.END_TAG -> {
                    if (currentEntry != null) {
                        readEntries.add(currentEntry)
                    }
                    currentEntry = null
                }

                // Whitespace between children arrives while no entry is open and is dropped by the
                // null check.
                XmlPullParser.TEXT -> {
                    currentEntry?.value = parser.text ?: ""
                }
            }
        }
        return readEntries
    }

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    fun getValue(key: String): String {
        // Reads only the map, so a missing key, or a call before any parse, yields an empty
        // string.
        return entriesByName[key]?.value ?: ""
    }

    val context: Context get() = AppComponentHolder.baseAppComponent.context()

    fun getEntries(): MutableList<Entry> {
        // An empty list triggers a parse, so a resource with no entries is parsed again on every
        // call.
        if (entries.isEmpty()) {
            try {
                parseXml()
            } catch (e: Exception) {
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 2)).append(getResourceName())
                ErrorTracker.report(e, BuilderStringDecoder.appendAndBuild(byteArrayOf(), 77, builder))
            }
        }
        return entries
    }

    class AssetXmlLoader(
        private val assetPath: String,
        private val resourceName: String
    ) : XmlResourceLoader() {

        override fun getResourceName(): String = resourceName

        @Throws(IOException::class)
        override fun openStream(): InputStream {
            return context.assets.open(assetPath)
        }
    }

    companion object Sentinel

    class Entry(var name: String, var value: String) {
        override fun equals(other: Any?): Boolean {
            return this === other ||
            other is Entry &&
                name == other.name &&
                value == other.value
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 125))
                .append(name)
                .append(StringDecoder.decode(byteArrayOf(), 137)).append(value)
            return BuilderStringDecoder.decodeAndBuild(byteArrayOf(), 28, builder)
        }
    }
}

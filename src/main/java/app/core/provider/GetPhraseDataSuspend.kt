/*
 * Builds one Session for a 4x4 phrase grid. It draws a random column and row in 0..3, fetches a
 * record from the phrase DAO, takes that record's value for the row, then queries a second record
 * by column, that value and the record's title, starting over whenever either lookup comes back
 * null. The two records fill a 16-cell grid of Items, and the answer tags come from queryTags with
 * the row value mixed in. Each step is logged through the decoder helpers.
 */
package app.core.provider

import android.util.Log
import app.running.core.data.model.Item
import app.running.core.data.model.Session
import app.running.core.data.model.Tag
import app.crypto.builder.BuilderStringDecoder
import support.text.TextDecoder
import oO0O0O0.oo00OOOO.o000OOO

class GetPhraseDataSuspend(
    val repository: LazyModules
) {
    // Keeps drawing a row and a column until both records are found.
    fun load(): Session {
        // The loop is left only by the return or by the throw after queryTags, and each null
        // lookup draws a fresh col and row.
        while (true) {
            // Both ranges are inclusive, so each index has four possible values, which matches the
            // 0..3 grid loops below.
            val col = (0..3).random()
            val row = (0..3).random()
            val tag = TextDecoder.decode(byteArrayOf(), 161)
            val builder = StringBuilder()
            BuilderStringDecoder.appendKeyValue(byteArrayOf(), 229, builder, col)
            BuilderStringDecoder.appendNextKeyValue(byteArrayOf(), 122, builder, row)
            Log.i(tag, builder.append(TextDecoder.decode(byteArrayOf(), 74)).append(1.0f).toString())
            val theme = repository.phraseDao().fetchRecord()
            Log.i(o000OOO.oOooo0O(byteArrayOf(), 16), TextDecoder.decode(byteArrayOf(), 156) + theme)
            if (theme == null) {
                Log.i(TextDecoder.decode(byteArrayOf(), 151), TextDecoder.decode(byteArrayOf(), 24))
                continue
            }
            // This row value is used both as the key for the column query and as the correct tag
            // added to the options at the end.
            val rowItemValue = repository.selectValue(theme, row)
            Log.i(
                TextDecoder.decode(byteArrayOf(), 132), o000OOO.oOooo0O(byteArrayOf(), 42) + rowItemValue,
            )
            val context = theme.title
            val columnItemValue = repository.phraseDao().queryRecord(col, rowItemValue, context, 1.0f)
            Log.i(o000OOO.oOooo0O(byteArrayOf(), 150), TextDecoder.decode(byteArrayOf(), 85) + columnItemValue)
            if (columnItemValue == null) {
                Log.i(o000OOO.oOooo0O(byteArrayOf(), 123), o000OOO.oOooo0O(byteArrayOf(), 222))
                continue
            }
            // 4x4 grid: the chosen row comes from the column record, the chosen column
            // from the row record, and their crossing cell is marked.
            val items = ArrayList<Item>()
            // Items are added row by row, so cell (r, c) lands at index r*4+c. For example, row 2
            // and col 1 put the crossing cell at index 9.
            for (r in 0..3) {
                for (c in 0..3) {
                    // The crossing cell gets the same title as the other cells in its column, but
                    // it is the only Item created with enabled = true.
                    if (r == row && c == col) {
                        items.add(
                            Item(
                                title = repository.selectValue(theme, r),
                                enabled = true,
                            ),
                        )
                        continue
                    }
                    if (r == row) {
                        items.add(
                            Item(title = repository.selectValue(columnItemValue, c)),
                        )
                        continue
                    }
                    if (c == col) {
                        items.add(
                            Item(title = repository.selectValue(theme, r)),
                        )
                        continue
                    }
                    // Cells outside both the chosen row and the chosen column get a null title.
                    items.add(
                        Item(title = null),
                    )
                }
            }
            // A null tag list ends load with an exception instead of a retry, unlike the two
            // lookups above.
            val adLoadTracker = repository.phraseDao().queryTags(col, rowItemValue, 3, 1.0f)
                ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 161))
            val listOf = mutableListOf<Tag>()
            for (title in adLoadTracker) {
                val dt = Tag(
                    text = title
                )
                listOf.add(dt)
            }
            val versionLocator =
                Tag(text = rowItemValue)
            // The inclusive range gives size+1 slots. With 3 fetched tags the index is 0..3, and 3
            // appends the answer at the end.
            val size = adLoadTracker.size
            // The answer is inserted at a random position among the other options.
            listOf.add((0..size).random(), versionLocator)
            // Session takes its values by position, so this order must match its constructor.
            return Session(
                col,
                row,
                theme,
                columnItemValue,
                rowItemValue,
                items,
                listOf
            )
        }
    }
}

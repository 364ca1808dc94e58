/*
 * Reads a stored tree URI from shared preferences, walks the granted document tree to find folders
 * tied to each package's entries, and reports one StorageStats per package through the callback.
 * loadStorageStats matches each top-level directory to a group key by document ID. It then hands
 * that group's entries to collectMatchingDocuments, which descends only through folders on a
 * target path. When a folder matches, collectMatchingDocuments builds a DocumentItem, runs
 * visitFiles over it with a ListCallback built on that item, and forwards the item. Afterwards
 * each group's entries are compared with the collected items by document ID, and matches with a
 * positive size become StorageEntry rows.
 */
package app.storage.documents

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.strings.lookup.codes.decoder.StringDecoder
import app.ui.base.AppComponentHolder
import app.codec.append.core.ByteSink
import com.common.text.codec.bytes.ByteDecoder
import app.storage.model.DocumentItem
import app.storage.scan.entry.model.StorageEntry
import app.storage.scan.label.util.DocumentLabels
import app.storage.scan.stats.StorageStats
import lib.common.task.callback.TaskCallback

class DocumentStorageLoader : StorageLoader() {
    
    override fun loadStorageStats(
        groups: Map<String, List<StorageEntry>>,
        storageType: Int,
        callback: TaskCallback<StorageStats>
    ) {
        // A set skipNext makes this call return with no work and no callback, and clears the flag,
        // so one call is skipped per set.
        if (skipNext.get()) {
            skipNext.set(false)
            return
        }
        // The reporting loop checks active before each package, so clearing it during a run stops
        // the callbacks before the next package.
        active.set(true)
        
        val context = AppComponentHolder.baseAppComponent.context()
        val prefs = context.getSharedPreferences(ByteDecoder.decode(byteArrayOf(), 163), Context.MODE_PRIVATE)
        val uriStr = prefs.getString(StringDecoder.decode(byteArrayOf(), 48), "")
        
        // A missing or empty stored string gives null here, and the method then returns without
        // ever calling the callback.
        val collectedData: ArrayList<DocumentItem>? = if (!uriStr.isNullOrEmpty()) {
            val p2 = AppComponentHolder.baseAppComponent.context().getSharedPreferences(ByteDecoder.decode(byteArrayOf(), 83), Context.MODE_PRIVATE)
            // This URI comes from a second preferences file, not from uriStr; uriStr only decides
            // whether a scan happens at all.
            val uri = Uri.parse(p2.getString(StringDecoder.decode(byteArrayOf(), 34), ""))
            val items = ArrayList<DocumentItem>()
            val target = DocumentFile.fromTreeUri(context, uri)
            val rootTreeUri = target.uri
            if (rootTreeUri != null) {
                // One CollectCallback instance receives every matched DocumentItem from all
                // top-level folders.
                val depth = CollectCallback(this, context, groups, items)
                val rootChildren = DocumentFile.fromTreeUri(context, rootTreeUri).listFiles()
                for (child in rootChildren) {
                    // Plain files at the root are skipped, because only directories can map to a
                    // package group.
                    if (!child.isDirectory) continue
                    val docId = DocumentsContract.getDocumentId(child.uri)
                    // a top-level folder belongs to the group whose package name it ends with
                    val groupKey = groups.keys.find { docId == ByteDecoder.decode(byteArrayOf(), 160) + "/" + it }
                    if (groupKey != null) {
                        val childTreeUri = child.uri
                        // groupKey was taken from groups.keys, so this lookup finds that group's
                        // entry list.
                        collectMatchingDocuments(context, childTreeUri, groups[groupKey]!!, depth)
                    }
                }
                items
            } else null
        } else null
        
        if (collectedData == null) return
        
        for ((packageName, entries) in groups) {
            if (!active.get()) break
            
            var label = ""
            val storageItems = mutableListOf<StorageEntry>()
            var totalSize: Long = 0
            
            for (entry in entries) {
                // The label becomes the first non-null, non-empty title in entry order, because a
                // null title leaves it empty for the next entry to fill.
                if (label.isEmpty()) label = entry.title ?: ""
                val labelStr = DocumentLabels.label(entry)
                // An entry without a DocumentLabels label cannot be tied to a folder, so it adds
                // nothing.
                if (labelStr.isNullOrEmpty()) continue
                
                val sb = StringBuilder()
                val docId = ByteSink.decodeInto(byteArrayOf(), 216, sb, labelStr)
                
                val match = collectedData.find { it.documentId == docId }
                // A match whose size is 0 or less is dropped, so empty folders neither appear in
                // the list nor add to the total.
                if (match == null || match.size <= 0) continue
                
                storageItems.add(buildStorageEntry(packageName, entry, labelStr, match.size, storageType, match.uri))
                // For example, two matches of 100 and 250 give a totalSize of 350.
                totalSize += match.size
            }
            
            val pkgContext = AppComponentHolder.baseAppComponent.context()
            var icon: Drawable? = null
            // If the package is not installed, NameNotFoundException leaves icon null and the
            // stats are still reported.
            try {
                icon = pkgContext.packageManager.getPackageInfo(packageName, 0).applicationInfo.loadIcon(pkgContext.packageManager)
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            
            // Every package reaches this point unless active was cleared, even one with no
            // matches, which reports size 0 and an empty list.
            callback.accept(
                StorageStats(
                    label = label,
                    packageName = packageName,
                    icon = icon,
                    size = totalSize,
                    items = storageItems,
                    storageType = storageType
                )
            )
        }
    }
    
    /**
     * Recursively scans treeUri depth first and passes each folder whose document ID equals a
     * prefix plus an entry label to callback.
     */
    fun collectMatchingDocuments(
        context: Context,
        treeUri: Uri,
        entries: List<StorageEntry>,
        callback: TaskCallback<DocumentItem>
    ) {
        val children = DocumentFile.fromTreeUri(context, treeUri).listFiles()
        
        for (child in children) {
            if (!child.isDirectory) continue
            val docId = DocumentsContract.getDocumentId(child.uri)
            
            var matched = false
            for (entry in entries) {
                val label = DocumentLabels.label(entry)
                if (docId == StringDecoder.decode(byteArrayOf(), 91) + label) {
                    matched = true
                    break
                }
            }
            
            if (matched) {
                val childTreeUri = child.uri
                val docFile = DocumentFile.fromTreeUri(context, childTreeUri)
                val item = DocumentItem(
                    documentId = docId,
                    displayName = docFile.name,
                    lastModified = docFile.lastModified(),
                    mimeType = docFile.type,
                    uri = docFile.uri
                )
                // Files are visited before the item is forwarded, so the callback receives it only
                // after visitFiles returns.
                visitFiles(context, childTreeUri, ListCallback(item))
                callback.accept(item)
            } else {
                var isPrefix = false
                for (entry in entries) {
                    val prefix = ByteDecoder.decode(byteArrayOf(), 111) + DocumentLabels.label(entry)
                    // descend only into folders that lie on the path to a target folder
                    if (prefix.startsWith(docId)) {
                        isPrefix = true
                        break
                    }
                }
                // A folder that neither matches nor lies on a target path is neither collected nor
                // entered.
                if (isPrefix) {
                    val childTreeUri = child.uri
                    collectMatchingDocuments(context, childTreeUri, entries, callback)
                }
            }
        }
    }
    
    /**
     * Walks the tree depth first and passes the length of each file to callback.
     */
    fun visitFiles(context: Context, treeUri: Uri, callback: TaskCallback<Long>) {
        val children = DocumentFile.fromTreeUri(context, treeUri).listFiles()
        
        var dirCount = 0
        for (child in children) {
            if (child.isDirectory) dirCount++
        }
        
        // folders with too many subfolders are not measured
        if (dirCount > 20) return
        
        // With 21 subdirectories nothing under this folder is reported, while 20 still are; the
        // check repeats at each level, so a crowded deeper folder drops only its own subtree.
        for (child in children) {
            if (child.isFile) {
                callback.accept(child.length())
            } else {
                val childTreeUri = child.uri
                visitFiles(context, childTreeUri, callback)
            }
        }
    }
    
    companion object {
        /**
         * This decode runs once when the class is first initialized, and its result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 44)
        }
    }
}

/*
 * Deletes the entries under the app's cache directory, skipping any whose name contains one of the
 * given keywords, compared case-insensitively. cleanCacheSelectively starts a recursive walk at
 * the cache directory and passes two lists down to cleanDirectory, which appends the absolute path
 * of each entry it deletes or preserves. A preserved entry is left in place along with everything
 * under it. A subdirectory is deleted only after the walk has emptied it. The returned count
 * includes both files and directories.
 */
package unnamed

import android.content.Context

import java.io.File

import timber.log.Timber

class CacheManager(private val context: Context) {
    
    data class CleaningResult(
        val deletedCount: Int,
        val preservedPaths: List<String>,
        val deletedPaths: List<String>
    )
    
    /**
     * The keywords are matched against the cache directory's own name too, so a match there
     * preserves the whole cache. If an exception reaches this level, the count is reported as 0,
     * but the path lists still hold what was recorded before the failure.
     */
    fun cleanCacheSelectively(preserveKeywords: List<String>): CleaningResult {
        val cacheDir = context.cacheDir
        val deletedPaths = mutableListOf<String>()
        val preservedPaths = mutableListOf<String>()
        var totalDeleted = 0
        
        return try {
            totalDeleted += cleanDirectory(cacheDir, preserveKeywords, deletedPaths, preservedPaths)
            CleaningResult(totalDeleted, preservedPaths, deletedPaths)
        } catch (e: Exception) {
            Timber.e(e, "Error cleaning cache directory")
            CleaningResult(0, preservedPaths, deletedPaths)
        }
    }
    
    private fun cleanDirectory(
        directory: File, 
        preserveKeywords: List<String>,
        deletedPaths: MutableList<String>,
        preservedPaths: MutableList<String>
    ): Int {
        // A missing path or a plain file gives 0 and leaves both lists untouched.
        if (!directory.exists() || !directory.isDirectory) {
            Timber.w("Invalid directory: ${directory.absolutePath}")
            return 0
        }
        
        var totalDeleted = 0
        
        try {
            // If this directory itself matches preserve keywords, preserve it and everything under it
            if (containsPreservedKeyword(directory.name, preserveKeywords)) {
                preservedPaths.add(directory.absolutePath)
                Timber.d("Preserving directory: ${directory.absolutePath}")
                return 0
            }
            
            // listFiles returns null on an I/O error, in which case nothing in this directory is
            // deleted.
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    // Check if this file/directory matches preserve keywords
                    if (containsPreservedKeyword(file.name, preserveKeywords)) {
                        preservedPaths.add(file.absolutePath)
                        Timber.d("Preserving: ${file.absolutePath}")
                        continue
                    }
                    
                    if (file.isDirectory) {
                        // Recursively clean subdirectories
                        totalDeleted += cleanDirectory(file, preserveKeywords, deletedPaths, preservedPaths)
                        
                        // After cleaning subdirectory, check if it's now empty and delete it
                        if (file.exists() && file.list()?.isEmpty() == true) {
                            if (file.delete()) {
                                deletedPaths.add(file.absolutePath)
                                totalDeleted++
                                Timber.d("Deleted empty directory: ${file.absolutePath}")
                            }
                        }
                    } else {
                        // Delete individual cache files
                        if (file.delete()) {
                            deletedPaths.add(file.absolutePath)
                            totalDeleted++
                            Timber.d("Deleted file: ${file.absolutePath}")
                        } else {
                            Timber.w("Failed to delete: ${file.absolutePath}")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception skips the remaining entries of this directory, but the count gathered
            // so far is still returned.
            Timber.e(e, "Error processing directory: ${directory.absolutePath}")
        }
        
        return totalDeleted
    }
    
    /**
     * The name and each keyword are lowercased before a substring test, so the keyword "Img"
     * preserves "thumb_img.png".
     */
    private fun containsPreservedKeyword(fileName: String, preserveKeywords: List<String>): Boolean {
        return preserveKeywords.any { keyword ->
            fileName.lowercase().contains(keyword.lowercase())
        }
    }
}

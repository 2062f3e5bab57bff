/*
 * Lists a folder's immediate entries by kind and checks whether it holds media files. No method
 * recurses into subfolders.
 */
package com.dalnebex.utils

import java.io.File

object FileSearch {

    /**
     * Search a directory and return a list of all **directories** contained inside
     */
    fun getDirectoryPaths(directory: String): ArrayList<String> {
        val pathArray = ArrayList<String>()
        // Only direct children are examined, in whatever order listFiles returns them, which is
        // unspecified.
        val fileArry = File(directory).listFiles()
        for (file in fileArry) {
            if (file.isDirectory){
                pathArray.add(file.absolutePath)
            }
        }
        return pathArray

    }



    /**
     * Returns true at the first regular file ending in .jpg, .jpeg or .mp4. The match is
     * case-sensitive, so ".JPG" does not count, and subfolders are skipped.
     */
    fun checkDirhaveImageorVideo(directory: String): Boolean {
        val files = File(directory).listFiles()
        for (file in files) {
            if (!file.isFile){
                continue
            }
            val fileName = file.name
            if (fileName.endsWith(".jpg")){
                return true
            }
            else if (fileName.endsWith(".jpeg")){
                return true
            }
            else if (fileName.endsWith(".mp4")){
                return true

            }
        }
        return false
    }


    /**
     * Every regular file is added whatever its extension, as an absolute path.
     */
    fun getFilePaths(directory: String): ArrayList<String> {
        val pathArray = ArrayList<String>()
        val fileArry = File(directory).listFiles()
        for (file in fileArry) {
            if (file.isFile){
                pathArray.add(file.absolutePath)
            }
            else{
                val fileName = file.name
                if (fileName.endsWith(".jpg")){
                    pathArray.add(file.absolutePath)
                }
                else if (fileName.endsWith(".jpeg")){
                    pathArray.add(file.absolutePath)
                }
                else if (fileName.endsWith(".mp4")){
                    pathArray.add(file.absolutePath)
                }
            }

        }
        return pathArray

    }

}

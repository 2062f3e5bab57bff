/*
 * Downloads a 3D model and its texture into the app cache and returns both absolute paths. The
 * folder overload builds the two URLs and delegates to the URL overload, which copies the files
 * one after the other.
 */
package com.dalnebex.modules.arview.util

import com.dalnebex.App
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class ModelManager{

    /**
     * Streams the whole response into the file at path, replacing earlier content; both streams
     * are closed even if the copy throws.
     */
    private fun download(link: String, path: String) {
        URL(link).openStream().use { input ->
            FileOutputStream(File(path)).use { output ->
                input.copyTo(output)
            }
        }
    }

    suspend fun  cacheResources(modelFolder:String): Pair<String, String> {

        val modelUrl = "https://model-assets.example/3DModels/${modelFolder}/model.obj"
        val textureUrl = "https://model-assets.example/3DModels/${modelFolder}/texture.png"

        return cacheResources(modelUrl, textureUrl)

    }

    suspend fun  cacheResources(modelUrl:String, textureUrl:String): Pair<String, String> {

        // Fixed file names mean each call overwrites the previously cached pair.
        val modelPath = App.instance.cacheDir.path + "/cache_model.obj"
        val texturePath = App.instance.cacheDir.path + "/cache_texture.obj"

        download(modelUrl, modelPath)
        download(textureUrl, texturePath)

        val modelFile = File(modelPath)
        val textureFile = File(texturePath)

        return Pair(modelFile.absolutePath, textureFile.absolutePath)
    }

}

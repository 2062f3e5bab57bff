package com.dalnebex.modules.ar

import android.view.ViewGroup
import android.widget.ImageView
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.google.ar.sceneform.rendering.ViewRenderable
import uk.co.appoly.arcorelocation.LocationMarker
import uk.co.appoly.arcorelocation.LocationScene
import uk.co.appoly.arcorelocation.utils.ARLocationPermissionHelper

/**
 * Sets up the AR scene of [ArScreen]: on a device that can run it, builds the marker (the fence's
 * image, [ArScreen.imageUrl]) as a view renderable, pins it at the fence's position
 * ([ArScreen.latitude], [ArScreen.longitude]) in a [LocationScene] over the AR view, and asks for
 * the camera and location permissions the AR session needs (onResume creates the session).
 */
internal fun onCreateWork(screen: ArScreen) {
    if (!screen.checkIsSupportedDeviceOrFinish(screen)) return
    screen.showLoadingSnackbar()

    // The marker is 160 dp square.
    val size = (160 * screen.resources.displayMetrics.density).toInt()
    val markerView = ImageView(screen)
    markerView.layoutParams = ViewGroup.LayoutParams(size, size)
    markerView.scaleType = ImageView.ScaleType.CENTER_CROP
    GlideApp.with(screen)
        .load(screen.imageUrl)
        .placeholder(R.drawable.img_placeholder)
        .error(R.drawable.img_placeholder)
        .into(markerView)

    ViewRenderable.builder()
        .setView(screen, markerView)
        .build()
        .thenAccept { renderable ->
            screen.imageLayoutRenderable = renderable
            screen.hasFinishedLoading = true
            val scene = LocationScene(screen, screen.arSceneView)
            // getImageViewNode puts the renderable on the node and handles taps on the marker.
            scene.mLocationMarkers.add(LocationMarker(screen.longitude, screen.latitude, screen.getImageViewNode()))
            scene.refreshAnchors()
            screen.locationScene = scene
            screen.showDoneSnackbar()
        }
        .exceptionally { problem ->
            ArUtils.displayError(screen, "Unable to load the marker", problem)
            null
        }

    if (!ARLocationPermissionHelper.hasPermission(screen)) {
        ARLocationPermissionHelper.requestPermission(screen)
    }
}

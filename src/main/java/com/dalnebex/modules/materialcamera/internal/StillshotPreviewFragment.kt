package com.dalnebex.modules.materialcamera.internal

import androidx.fragment.app.Fragment

/**
 * Preview of a still shot of the material-camera flow, bound for injection in
 * MaterialCameraModule. The app previews captures in camera.FilterFragment instead, so nothing
 * shows this screen and it has no members of its own.
 */
class StillshotPreviewFragment : Fragment()

package com.dalnebex.modules.materialcamera.internal

import androidx.fragment.app.Fragment

/**
 * Base of the material-camera capture screens, bound for injection in MaterialCameraModule. The
 * app captures through camerax.CameraFragment instead, so nothing shows this screen and it has no
 * members of its own.
 */
open class BaseCameraFragment : Fragment()

// Stand-in for CameraX's CameraCharacteristicsCompat.
package compat;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicsCompat {
    Object get(CameraCharacteristics.Key key);
}

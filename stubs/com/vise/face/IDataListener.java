/* Stand-in for ViseFace (com.vise.face), which no registry serves: the members this app calls. The camera is a device: this preview hands over a picture. */
package com.vise.face;

/** Hears what the detector found in each frame. */
public interface IDataListener {
    void onDetectorData(DetectorData detectorData);
}

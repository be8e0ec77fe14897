/* Stand-in for ViseFace (com.vise.face), which no registry serves: the members this app calls. The camera is a device: this preview hands over a picture. */
package com.vise.face;

import android.graphics.Rect;

/** What the detector found in one frame: the faces' rectangles and the light. */
public class DetectorData {
    private Rect[] faceRectList = new Rect[0];
    private float lightIntensity;

    public Rect[] getFaceRectList() {
        return faceRectList;
    }

    public void setFaceRectList(Rect[] faceRectList) {
        this.faceRectList = faceRectList;
    }

    public int getFacesCount() {
        return faceRectList.length;
    }

    public float getLightIntensity() {
        return lightIntensity;
    }

    public void setLightIntensity(float lightIntensity) {
        this.lightIntensity = lightIntensity;
    }

    @Override
    public String toString() {
        return "DetectorData{faces=" + faceRectList.length + ", light=" + lightIntensity + "}";
    }
}

// Stand-in for PictureSelector 2.x (image picker), written for this project.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked (or shown) picture: its path or URL and, where the picker made them, the cropped and
 * compressed copies. The stand-in picker neither crops nor compresses.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String cutPath;
    private long duration;
    private boolean checked;
    private boolean cut;
    private boolean compressed;
    private int position;
    private int num;
    private int mimeType;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, boolean checked, int position, int num, int mimeType) {
        this.path = path;
        this.duration = duration;
        this.checked = checked;
        this.position = position;
        this.num = num;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    /** Mime type such as "image/png"; null when unknown. */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

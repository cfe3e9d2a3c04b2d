/*
 * Holds one carousel picture entry with the same five String fields as
 * GetListImgInformationResultDataBean, each with a plain getter and setter and no checks.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetListImgInformationResultDataListBean {
    /**
     * Every field starts as null. A setter overwrites the value without trimming or copying it,
     * and the getter returns it unchanged.
     */
    private String carouselPictureId;
    private String carouselPictureName;
    private String carouselPictureDescribe;
    private String pathId;
    /**
     * htmlPath is independent of pathId; setting one never changes the other.
     */
    private String htmlPath;

    public String getCarouselPictureId() {
        return carouselPictureId;
    }

    public void setCarouselPictureId(String carouselPictureId) {
        this.carouselPictureId = carouselPictureId;
    }

    public String getCarouselPictureName() {
        return carouselPictureName;
    }

    public void setCarouselPictureName(String carouselPictureName) {
        this.carouselPictureName = carouselPictureName;
    }

    public String getCarouselPictureDescribe() {
        return carouselPictureDescribe;
    }

    public void setCarouselPictureDescribe(String carouselPictureDescribe) {
        this.carouselPictureDescribe = carouselPictureDescribe;
    }

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public String getHtmlPath() {
        return htmlPath;
    }

    public void setHtmlPath(String htmlPath) {
        this.htmlPath = htmlPath;
    }
}

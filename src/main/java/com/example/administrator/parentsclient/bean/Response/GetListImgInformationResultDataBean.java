/*
 * Holds one carousel picture entry: id, name, description, path id and an HTML path, all Strings
 * with plain getters and setters. Its fields and accessors match
 * GetListImgInformationResultDataListBean, but the two classes are unrelated types, so an instance
 * of one cannot be passed where the other is expected.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetListImgInformationResultDataBean {

    /**
     * carouselPictureId : 2
     * carouselPictureName : 奥林匹克
     * carouselPictureDescribe : <p>游泳</p>
     * pathId : 1
     */

    private String carouselPictureId;
    private String carouselPictureName;
    private String carouselPictureDescribe;
    /**
     * pathId is text, so compare it with equals; == on Strings compares references.
     */
    private String pathId;
    /**
     * htmlPath stays null until set, and nothing here checks that it forms a valid path.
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

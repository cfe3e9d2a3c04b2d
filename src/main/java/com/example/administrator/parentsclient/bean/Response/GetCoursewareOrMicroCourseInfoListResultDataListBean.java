/*
 * One courseware or micro-course item: names, a pathId, PDF, picture and video paths, and the like
 * state. Every field is a string read through a getter. Only the like flag and the like count have
 * setters, so the like state can be changed in place after loading while everything else stays as
 * loaded.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 课件/微课列表的一项
 */
public class GetCoursewareOrMicroCourseInfoListResultDataListBean {

    private String id;
    private String knowledgeName;
    private String coursewareName;
    private String videoName;
    private String pathId;
    private String pdfFlag; //"1"：PDF 课件
    /**
     * Goes with pdfFlag; nothing in this class checks the two against each other.
     */
    private String pdfPath;
    private String carouselPicPath;
    private String videoPath;
    private String picPath;
    private String videoLikeFlag;
    /**
     * Kept as a String, so any count arithmetic needs parsing first and formatting back before
     * setVideoLikeNum.
     */
    private String videoLikeNum;

    public String getId() {
        return id;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getPathId() {
        return pathId;
    }

    public String getPdfFlag() {
        return pdfFlag;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getCarouselPicPath() {
        return carouselPicPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getVideoLikeFlag() {
        return videoLikeFlag;
    }

    /**
     * Changes only this in-memory item; nothing here sends the new flag anywhere.
     */
    public void setVideoLikeFlag(String videoLikeFlag) {
        this.videoLikeFlag = videoLikeFlag;
    }

    public String getVideoLikeNum() {
        return videoLikeNum;
    }

    public void setVideoLikeNum(String videoLikeNum) {
        this.videoLikeNum = videoLikeNum;
    }
}
